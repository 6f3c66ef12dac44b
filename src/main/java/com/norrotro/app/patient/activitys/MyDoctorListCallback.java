/*
 * Interceptor for the myDoctorList part of the reply. A null list shows a server-error popup. An
 * empty list shows a popup instead of an adapter. Otherwise the list is stored and shown with
 * MyDoctorAdapter and an item click listener.
 */
package com.norrotro.app.patient.activitys;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.model.MyDoctor;

import java.util.List;

import app.response.JsonNavigator;
import app.response.JsonSource;
import net.sydalor.ResponseInterceptor;
import util2.PopupUtils;

class MyDoctorListCallback implements ResponseInterceptor {
	final MyDoctorLoader loader;

	MyDoctorListCallback(MyDoctorLoader loader) {
		this.loader = loader;
	}

	@Override
	public boolean intercept(JsonSource source, JsonNavigator nav) {
		List<MyDoctor> doctors = source.getList(MyDoctor.class);
		if (doctors != null) {
			loader.activity.doctors = doctors;
			// Both the adapter and the click listener are installed only when at least one doctor
			// exists. For an empty list the doctors field is still replaced, but the list view
			// keeps the adapter it had.
			if (loader.activity.doctors.size() > 0) {
				loader.activity.adapter = new MyDoctorAdapter(this, loader.activity, loader.activity.doctors);
				loader.activity.listView.setAdapter(loader.activity.adapter);
				loader.activity.listView.setOnItemClickListener(new MyDoctorItemClickListener(this));
			} else {
				PopupUtils.showMessagePopup(loader.activity.getRootView(), "您还没有关注过医生", null);
			}
		} else {
			PopupUtils.showMessagePopup(loader.activity.getRootView(), loader.activity.getString(R.string.Server_getMyDoctors_error), null);
		}

		return false;
	}
}
