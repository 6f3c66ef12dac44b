/*
 * Declares an empty package-private class with no members.
 */
package com.norrotro.app.patient.fragment;

class Placeholder {
}
