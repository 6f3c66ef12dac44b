/*
 * Builds one row per medication reminder, showing patient, medicine and a frequency line. Each row
 * gets its own edit and confirm listeners, bound to that reminder and its buttons. The adapter
 * reaches the activity through callback.loader.activity and reads reminders from the activity's
 * list rather than its own items.
 */
package com.norrotro.app.patient.activitys;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.adapter.ItemListAdapter;
import com.norrotro.app.patient.model.MediRemind;

import java.util.List;

class MediRemindAdapter extends ItemListAdapter<MediRemind> {
	final MediRemindListCallback callback;

	MediRemindAdapter(MediRemindListCallback callback, Context context, List<MediRemind> items) {
		super(context, items);
		this.callback = callback;
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call and convertView is ignored, so nothing from an
		// earlier row carries over and the buttons need no reset.
		convertView = callback.loader.activity.getLayoutInflater().inflate(R.layout.item_medi_remind, parent, false);

		TextView patiNameView = (TextView)convertView.findViewById(R.id.tv_mediReminder_patiName);
		TextView mediNameView = (TextView)convertView.findViewById(R.id.mediNameView);
		TextView freqView = (TextView)convertView.findViewById(R.id.freq);
		Button confirmButton = (Button)convertView.findViewById(R.id.confirm);
		Button editButton = (Button)convertView.findViewById(R.id.edit);

		// MediRemindListCallback passes this same list as the adapter's items, so both index the
		// same data.
		MediRemind remind = callback.loader.activity.reminds.get(position);

		patiNameView.setText(remind.getPatiName());
		mediNameView.setText(remind.getMediName());
		freqView.setText(callback.loader.activity.getString(R.string.mediPerWithDay, remind.getFreq()) + callback.loader.activity.getString(R.string.mediTi, remind.getTimes()));

		// Reminders already confirmed (isEnable 1) lose both buttons; the confirm response handler
		// sets this flag.
		if (remind.getIsEnable() == 1) {
			confirmButton.setEnabled(false);
			confirmButton.setVisibility(View.GONE);
			editButton.setVisibility(View.GONE);
			editButton.setEnabled(false);
		}

		editButton.setOnClickListener(new MediRemindEditListener(this, remind));
		confirmButton.setOnClickListener(new MediRemindConfirmListener(this, remind, confirmButton, editButton));

		return convertView;
	}
}
