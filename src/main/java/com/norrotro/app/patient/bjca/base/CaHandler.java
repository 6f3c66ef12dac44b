/*
 * Runs on the main looper and turns signing messages into callbacks on a MyCAInterface fragment.
 * Messages with what 0 or -1 become a SignetResult that is passed to onSignResult. That method
 * detaches the fragment and posts MSG_SIGN back to this same handler. The MSG_* cases then call
 * the fragment's listener with its person and provider. The fragment is held only weakly, so a
 * message that arrives after the fragment is collected is dropped.
 */
package com.norrotro.app.patient.bjca.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.org.bjca.signet.sdk.SignetResult;

import util2.DebugLog;

import java.lang.ref.WeakReference;

class CaHandler extends Handler {

    /**
     * Set by runSignTask before the sign thread starts and copied into the failure result of the
     * -1 case; it is null if never set.
     */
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
        // Only logs; the message is still dispatched.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            DebugLog.log("CA异常", "不在主线程中回调");
        }
        switch (msg.what) {
            // Builds a failure result from the text of msg.obj, so msg.obj must be non-null here;
            // cert and signature are empty strings and the code is E0001.
            case -1:
                caInterface.result = new SignetResult();
                caInterface.result.setCode("E0001");
                caInterface.result.setMessage(msg.obj.toString());
                caInterface.result.setCert("");
                caInterface.result.setSignature("");
                caInterface.result.setSignJobId(jobId);
                caInterface.onSignResult(caInterface.result);
                break;
            case 0:
                caInterface.result = (SignetResult) msg.obj;
                caInterface.onSignResult(caInterface.result);
                break;
            // listener is non-null here, because the fragment posts MSG_* messages only when a
            // listener is set.
            case MyCAInterface.MSG_SIGN:
                caInterface.listener.onSignResult(caInterface.person, caInterface.provider, (SignetResult) msg.obj);
                break;
            case MyCAInterface.MSG_ACTIVATE:
                caInterface.listener.onActivationResult(caInterface.person, caInterface.provider, (SignetResult) msg.obj);
                break;
            case MyCAInterface.MSG_ISSUE:
                caInterface.listener.onCertificateResult(caInterface.person, caInterface.provider, (SignetResult) msg.obj);
                break;
        }
    }

    /**
     * Weak so that a queued message doesn't keep the fragment alive.
     */
    private WeakReference<MyCAInterface> owner;
}
