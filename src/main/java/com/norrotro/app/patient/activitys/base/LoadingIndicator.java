package com.norrotro.app.patient.activitys.base;

/**
 * FadeVisibilityController counts calls, so each show() needs one matching hide().
 */
public interface LoadingIndicator {

        public void hide();

        public void show();

}
