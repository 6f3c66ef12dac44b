package com.norrotro.app.patient.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.activitys.base.CommonHintTitleBarFragmentActivity;
import com.norrotro.app.patient.adapter.MyFragmentPagerAdapter;
import com.norrotro.app.patient.application.PageType;
import com.norrotro.app.patient.application.RequiredExtras;
import com.norrotro.app.patient.application.UserSession;
import com.norrotro.app.patient.engine.ImageLoader;
import com.norrotro.app.patient.engine.PlaceholderType;
import com.norrotro.app.patient.model.DoctorListElement;

import net.HttpRequests;
import net.sydalor.ResponseHandlers;
import net.sydalor.ResponseKey;
import util2.DrawableUtils;
import util2.ShapeRes;
import util2.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * desc：医生具体信息
 */
public class DoctorInfoActivity extends CommonHintTitleBarFragmentActivity {

    private static final int STATE_0 = 0;
    private static final int STATE_1 = 1;
    private static final int STATE_2 = 2;

    private ImageView photoView;
    private TextView nameText;
    private TextView fansText;
    private TextView regiText;
    Button followButton;
    private TextView titleText2;

    ViewPager pager;
    List<Fragment> fragments = new ArrayList<Fragment>();

    List<TextView> tabViews = new ArrayList<TextView>();

    boolean initialized;
    String doctorId;
    private String hospitalName;
    private String deptId;
    DoctorListElement doctor;

    private String hospitalId;

    boolean isFirstType;

    private int[] labelIds = new int[]{
            R.string.PatiApp_appo_getDoctorInfo,
            R.string.PatiApp_today_getDoctorInfo
    };

