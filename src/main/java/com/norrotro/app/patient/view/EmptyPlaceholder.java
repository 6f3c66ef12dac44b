/*
 * An empty package-private class with no fields or methods.
 */
package com.norrotro.app.patient.view;

class EmptyPlaceholder {
}
