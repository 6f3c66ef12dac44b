package com.norrotro.app.patient.bjca.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.org.bjca.signet.sdk.k_2;

import util2.DebugLog;

import java.lang.ref.WeakReference;

class CaHandler extends Handler {

    private String jobId;

    public CaHandler(Looper looper, MyCAInterface caFragment) {
        super(looper);
        owner = new WeakReference<>(caFragment);
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        MyCAInterface caInterface = owner.get();
        if (caInterface == null) return;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            DebugLog.log("CA异常", "不在主线程中回调");
        }
        switch (msg.what) {
            case -1:
                caInterface.result = new k_2();
                caInterface.result.a("E0001");
                caInterface.result.b(msg.obj.toString());
                caInterface.result.e("");
                caInterface.result.c("");
                caInterface.result.d(jobId);
                caInterface.a(caInterface.result);
                break;
            case 0:
                caInterface.result = (k_2) msg.obj;
                caInterface.a(caInterface.result);
                break;
            case 11:
                caInterface.listener.onSignResult(caInterface.person, caInterface.provider, (k_2) msg.obj);
                break;
            case 12:
                caInterface.listener.onActivationResult(caInterface.person, caInterface.provider, (k_2) msg.obj);
                break;
            case 13:
                caInterface.listener.onCertificateResult(caInterface.person, caInterface.provider, (k_2) msg.obj);
                break;
        }
    }

    private WeakReference<MyCAInterface> owner;
}
