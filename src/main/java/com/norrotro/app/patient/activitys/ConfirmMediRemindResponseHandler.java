/*
 * Handles the reply to a dose confirmation. Both outcomes first call hide() to match the show()
 * made before the request. On status "1" it marks the reminder enabled, hides both row buttons and
 * refreshes the list.
 */
package com.norrotro.app.patient.activitys;

import android.view.View;

import net.JsonUtils;
import net.ResultListener;
import util2.ToastUtils;

class ConfirmMediRemindResponseHandler implements ResultListener {
	private final ConfirmMediRemindDialogListener parent;

	ConfirmMediRemindResponseHandler(ConfirmMediRemindDialogListener parent) {
		this.parent = parent;
	}

	@Override
	public void onSuccess(String responseData) {
		parent.parent.adapter.callback.loader.activity.hide();
		// Only status "1" confirms the dose; otherwise the server's message shows and the buttons stay.
		if (!"1".equals(JsonUtils.getStringField(responseData, "status"))) {
			ToastUtils.showShort(JsonUtils.getStringField(responseData, "msg"));
			return;
		}
		// MediRemindAdapter hides the buttons for isEnable 1 when it rebuilds rows, so this flag
		// keeps the change after notifyDataSetChanged.
		parent.parent.remind.setIsEnable(1);
		parent.parent.confirmButton.setEnabled(false);
		parent.parent.confirmButton.setVisibility(View.INVISIBLE);
		parent.parent.editButton.setVisibility(View.GONE);
		parent.parent.editButton.setEnabled(false);
		parent.parent.adapter.callback.loader.activity.adapter.notifyDataSetChanged();
	}

	@Override
	public void onError(Exception exception) {
		parent.parent.adapter.callback.loader.activity.hide();
		exception.printStackTrace();
	}
}
