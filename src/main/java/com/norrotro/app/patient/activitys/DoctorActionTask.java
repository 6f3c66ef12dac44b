/*
 * Runs one doctor follow action after a login check. The task code chosen at construction decides
 * whether onSuccess refreshes the follow button, adds the doctor or removes it, each using the
 * login token and the user's id. When no user is logged in, onFailure tells the user and opens
 * LoginActivity for a result.
 */
package com.norrotro.app.patient.activitys;

import android.app.Activity;
import android.content.Intent;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.application.LoginRequiredCallback;
import com.norrotro.app.patient.model.Person;
import util2.ToastUtils;

class DoctorActionTask extends LoginRequiredCallback {
    final DoctorInfoActivity doctorActivity;
    /**
     * Fixed at construction, so one instance always performs the same action and reports the same
     * request code.
     */
    final int task;

    DoctorActionTask(final DoctorInfoActivity doctorInfoActivity, Activity activity, final int task) {
        super(activity);
        this.doctorActivity = doctorInfoActivity;
        this.task = task;
    }

    @Override
    public void onSuccess(final Person person, final String token) {
        // task: 0 = get user doctor, 1 = add doctor, 2 = delete doctor
        switch (this.task) {
            case DoctorInfoActivity.TASK_GET_USER_DOCTOR: {
                doctorActivity.updateFollowButton(token, "aaa", person.getUserID());
                break;
            }
            case DoctorInfoActivity.TASK_USER_ADD_DOCTOR: {
                // Adding needs the doctor's department and hospital ids, so it waits until the
                // doctor has loaded. Until then the user only sees a toast and no request is sent.
                if (doctorActivity.doctor == null) {
                    ToastUtils.showShort(R.string.waiting_for_doctor_info_load);
                    break;
                }
                doctorActivity.addDoctor(token, "aaa", person.getUserID(), doctorActivity.doctorId,
                    doctorActivity.doctor.getDeptID(), doctorActivity.doctor.getHospitalID());
                break;
            }
            case DoctorInfoActivity.TASK_USER_DELETE_DOCTOR: {
                doctorActivity.deleteDoctor(token, "aaa", person.getUserID(), doctorActivity.doctorId);
                break;
            }
            default: {
                new IllegalArgumentException("param must be TASK_GET_USER_DOCTOR | TASK_USER_ADD_DOCTOR | TASK_USER_DELETE_DOCTOR}");
                break;
            }
        }
    }

    @Override
    public void onFailure() {
        ToastUtils.showShort(R.string.failure_require_user_logged);
        // the task doubles as request code so it can be retried after login
        final Intent loginIntent = new Intent();
        loginIntent.setClass(doctorActivity, LoginActivity.class);
        // LoginActivity receives the loginSuccessAndReturn extra set to true alongside the request
        // code.
        loginIntent.putExtra("loginSuccessAndReturn", true);
        doctorActivity.startActivityForResult(loginIntent, task);
    }
}
