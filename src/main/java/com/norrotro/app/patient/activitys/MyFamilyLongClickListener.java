/*
 * A long press on a family row opens a delete prompt. Confirm goes to MyFamilyDeleteListener with
 * the pressed position, and cancel goes to a handler that does nothing.
 */
package com.norrotro.app.patient.activitys;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import com.norrotro.app.patient.R;

class MyFamilyLongClickListener implements AdapterView.OnItemLongClickListener {
	final MyFamilyActivity activity;

	MyFamilyLongClickListener(MyFamilyActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(activity.getString(R.string.DeleteConfirm));
		builder.setPositiveButton(activity.getString(R.string.MyAppointActivity_confirm), new MyFamilyDeleteListener(this, adapterView, position))
				.setNegativeButton(activity.getString(R.string.titlebar_Cancel), new MyFamilyCancelListener(this));
		builder.show();
		// Returning true consumes the long press, so no ordinary item click follows it.
		return true;
	}
}
