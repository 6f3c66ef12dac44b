/*
 * Implemented by the host activity to receive the count label text and ordered reminder times.
 */
package com.norrotro.app.patient.fragment;

import com.norrotro.app.patient.model.MediRemind.MediRemindDtls;

import java.util.List;

public interface OnMediTimesConfirmedListener {
    public void onTimesConfirmed(String count, List<MediRemindDtls> times);
}
