/*
 * Abstract fragment that runs one signing-SDK job (sign, activate or issue a certificate) for the
 * activity and person its subclass supplies, and reports the outcome to a CaResultHandler on the
 * main thread. Every entry point calls attach() first, which reads the subclass values, inserts
 * this fragment and creates the CaHandler; without it, context and handler are null. Results
 * arrive through onActivityResult, the SignetCallback methods or CaHandler's 0/-1 messages. Each
 * path detaches the fragment and posts an MSG_* message, so the listener runs later on the main
 * looper.
 */
package com.norrotro.app.patient.bjca.base;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import cn.org.bjca.signet.DeviceStore;
import cn.org.bjca.signet.SignetConfig;
import cn.org.bjca.signet.main.MSSPMainActivity;
import cn.org.bjca.signet.sdk.SignetCallback;
import cn.org.bjca.signet.sdk.SignetResult;
import cn.org.bjca.signet.sdk.SignetResultReader;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.model.Person;

import app.model.ContactInfo;
import app.net.JsonMapper;
import app.net.StringUtil;
import app.sign.async.LoginThread;
import app.signing.CaResultListener;
import app.util.Sm4Cipher;

import crypto.DigestUtil;

import util2.DebugLog;

public abstract class MyCAInterface extends Fragment implements SignetCallback {

    /**
     * These are the what values that CaHandler dispatches to the listener; they must differ from
     * the 0 and -1 it uses for sign-thread results.
     */
    static final int MSG_SIGN = 11;
    static final int MSG_ACTIVATE = 12;
    static final int MSG_ISSUE = 13;


    private FragmentActivity activity;
    private Context context;
    /**
     * Package-private because CaHandler reads person, provider, listener and result directly.
     */
    Person person;
    CaResultListener provider;
    CaResultHandler listener;
    private FragmentManager fragmentManager;
    /**
     * Holds the last sign result, written by CaHandler before it calls onSignResult.
     */
    SignetResult result;

    /**
     * 子类的参数在其构造之后才有值，所以在发起CA事务时才取参数并添加CA事务处理碎片
     */
    private void attach() {
        activity = createActivity();
        context = activity;
        person = createPerson();
        provider = createProvider();
        listener = createListener();
        // listener is not checked. When it is null, results still detach the fragment but post no
        // callback.
        if (activity == null || person == null || provider == null) {
            throw new AssertionError("CA事务处理碎片抽象方法参数不能为空");
        }
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        // 判断是否已经添加
        if (decorView.findViewById(R.id.fragment_action_container) == null) {
            FrameLayout frameLayout = new FrameLayout(activity);
            frameLayout.setId(R.id.fragment_action_container);
            decorView.addView(frameLayout);
        }
        // 添加CA事务处理碎片
        fragmentManager = activity.getSupportFragmentManager();
        fragmentManager.beginTransaction().add(R.id.fragment_action_container, this, String.format("%s的CA事务", person.getUserName())).commitAllowingStateLoss();
        // Runs the add at once, so the fragment is attached before the caller's
        // startActivityForResult, which fails on a fragment that is not attached.
        fragmentManager.executePendingTransactions();
        // A new handler is made per job and bound to the main looper, so listener callbacks run
        // there whatever thread started the job.
        handler = new CaHandler(Looper.getMainLooper(), this);
    }

    /**
     * 回调时与用户一同传递的对象
     */
    protected abstract CaResultListener createProvider();

    /**
     * 为CA事务处理碎片设置结果回调
     */
    protected abstract CaResultHandler createListener();

    /**
     * 为CA事务处理碎片设置用户
     */
    protected abstract Person createPerson();

    /**
     * 支持Fragment的活动实例
     */
    protected abstract FragmentActivity createActivity();

