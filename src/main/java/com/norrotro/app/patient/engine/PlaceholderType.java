/*
 * Chooses which drawable ImageLoader.applyPlaceholder shows while loading and on failure.
 */
package com.norrotro.app.patient.engine;

public enum PlaceholderType {
    TYPE_DOCTOR_LARGE, TYPE_DOCTOR_SMALL, TYPE_HOSPITAL, TYPE_OTHER, TYPE_USER
}
