/*
 * Records in shared preferences that the first start is done, under the text of the isFirstStart
 * string. It then opens the main screen and finishes the splash activity, so back does not return
 * to the guide.
 */
package com.norrotro.app.patient.activitys;

import android.content.Intent;
import android.view.View;

import com.norrotro.app.patient.R;

import util2.SharedPrefsUtils;

/**
* 开始按钮的点击事件
*/
class StartMainClickListener implements View.OnClickListener
{
	final GuidePagerAdapter parent;
	
	StartMainClickListener(final GuidePagerAdapter parent) {
		this.parent = parent;
	}
	
	@Override
    public void onClick(View v) {
		SharedPrefsUtils.putBoolean(parent.activity.getString(R.string.isFirstStart), false);

        parent.activity.startActivity(new Intent(parent.activity, MainActivity.class));
        parent.activity.finish();
    }
}
