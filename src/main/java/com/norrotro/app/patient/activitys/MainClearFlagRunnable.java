/*
 * Runnable that sets MainActivity.exitPending back to false whenever it is run.
 */
package com.norrotro.app.patient.activitys;

class MainClearFlagRunnable implements Runnable {

    final MainActivity activity;

    MainClearFlagRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.exitPending = false;
    }
}
