/*
 * Each start command runs PushRegisterTask on a new worker thread. START_NOT_STICKY asks the
 * system not to recreate the service once it is killed.
 */
package com.norrotro.app.patient.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Registers the device for push messages off the main thread (PushRegisterTask).
 */
public class RegisterUmengService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new Thread(new PushRegisterTask(this)).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
