package com.norrotro.app.patient.fragment;

import com.norrotro.app.patient.model.MediRemind.MediRemindDtls;

import java.util.Comparator;

/**
 * Orders medication reminder details by serial number, ascending, so serial 1 sorts before serial
 * 3.
 */
class MediRemindDtlsComparator implements Comparator<MediRemindDtls> {
    MediRemindDtlsComparator(SetMediTimesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(MediRemindDtls lhs, MediRemindDtls rhs) {
        return compareBySerial(lhs, rhs);
    }

    public int compareBySerial(MediRemindDtls lhs, MediRemindDtls rhs) {
        // The left serial is boxed so that Integer.compareTo can be used, which avoids the
        // overflow risk of subtracting one int from another.
        return Integer.valueOf(lhs.getSerial()).compareTo(rhs.getSerial());
    }

    final SetMediTimesFragment fragment;
}
