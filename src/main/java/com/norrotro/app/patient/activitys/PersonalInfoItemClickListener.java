/*
 * Opens the editor for a tapped row of the personal info list, chosen by the row's string resource
 * id. Free-text rows get an InputDialogFragment whose config writes back into the same ChoiceItem
 * and refreshes the list. Choice rows go through the activity's showOptionDialog with the matching
 * option array. The birthday row opens a date picker. The card number row picks its dialog from
 * the card type held in row 3. An ID number is validated and fills other rows, while any other
 * card type is taken as typed.
 */
package com.norrotro.app.patient.activitys;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.fragment.InputDialogFragment;
import com.norrotro.app.patient.fragment.InputType;
import com.norrotro.app.patient.view.NoStopDatePickerDialog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

class PersonalInfoItemClickListener implements AdapterView.OnItemClickListener {

	final PersonalInfoModifyActivity activity;

	PersonalInfoItemClickListener(PersonalInfoModifyActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		final ChoiceItem item = activity.infoItems.get(position);
		switch (item.code) {
		case R.string.label_personal_info_card_id:
			// If row 3's card type is empty, it defaults to the first card-type option. That
			// default is written back into the row before any dialog opens, so the row shows it
			// afterwards.
			String cardType = activity.infoItems.get(3).text;
			if (TextUtils.isEmpty(cardType)) {
				cardType = activity.cardTypeOptions[0];
				activity.infoItems.get(3).text = cardType;
			}
			// The first option uses IdCardInputDialog, which gets no ChoiceItem because
			// IdCardResultListener updates rows 4, 9 and 2 itself. Other types use ByteInputDialog
			// with InputType.BYTE_20 and store the text directly.
			if (cardType.equals(activity.cardTypeOptions[0])) {
				InputDialogFragment.newInstance(
						new IdCardInputDialog(this,
								activity.getString(R.string.label_personal_info_card_id), null,
								item.text, InputType.ID_CARD)).show(
						activity.getFragmentManager(), "");
			} else {
				InputDialogFragment.newInstance(
						new ByteInputDialog(this,
								activity.getString(R.string.label_personal_info_card_id), null,
								item.text, InputType.BYTE_20, item)).show(
						activity.getFragmentManager(), "");
			}
			break;
		case R.string.label_personal_info_card_type:
			activity.showOptionDialog(R.string.title_personal_info_card_type,
					activity.cardTypeOptions, item);
			break;
		case R.string.label_personal_info_social_card:
			InputDialogFragment.newInstance(
					new YbCardInputDialog(this,
							activity.getString(R.string.label_personal_info_social_card), null,
							item.text, InputType.YB_CARD, item)).show(
					activity.getFragmentManager(), "");
			break;
		case R.string.label_personal_info_blood:
			activity.showOptionDialog(R.string.title_personal_info_blood,
					activity.bloodTypeOptions, item);
			break;
		case R.string.label_personal_info_address:
			InputDialogFragment.newInstance(
					new HomeAddressInputDialog(this,
							activity.getString(R.string.label_personal_info_address), null,
							item.text, InputType.ADDRESS, item)).show(
					activity.getFragmentManager(), "");
			break;
		case R.string.label_personal_info_job:
			activity.showOptionDialog(R.string.title_personal_info_job,
					activity.jobOptions, item);
			break;
		case R.string.label_personal_info_marray:
			activity.showOptionDialog(R.string.title_personal_info_marray,
					activity.marryOptions, item);
			break;
		case R.string.label_personal_info_region:
			activity.showOptionDialog(R.string.title_personal_info_region,
					activity.regionOptions, item);
			break;
		case R.string.label_personal_info_birth:
			// The picker starts from originalPerson's birthday parsed as yyyy-MM-dd, not from the
			// row's text, so a date edited in this session is not its starting point. An empty or
			// unparsable value leaves the current date.
			DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
			Calendar date = Calendar.getInstance();
			if (!TextUtils.isEmpty(activity.originalPerson.getBirthday())) {
				try {
					date.setTime(df.parse(activity.originalPerson
							.getBirthday()));
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
			// Calendar.MONTH is zero-based, as the date picker expects, so it needs no adjustment.
			new NoStopDatePickerDialog(activity, new BirthdateSetListener(this,
					item), date.get(Calendar.YEAR),
					date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH))
					.show();
			break;
		case R.string.label_personal_info_person_name:
			InputDialogFragment.newInstance(
					new NameInputDialog(this,
							activity.getString(R.string.label_personal_info_person_name), null,
							item.text, InputType.NAME, item)).show(
					activity.getFragmentManager(), "");
			break;
		case R.string.label_personal_info_contact_address:
			InputDialogFragment.newInstance(
					new ContactAddressInputDialog(this,
							activity.getString(R.string.label_personal_info_contact_address),
							null, item.text, InputType.ADDRESS, item)).show(
					activity.getFragmentManager(), "");
			break;
		}
	}
}
