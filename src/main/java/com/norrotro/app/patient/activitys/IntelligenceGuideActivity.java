/*
 * Loads the guide page in the base web activity and watches its links. interceptUrl catches links
 * containing the hospital_url resource and opens BestDepartmentActivity instead of loading them.
 */
package com.norrotro.app.patient.activitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.activitys.base.BaseWebActivity;

/**
 * 智能导诊: the platform's guide page, whose links from a complaint to a clinical department open
 * that department's best departments; the title's right button opens the recommended doctors.
 */
public class IntelligenceGuideActivity extends BaseWebActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLeftButton().setVisibility(View.VISIBLE);
        getTitleText().setText(R.string.intelligence_guide_title);
        getRightButton().setVisibility(View.VISIBLE);
        getRightButton().setText(R.string.famous_doctor_title);
        navigate(getString(R.string.PatiApp_problemGuide, "http://www.patient-portal.example/app"));
    }

    @Override
    protected boolean interceptUrl(WebView view, String url) {
        // Returning false lets the web view load every other address itself.
        if (!url.contains(getString(R.string.hospital_url)))
            return false;
        Intent intent = new Intent(this, BestDepartmentActivity.class);
        // The departmentName query parameter is passed on; a link without one passes null.
        intent.putExtra(BestDepartmentActivity.EXTRA_DEPARTMENT_NAME, Uri.parse(url).getQueryParameter("departmentName"));
        startActivity(intent);
        return true;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_titleBar_back:
                finish();
                break;
            // The right title button, which onCreate labels with the doctors title.
            case R.id.btn_titleBar_next:
                startActivity(new Intent(this, FamousDoctorActivity.class));
                break;
            default:
                break;
        }
    }
}
