/*
 * Lists the intent-extra keys each page needs. RequiredExtras reads the keys to report which ones
 * an intent lacks.
 */
package com.norrotro.app.patient.application;

/**
 * The pages that check their intent extras, each with the extras it needs.
 */
public enum PageType {

    APPOINTMENT_REGISTER("10020"),
    DEPARTMENT_LIST("10010", "10030", "10040"),
    DOCTOR_LIST("10010", "10050", "10060"),
    DOCTOR_INFO("10010", "10030", "10040", "10050", "10060", "10070", "10080", "10090"),
    /**
     * Unlike the other pages, this one does not require 10010.
     */
    DOCTOR_WORK_TIME("10050", "10070", "10090", "10100", "10110", "10140"),
    ORDER_DETAIL("10010", "10030", "10040", "10050", "10060", "10070", "10080", "10090", "10100",
            "10120", "10130", "10140", "10150", "10160", "10170");

    /**
     * Package-private and read directly by RequiredExtras. The array is shared, so writing to it
     * would change the requirement for every later check.
     */
    final String[] requiredExtras;

    PageType(String... requiredExtras) {
        this.requiredExtras = requiredExtras;
    }
}