    // --------------------------------------------------------------
    // CALLBACKS
    // --------------------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> missingExtras = RequiredExtras.getMissingExtras(this,
                PageType.DOCTOR_INFO, "10090",
                "10060", "10040");
        if (missingExtras == null || missingExtras.size() > 0) {
            ToastUtils.showShort(R.string.Intent_data_error);
            finish();
            return;
        }

        setContentView(R.layout.activity_doctor_info);

        readIntentExtras();
        setupView();
        setupPager();
        setupTabs();
        refreshStatus(STATE_0);
        loadDoctorDetail(doctorId, deptId, hospitalId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case STATE_0:
                case STATE_1:
                case STATE_2:
                    refreshStatus(requestCode);
                    break;
                default:
                    break;
            }
        }
    }

    private void readIntentExtras() {
        initialized = true;
        Bundle intentExtras = getIntent().getExtras();
        doctorId = intentExtras.getString("10070");
        hospitalName = intentExtras
                .getString("10080");
        deptId = intentExtras.getString("10050");
        isFirstType = "10011".equals(intentExtras.getString("10010"));
        hospitalId = intentExtras
                .getString("10030");
    }

    private void setupView() {
        getLeftButton().setVisibility(View.VISIBLE);
        getTitleText().setText(hospitalName);
        photoView = (ImageView) findViewById(R.id.iv_doctorInfo_doctorPicture);
        nameText = (TextView) findViewById(R.id.tv_doctorInfo_doctorName);
        followButton = (Button) findViewById(R.id.btn_doctorInfo_interest);
        followButton.setText(getString(R.string.DoctorInfoActivity_Pay_attention_to_Doctor));
        followButton.setBackgroundDrawable(DrawableUtils
                .getDrawable2(ShapeRes.SHAPE_4DP_1ED08B));
        followButton.setEnabled(false);
        titleText2 = (TextView) findViewById(R.id.tv_doctorInfo_doctorClass);
        fansText = (TextView) findViewById(R.id.tv_doctorInfo_doctorFans);
        regiText = (TextView) findViewById(R.id.tv_doctorInfo_appointmentCount);
        pager = (ViewPager) findViewById(R.id.vp_doctorInfo_container);
        TextView tabView = (TextView) findViewById(R.id.tv_doctorInfo_tab1);
        TextView tabView2 = (TextView) findViewById(R.id.tv_doctorInfo_tab2);
        TextView tabView3 = (TextView) findViewById(R.id.tv_doctorInfo_tab3);
        TextView tabView4 = (TextView) findViewById(R.id.tv_doctorInfo_tab4);
        tabViews.add(tabView);
        tabViews.add(tabView2);
        tabViews.add(tabView3);
        tabViews.add(tabView4);
    }

    final void bindDoctor() {
        ImageLoader.loadImage(photoView, doctor.getPhotoUrl(),
                PlaceholderType.TYPE_DOCTOR_SMALL);
        nameText.setText(doctor.getDoctorName());
        titleText2.setText(doctor.getDoctorTitle());
        fansText.setText(getString(R.string.DoctorInfoActivity_doctorFans, doctor.getFansCnt()));
        regiText.setText(getString(R.string.DoctorInfoActivity_current_appointmentCount, doctor.getRegiCnt()));
    }

    private void setupPager() {
        pager.setAdapter(new MyFragmentPagerAdapter<Fragment>(
                getSupportFragmentManager(), fragments));
    }

    private void setupTabs() {
        for (int index = 0; index < tabViews.size(); index++) {
            tabViews.get(index).setOnClickListener(
                    new DoctorInfoTabClickListener(this, index));
        }
        pager.setOnPageChangeListener(new DoctorPageChangeListener(this));
    }

    // --------------------------------------------------------------
    // IMPLEMENTATIONS
    // --------------------------------------------------------------

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_titleBar_back:
                finish();
                break;
            case R.id.btn_doctorInfo_interest:
                CharSequence buttonText = followButton.getText();
                if (buttonText.equals(getString(R.string.DoctorInfoActivity_Pay_attention_to_Doctor))) {
                    refreshStatus(STATE_1);
                } else {
                    refreshStatus(STATE_2);
                }
                break;
            default:
                break;
        }
    }

    void selectTab(int tabIndex) {
        for (int index = 0; index < tabViews.size(); index++) {
            if (index == tabIndex) {
                tabViews.get(index).setTextColor(
                        getResources().getColor(R.color.tab_text_selected));
            } else {
                tabViews.get(index).setTextColor(
                        getResources().getColor(R.color.tab_text_normal));
            }
        }
        pager.setCurrentItem(tabIndex);
    }

    private void refreshStatus(int state) {
        UserSession.getInstance().ensureLogin(
                new DoctorActionTask(this, this, state));
    }

    void deleteDoctor(String token, String sign, String id,
                                     String dcId) {
        HttpRequests
                .postForm(
                        getString(R.string.PatiApp_userDelectDoctor,"http://www.sample-portal.example/app"),
                        new String[]{"userKey", "checkParams", "userID",
                                "doctorID"}, new String[]{token, sign, id, dcId},
                        ResponseHandlers.createDefault(this).addInterceptor(
                                ResponseKey.STATUS.path,
                                new DoctorAddCallback(this)));
    }

    void addDoctor(String token, String sign, String id,
                               String dcId, String fm, String value) {
        HttpRequests
                .postForm(
                        getString(R.string.PatiApp_userAddDoctor,"http://www.sample-portal.example/app"),
                        new String[]{"userKey", "checkParams", "patiID",
                                "doctorID", "deptID", "hospitalID"},
                        new String[]{token, sign, id, dcId, fm, value},
                        ResponseHandlers.createDefault(this).addInterceptor(
                                ResponseKey.STATUS.path,
                                new DoctorDeleteCallback(this)));
    }

    void updateFollowButton(String token, String sign, String id) {
        HttpRequests
                .get(getString(R.string.PatiApp_userDoctors,
                        "http://www.sample-portal.example/app", token, sign, "0", id),
                        ResponseHandlers.createDefault(this).addInterceptor(
                                ResponseKey.pathOf("myDoctorList"),
                                new DoctorInfoRegStateCallback(this)));
    }

    private void loadDoctorDetail(String id, String fm, String value) {
        if(isFirstType){
            HttpRequests
                    .get(getString(labelIds[0],"http://www.sample-portal.example/app",id,fm,value),
                            ResponseHandlers
                                    .createDefault(this)
                                    .addInterceptor(ResponseKey.pathOf("doctorInfo"),
                                            new DoctorInfoDoctorLoadCallback(this)));
        }else {
            HttpRequests
                    .get(getString(labelIds[1],"http://www.sample-portal.example/app",id,fm),
                            ResponseHandlers
                                    .createDefault(this)
                                    .addInterceptor(ResponseKey.pathOf("doctorInfo"),
                                            new DoctorInfoDoctorLoadCallback(this)));
        }
    }
}
