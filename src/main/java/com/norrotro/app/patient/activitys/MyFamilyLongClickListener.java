package com.norrotro.app.patient.activitys;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

class MyFamilyLongClickListener implements AdapterView.OnItemLongClickListener {
	final MyFamilyActivity activity;

	MyFamilyLongClickListener(MyFamilyActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long l) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(activity.getString(2131165236));
		builder.setPositiveButton(activity.getString(2131165338), new MyFamilyDeleteListener(this, adapterView, position))
				.setNegativeButton(activity.getString(2131165668), new MyFamilyCancelListener(this));
		builder.show();
		// Returning true consumes the long press, so the item click that opens the edit screen
		// does not also fire.
		return true;
	}
}
