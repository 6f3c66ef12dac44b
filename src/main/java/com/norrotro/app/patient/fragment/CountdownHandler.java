/*
 * Drives the verify-code button's countdown on the handler's thread. Each what == 1 message from
 * CountdownTimerTask shows secondsLeft and then decrements it. Once the value has gone below zero,
 * the timer is cancelled, isCounting is cleared and the button label is restored.
 */
package com.norrotro.app.patient.fragment;

import android.os.Handler;
import android.os.Message;

import com.norrotro.app.patient.R;

import java.lang.ref.WeakReference;

class CountdownHandler extends Handler {
  /**
   * Held weakly so that pending messages don't keep a closed fragment alive; handleMessage returns
   * early if the fragment is gone or detached.
   */
  private WeakReference<PhoneNumVerifyFragment> fragmentRef;

  public CountdownHandler(PhoneNumVerifyFragment fragment) {
    fragmentRef = new WeakReference<PhoneNumVerifyFragment>(fragment);
  }

  @Override
  public void handleMessage(Message msg) {
    PhoneNumVerifyFragment fragment = fragmentRef.get();
    if (fragment == null || !fragment.isAdded()) {
      return;
    }

    if (msg.what == 1 && fragment.secondsLeft >= 0) {
      // Post-decrement shows the current value first. Starting from secondsLeft 2, the button
      // reads 2, 1, 0, and the next tick, at -1, ends the countdown.
      fragment.getCodeButton.setText(String.valueOf(fragment.secondsLeft--));
    } else {
      fragment.countdownTimer.cancel();
      fragment.isCounting = false;

      fragment.getCodeButton.setText(fragment.getString(R.string.button_label_get_verify_code));
    }

    // Keeps the button disabled while counting; it is enabled again only after the else branch
    // clears isCounting.
    fragment.getCodeButton.setEnabled(!fragment.isCounting);
  }
}
