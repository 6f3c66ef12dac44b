package com.norrotro.app.patient.fragment;

import android.content.DialogInterface;

import com.norrotro.app.patient.model.MediRemind.MediRemindDtls;

import java.util.ArrayList;
import java.util.List;

/**
 * On dialog confirm, turns the fragment's time strings into reminder detail objects and hands
 * them, with the text of the count label, to the host activity.
 */
class MediTimesConfirmListener implements DialogInterface.OnClickListener {
    MediTimesConfirmListener(SetMediTimesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The host activity must implement OnMediTimesConfirmedListener; otherwise this cast
        // throws ClassCastException.
        OnMediTimesConfirmedListener listener =
                (OnMediTimesConfirmedListener) fragment.getActivity();
        List<MediRemindDtls> times = new ArrayList<MediRemindDtls>();

        for (int j = 0; j < fragment.times.size(); j++) {
            MediRemindDtls dtls = new MediRemindDtls();
            dtls.setRemindTime(fragment.times.get(j));
            // Serials are 1-based and follow list order, so ["08:00", "20:00"] become serials 1
            // and 2.
            dtls.setSerial(j + 1);
            times.add(dtls);
        }

        listener.onTimesConfirmed(fragment.countLabel.getText().toString(), times);
    }

    final SetMediTimesFragment fragment;
}
