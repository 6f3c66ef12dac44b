/*
 * Delivers the outcome of an asynchronous load to the caller: the value on success, the exception
 * on failure.
 */
package com.norrotro.app.patient.engine;

public interface ResultCallback<T> {
    void onSuccess(T value);
    void onError(Exception e);
}
