/*
 * Renders each ChoiceItem of the personal info list as a row, titled by the item's string resource
 * id. Card number and sign phone values are shown masked through FormatUtils. The face row shows
 * an image loaded from the item text, or a default picture. Every other row shows its text as is.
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
import com.norrotro.app.patient.engine.ValueUtils;

import util2.FormatUtils;

import java.util.List;

class PersonalInfoAdapter extends ItemListAdapter<ChoiceItem> {

	final PersonalInfoModifyActivity activity;

	PersonalInfoAdapter(PersonalInfoModifyActivity activity, Context context,
			List<ChoiceItem> items) {
		super(context, items);
		this.activity = activity;
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call, so the face image made visible for one row never
		// shows up on another.
		View itemView = activity.getLayoutInflater().inflate(
				R.layout.adapter_common_title, parent, false);

		ChoiceItem choiceItem = getItems().get(position);

		TextView titleView = (TextView) itemView
				.findViewById(R.id.adapter_tv_title);
		TextView valueView = (TextView) itemView
				.findViewById(R.id.adapter_tv_value);
		titleView.setText(choiceItem.code);

		switch (choiceItem.code) {
		case R.string.label_personal_info_card_id:
			valueView.setText(FormatUtils.maskIdCard(choiceItem.text));
			break;
		case R.string.label_personal_info_sign_phone:
			valueView.setText(FormatUtils.maskPhone(choiceItem.text));
			break;
		case R.string.label_personal_info_face:
			ImageView imageFace = (ImageView) itemView
					.findViewById(R.id.imgViewFacePhoto);
			imageFace.setVisibility(View.VISIBLE);
			if(!ValueUtils.isNullOrEmpty(choiceItem.text)){
				ImageLoader.displayImage(imageFace, choiceItem.text, PlaceholderType.TYPE_OTHER);
			}else{
				imageFace.setImageResource(R.drawable.drawable_default_user_face);
			}
			break;
		default:
			// Text that ValueUtils reports as null or empty is replaced in the item itself, not
			// only on screen.
			if(ValueUtils.isNullOrEmpty(choiceItem.text)){
				choiceItem.text = "";
			}
			valueView.setText(choiceItem.text);
			break;
		}
		return itemView;
	}
}
