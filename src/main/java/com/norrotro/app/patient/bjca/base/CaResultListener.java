package com.norrotro.app.patient.bjca.base;

import cn.org.bjca.signet.sdk.k_2;

import com.norrotro.app.patient.model.Person;

import app.signing.SignProvider;

public interface CaResultListener {
    void onCertificateResult(Person person, SignProvider provider, k_2 result);
    void onActivationResult(Person person, SignProvider provider, k_2 result);
    void onSignResult(Person person, SignProvider provider, k_2 result);
}
