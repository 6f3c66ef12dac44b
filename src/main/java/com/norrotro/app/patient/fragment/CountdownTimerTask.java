/*
 * Runs on the Timer's background thread and only sends a what == 1 message, so CountdownHandler
 * makes the button updates on its own thread.
 */
package com.norrotro.app.patient.fragment;

import android.os.Handler;
import android.os.Message;

import java.util.TimerTask;

class CountdownTimerTask extends TimerTask {
  final PhoneNumVerifyFragment fragment;
  final Handler handler;

  CountdownTimerTask(PhoneNumVerifyFragment fragment, Handler handler) {
    this.fragment = fragment;
    this.handler = handler;
  }

  @Override
  public void run() {
    Message message = Message.obtain();
    message.what = 1;
    handler.sendMessage(message);
  }
}