    /**
     * Every result callback calls this first; before attach, fragmentManager is null.
     */
    public void detach() {
        fragmentManager.beginTransaction().remove(this).commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            SignetResult result = SignetResultReader.read(data);
            // Dispatches on resultCode and expects MSSPMainActivity to return the codes the
            // starters send: 1005 for activation, 1002 and 1008 for sign, 1007 for certificate.
            // Any other code produces no callback and leaves the fragment attached.
            switch (resultCode) {
                case 1005:
                    onActivationResult(result);
                    break;
                case 1002:
                case 1008:
                    onSignResult(result);
                    break;
                case 1007:
                    onCertificateResult(result);
                    break;
            }
        } else {
            DebugLog.log("SignetLog", "传入参数:data为空");
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSignResult(SignetResult result) {
        detach();
        if (listener != null) {
            // Posting, even from the main thread, delays the listener until the current callback
            // returns.
            handler.obtainMessage(MSG_SIGN, result).sendToTarget();
        }
    }


    @Override
    public void onActivationResult(SignetResult result) {
        detach();
        if (listener != null) {
            handler.obtainMessage(MSG_ACTIVATE, result).sendToTarget();
        }
    }

    @Override
    public void onCertificateResult(SignetResult result) {
        detach();
        if (listener != null) {
            handler.obtainMessage(MSG_ISSUE, result).sendToTarget();
        }
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void startSign(String userName, String idCardNumber, String sealId, String certId, String signId) {
        attach();
        Intent intent = new Intent();
        intent.setClass(context, MSSPMainActivity.class);
        // sealId is sent as the APP_ID extra and signId as SIGN_JOB_ID.
        intent.putExtra("APP_ID", sealId);
        intent.putExtra("SIGN_JOB_ID", signId);
        intent.putExtra("requestCode", 1002);
        intent.putExtra("mssp_id", certId);
        intent.putExtra("USER_NAME", userName);
        intent.putExtra("ID_CARD_NUMBER", idCardNumber);
        startActivityForResult(intent, 1002);
    }

    public void sign(String certId, String certAlias, String sealId, String signId) {
        attach();
        boolean hasCerts;
        // certAlias is the string that CaUtils.encryptUserInfo produced for this certId. The
        // decrypted JSON holds the user name, ID card number and PIN in the phone, email and fax
        // fields.
        String userInfo = decrypt(certId, certAlias);
        ContactInfo info = JsonMapper.fromJson(userInfo, ContactInfo.class);
        String userName = info.getPhone();
        String idCardNumber = info.getEmail();
        String pinCode = info.getFax();
        hasCerts = DeviceStore.hasAllCerts(certId, context);
        // If the device holds all certificates for certId, signing runs on a background
        // LoginThread; otherwise MSSPMainActivity is started with code 1008, and the PIN is passed
        // as well.
        if (hasCerts) {
            runSignTask(certId, userInfo, sealId, signId);
        } else {
            Intent intent = new Intent();
            intent.setClass(context, MSSPMainActivity.class);
            intent.putExtra("APP_ID", sealId);
            intent.putExtra("SIGN_JOB_ID", signId);
            intent.putExtra("requestCode", 1008);
            intent.putExtra("mssp_id", certId);
            intent.putExtra("USER_NAME", userName);
            intent.putExtra("ID_CARD_NUMBER", idCardNumber);
            intent.putExtra("USER_PIN", pinCode);
            startActivityForResult(intent, 1008);
        }
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void activate(String phone, String pinCode) {
        attach();
        Intent intent = new Intent();
        intent.setClass(context, MSSPMainActivity.class);
        // The phone number is sent as APP_ID and the PIN as ACTIVE_CODE.
        intent.putExtra("APP_ID", phone);
        intent.putExtra("ACTIVE_CODE", pinCode);
        intent.putExtra("requestCode", 1005);
        startActivityForResult(intent, 1005);
    }

    public void applyCertificate(String phone) {
        attach();
        Intent intent = new Intent();
        intent.setClass(context, MSSPMainActivity.class);
        intent.putExtra("APP_ID", phone);
        intent.putExtra("requestCode", 1007);
        startActivityForResult(intent, 1007);
    }

    private void runSignTask(String certId, String userInfo, String sealId, String signId) {
        SignetConfig.initialize(context);
        // Set before the thread starts, so a -1 failure message can carry this job id.
        handler.setJobId(signId);
        // The thread gets the decrypted JSON and the handler; its 0 and -1 messages are what
        // CaHandler turns into onSignResult.
        LoginThread loginThread = new LoginThread(userInfo, activity, handler, sealId, certId, signId);
        loginThread.start();
    }

    /**
     * Reverses CaUtils.encryptUserInfo with the same key derivation and returns null if decryption
     * throws. new String uses the default charset, as getBytes does on the encrypting side.
     */
    private String decrypt(String certId, String certAlias) {
        // 取SHA1摘要的前16字节作为密钥
        byte[] hashBytes = DigestUtil.digest2("SHA1", certId.getBytes());
        byte[] sm4_key = new byte[16];
        System.arraycopy(hashBytes, 0, sm4_key, 0, sm4_key.length);
        byte[] cipher = StringUtil.toBytes(certAlias);
        byte[] plain;
        try {
            plain = Sm4Cipher.sm4Decrypt(sm4_key, cipher);
        } catch (Exception e) {
            return null;
        }
        return new String(plain);
    }

    /**
     * Null until attach() runs, and replaced for each new job.
     */
    private CaHandler handler;

}
