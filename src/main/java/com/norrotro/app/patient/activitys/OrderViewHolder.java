/*
 * Looks up the order row's child views once, so recycled rows can be refilled without searching
 * the layout again; OrderInfoAdapter stores one holder per row in the view tag.
 */
package com.norrotro.app.patient.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrotro.app.patient.R;

class OrderViewHolder {
	final TextView orderNumView;
	final TextView patientNameView;
	final TextView hospitalNameView;
	final TextView deptNameView;
	final TextView amountView;
	final TextView timeView;
	final Button statusButton;
	final ImageView doctorPhotoView;

	public OrderViewHolder(View itemView) {
		orderNumView = (TextView)itemView.findViewById(R.id.orderNumView);
		patientNameView = (TextView)itemView.findViewById(R.id.tv_appointmentItem_patiName);
		hospitalNameView = (TextView)itemView.findViewById(R.id.hospitalNameView);
		deptNameView = (TextView)itemView.findViewById(R.id.deptNameView);
		amountView = (TextView)itemView.findViewById(R.id.amountView);
		timeView = (TextView)itemView.findViewById(R.id.timeView);
		statusButton = (Button)itemView.findViewById(R.id.statueButton);
		// Forced visible at creation, and the adapter never hides it, so every order row shows its
		// status button.
		statusButton.setVisibility(View.VISIBLE);
		doctorPhotoView = (ImageView)itemView.findViewById(R.id.iv_appointmentItem_doctorPicture);
	}
}
