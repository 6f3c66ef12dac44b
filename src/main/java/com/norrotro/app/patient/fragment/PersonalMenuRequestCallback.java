/*
 * Runs a personal-page action once the login check finishes. Action -1 refreshes the header with
 * the user's name, and a menu view ID opens the matching screen, with the profile editor started
 * for a result. On failure, -1 resets the header to its logged-out state and other actions fall
 * back to the base class.
 */
package com.norrotro.app.patient.fragment;

import android.app.Activity;
import android.content.Intent;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.activitys.MyAppointActivity;
import com.norrotro.app.patient.activitys.MyDoctorActivity;
import com.norrotro.app.patient.activitys.MyFamilyActivity;
import com.norrotro.app.patient.activitys.PersonalInfoModifyActivity;
import com.norrotro.app.patient.application.LoginRequiredCallback;
import com.norrotro.app.patient.model.Person;

class PersonalMenuRequestCallback extends LoginRequiredCallback {
  final PersonalFragment fragment;
  /**
   * Either -1 or the ID of the tapped menu view; any other value does nothing on success.
   */
  final int action;
  
  PersonalMenuRequestCallback(PersonalFragment fragment, Activity activity, int action) {
    super(activity);
    this.fragment = fragment;
    this.action = action;
  }

  @Override
  public void onSuccess(Person person, String userKey) {
    switch (action) {
    case -1:
      fragment.nameView.setText(person.getUserName());
      fragment.editButton.setText(R.string.personal_info_setting);
      break;
    case R.id.info:
      fragment.startActivity(new Intent(fragment.getActivity(), MyFamilyActivity.class));
      break;
    case R.id.my_point:
      fragment.startActivity(new Intent(fragment.getActivity(), MyDoctorActivity.class));
      break;
    case R.id.my_order:
      fragment.startActivity(new Intent(fragment.getActivity(), MyAppointActivity.class));
      break;
    case R.id.edit_info:
      Intent intent = new Intent(fragment.getActivity(), PersonalInfoModifyActivity.class);
      intent.putExtra("Person", person);
      // The Person goes along with the intent, and REQUEST_CODE_AVATAR lets PersonalFragment
      // recognise the result when the editor returns.
      fragment.startActivityForResult(intent, PersonalFragment.REQUEST_CODE_AVATAR);
      break;
    default:
      break;
    }
  }

  @Override
  public void onFailure() {
    if (action == -1) {
      fragment.avatarView.setImageResource(R.drawable.common_header_default);
      
      fragment.nameView.setText(R.string.action_login);
      fragment.editButton.setText(R.string.action_register);
      // Clearing person stops the fragment from holding the previous user's data after a failed
      // check.
      fragment.person = null;
    } else {
      super.onFailure();
    }
  }
  
}
