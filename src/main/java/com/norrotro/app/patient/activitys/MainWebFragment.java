/*
 * Main-screen web fragment that opens the URL held in the health string when created and hides the
 * title bar layout. Links containing the hospital_url string launch BestDepartmentActivity with
 * the link's departmentName parameter; all other links go to the base class.
 */
package com.norrotro.app.patient.activitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.activitys.base.TitleBarView;
import com.norrotro.app.patient.fragment.base.BaseWebFragment;

public class MainWebFragment extends BaseWebFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        openUrl(getString(R.string.health));
    }

    @Override
    public void setupTitleBar(TitleBarView titleBarView) {
        super.setupTitleBar(titleBarView);

        titleBarView.getTitleBarLayout().setVisibility(View.GONE);
    }

    @Override
    protected boolean shouldOverrideUrl(WebView view, String url) {
        // This is a substring test, so hospital_url appearing anywhere in the link triggers the
        // launch; a link without departmentName puts null in the extra.
        if (url.contains(getString(R.string.hospital_url))) {
            String departmentName = Uri.parse(url).getQueryParameter("departmentName");

            Intent intent = new Intent(getActivity(), BestDepartmentActivity.class);
            intent.putExtra(BestDepartmentActivity.EXTRA_DEPARTMENT_NAME, departmentName);
            startActivity(intent);
            return true;
        } else {
            return super.shouldOverrideUrl(view, url);
        }
    }
}
