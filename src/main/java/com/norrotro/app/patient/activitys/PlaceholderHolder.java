/*
 * Empty package-private class with no fields or methods.
 */
package com.norrotro.app.patient.activitys;

class PlaceholderHolder {

}
