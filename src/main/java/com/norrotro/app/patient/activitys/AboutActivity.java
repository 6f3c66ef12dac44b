/*
 * Shows the about screen with a back arrow in the title bar. Once the window has focus, it puts a
 * gray border on whichever of the agreement text and its scroller is the smaller visible frame.
 */
package com.norrotro.app.patient.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.activitys.base.TitleBarFragmentActivity;

/**
 * 关于-界面
 */
public class AboutActivity extends TitleBarFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_about);
        initTitleBar();
    }

    private void initTitleBar() {
        // 显示返回箭头
        getLeftButton().setVisibility(View.VISIBLE);

        getTitleText().setText(getString(R.string.patient_label_about));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_titleBar_back:
                finish();
                break;
        }
    }

    /**
     * Heights are measured only after the window gains focus, when layout has run. For example,
     * 400 px of text in a 600 px scroller gets the border itself, while 900 px of text leaves the
     * border on the scroller. Resource 0 clears a background.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            ScrollView scroller = (ScrollView) this.findViewById(R.id.about_scroller);
            TextView txt = (TextView) this.findViewById(R.id.about_txt_agreement);
            if (txt.getHeight() < scroller.getHeight()) {
                txt.setBackgroundResource(R.drawable.border_rectangle_gray);
                scroller.setBackgroundResource(0);
            } else {
                txt.setBackgroundResource(0);
                scroller.setBackgroundResource(R.drawable.border_rectangle_gray);
            }
        }
        super.onWindowFocusChanged(hasFocus);
    }

}
