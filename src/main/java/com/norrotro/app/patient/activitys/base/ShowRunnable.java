package com.norrotro.app.patient.activitys.base;

/**
 * Posted by show(). Whether to show is decided only when it runs.
 */
class ShowRunnable implements Runnable {
    final FadeVisibilityController owner;

    ShowRunnable(FadeVisibilityController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.runShow();
    }
}
