/*
 * Builds one row per followed doctor with photo, name and remark, taking each item from the
 * adapter's own list through getItem. The photo is loaded through ImageLoader with the large
 * doctor placeholder type.
 */
package com.norrotro.app.patient.activitys;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.adapter.ItemListAdapter;
import com.norrotro.app.patient.engine.ImageLoader;
import com.norrotro.app.patient.engine.PlaceholderType;
import com.norrotro.app.patient.model.MyDoctor;

import java.util.List;

class MyDoctorAdapter extends ItemListAdapter<MyDoctor> {
	private final MyDoctorListCallback callback;

	MyDoctorAdapter(MyDoctorListCallback callback, Context context, List<MyDoctor> items) {
		super(context, items);
		this.callback = callback;
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is ignored, so rows are never reused
		// and no view holder is needed.
		convertView = callback.loader.activity.getLayoutInflater().inflate(R.layout.item_my_doctor, parent, false);

		ImageView photoView = (ImageView)convertView.findViewById(R.id.iv_myDoctorItem_doctorPicture);
		TextView remarkView = (TextView)convertView.findViewById(R.id.doctorRemarkView);
		TextView nameView = (TextView)convertView.findViewById(R.id.doctorNameView);

		MyDoctor doctor = getItem(position);

		ImageLoader.loadImage(photoView, doctor.getPhotoUrl(), PlaceholderType.TYPE_DOCTOR_LARGE);
		nameView.setText(doctor.getDoctorName());
		remarkView.setText(doctor.getDoctorRemark());

		return convertView;
	}
}
