/*
 * Decides where to go once the profile loads. If the Person fails validation, it shows the message
 * and opens MainActivity with setFragment 2. Otherwise it opens DoctorWorkTimeActivity when
 * fragment.isAppo is set, or OrderDetailActivity if not, carrying the request's bundle. A missing
 * Person does nothing.
 */
package com.norrotro.app.patient.fragment;

import android.content.Intent;

import com.norrotro.app.patient.activitys.DoctorWorkTimeActivity;
import com.norrotro.app.patient.activitys.MainActivity;
import com.norrotro.app.patient.activitys.OrderDetailActivity;
import com.norrotro.app.patient.model.Person;

import app.response.JsonNavigator;
import app.response.JsonSource;
import net.sydalor.ResponseInterceptor;
import util2.ToastUtils;

class UserInfoResponseHandler implements ResponseInterceptor {
  final UserInfoRequestCallback parent;
  
  UserInfoResponseHandler(UserInfoRequestCallback parent) {
    this.parent = parent;
  }
  
  @Override
  public boolean intercept(JsonSource source, JsonNavigator root) {
    Person person = source.getObject(Person.class);
    if (person != null) {
      // A non-null result means validation failed and holds the message shown to the user.
      String error = person.validateAndGetToastString(parent.fragment.getActivity());
      if (error != null) {
        ToastUtils.showShort(error);
        Intent intent = new Intent(parent.fragment.getActivity(), MainActivity.class);
        intent.putExtra("setFragment", 2);
        parent.fragment.startActivity(intent);
      } else {
        Class<?> cls = parent.fragment.isAppo ?
            DoctorWorkTimeActivity.class : OrderDetailActivity.class;
        Intent intent = new Intent(parent.fragment.getActivity(), cls);
        intent.putExtras(parent.bundle);
        parent.fragment.startActivity(intent);
      }
    }
    
    return false;
  }
}
