/*
 * Requests one hospital's details in onCreate and registers HospitalInfoLoadCallback on the
 * hospitalInfo path of the response. bindHospital then fills the header from the hospital field
 * and opens the introduction tab, so hospital must be set before it runs. The two tab buttons swap
 * fragments in a single container.
 */
package com.norrotro.app.patient.activitys;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.activitys.base.CommonHintTitleBarFragmentActivity;
import com.norrotro.app.patient.engine.ImageLoader;
import com.norrotro.app.patient.engine.PlaceholderType;
import com.norrotro.app.patient.fragment.HospitalIntroFragment;
import com.norrotro.app.patient.fragment.HospitalServiceFragment;
import com.norrotro.app.patient.model.HospitalListElement;

import net.HttpRequests;
import net.sydalor.ResponseHandlers;
import net.sydalor.ResponseKey;

/**
 * 医院介绍: the hospital's picture, name and level above its introduction (HospitalIntroFragment)
 * or its services (HospitalServiceFragment). Extras: "10030" hospital id, "10040" hospital name.
 */
public class HospitalInfoActivity extends CommonHintTitleBarFragmentActivity {

    HospitalListElement hospital;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_info);
        getLeftButton().setVisibility(View.VISIBLE);
        getTitleText().setText(getIntent().getStringExtra("10040"));
        // The hospital id extra fills the request resource; createDefault supplies the handler,
        // and addInterceptor adds the hospitalInfo check to it.
        HttpRequests.get(getString(R.string.PatiApp_appo_getHospitalInfo, "http://www.sample-portal.example/app",
                        getIntent().getStringExtra("10030")),
                ResponseHandlers.createDefault(this).addInterceptor(ResponseKey.pathOf("hospitalInfo"),
                        new HospitalInfoLoadCallback(this)));
    }

    final void bindHospital() {
        ImageLoader.loadImage(findViewById(R.id.iv_hospitalInfo_hospitalPicture), hospital.getPhotoUrl(), PlaceholderType.TYPE_HOSPITAL);
        ((TextView) findViewById(R.id.tv_hospitalInfo_hospitalName)).setText(hospital.getOurName());
        ((TextView) findViewById(R.id.tv_hospitalInfo_hospitalClass)).setText(hospital.getHosptialLevel());
        // Reuses the intro button's branch, so the first tab appears as if it had been tapped.
        onClick(findViewById(R.id.btn_hospitalInfo_hospitalIntro));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_titleBar_back:
                finish();
                break;
            case R.id.btn_hospitalInfo_hospitalIntro:
                // The intro needs the loaded hospital, so a tap before the response arrives does
                // nothing.
                if (hospital != null) {
                    Bundle args = new Bundle();
                    args.putSerializable("currentHospitalInfo", hospital);
                    Fragment intro = new HospitalIntroFragment();
                    intro.setArguments(args);
                    show(intro);
                }
                break;
            case R.id.btn_hospitalInfo_hospitalService:
                // The services fragment takes no arguments, so it opens even before the hospital
                // loads.
                show(new HospitalServiceFragment());
                break;
            default:
                break;
        }
    }

    private void show(Fragment fragment) {
        // replace drops whichever fragment the container held, so only one tab is shown at a time.
        getFragmentManager().beginTransaction().replace(R.id.fl_hospitalInfo_content, fragment).commit();
    }
}
