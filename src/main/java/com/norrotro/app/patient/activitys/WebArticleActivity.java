/*
 * Opens a web article whose address comes from the "article_url" intent extra and loads it with
 * the base class's navigate. The title bar's back button shows and finishes the screen.
 */
package com.norrotro.app.patient.activitys;

import android.os.Bundle;
import android.view.View;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.activitys.base.BaseWebActivity;

public class WebArticleActivity extends BaseWebActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		openArticle();
	}
	
	private void openArticle(){
		getLeftButton().setVisibility(View.VISIBLE);
		navigate(getIntent().getStringExtra("article_url"));
	}
	
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_titleBar_back:
			finish();
			break;
		}
	}
}
