/*
 * Shows one doctor's profile, four tabs over a ViewPager, and a follow button. onCreate checks the
 * required extras and reads the doctor, department and hospital ids. It then wires the pager and
 * tabs, runs TASK_GET_USER_DOCTOR, and requests the doctor's details, whose doctorInfo node goes
 * to DoctorInfoDoctorLoadCallback. Every follow-related action goes through runDoctorTask, which
 * hands a DoctorActionTask to UserSession.ensureLogin. onActivityResult treats a request code
 * equal to a task id as that task and reruns it on RESULT_OK. Several fields are package-private,
 * so the callbacks and listeners created with this activity can read and update them.
 */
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

    /**
     * Task ids passed to DoctorActionTask. onActivityResult also matches incoming request codes
     * against these values.
     */
    static final int TASK_GET_USER_DOCTOR = 0;
    static final int TASK_USER_ADD_DOCTOR = 1;
    static final int TASK_USER_DELETE_DOCTOR = 2;

    private ImageView photoView;
    private TextView nameText;
    private TextView fansText;
    private TextView regiText;
    /**
     * Starts disabled with the follow label. Its current label is also what onClick reads to
     * choose between adding and deleting the doctor.
     */
    Button followButton;
    private TextView doctorTitleText;

    ViewPager pager;
    /**
     * The pager adapter created in setupPager is built over this list.
     */
    List<Fragment> fragments = new ArrayList<Fragment>();

    /**
     * Filled in setupView in the order tab1 to tab4. A tab's position here is the index given to
     * its click listener and the index selectTab colours and pages to.
     */
    List<TextView> tabViews = new ArrayList<TextView>();

    boolean initialized;
    String doctorId;
    private String doctorName;
    private String deptId;
    DoctorListElement doctor;

    private String hospitalId;

    /**
     * True only when the order-type extra equals 10011. It picks which detail URL loadDoctorDetail
     * uses.
     */
    boolean isAppointment;

    private int[] urlIds = new int[]{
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
        // A null or non-empty missing list shows a toast and returns before any view is set, so
        // nothing below runs.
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
        runDoctorTask(TASK_GET_USER_DOCTOR);
        loadDoctorDetail(doctorId, deptId, hospitalId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TASK_GET_USER_DOCTOR:
                case TASK_USER_ADD_DOCTOR:
                case TASK_USER_DELETE_DOCTOR:
                    // For example, request code 1 with RESULT_OK calls
                    // runDoctorTask(TASK_USER_ADD_DOCTOR) again. Any other code, or any result
                    // other than RESULT_OK, is ignored.
                    runDoctorTask(requestCode);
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
        doctorName = intentExtras
                .getString("10080");
        deptId = intentExtras.getString("10050");
        // equals is called on the constant, so a missing order-type extra makes this false instead
        // of throwing.
        isAppointment = "10011".equals(intentExtras.getString("10010"));
        hospitalId = intentExtras
                .getString("10030");
    }

    private void setupView() {
        getLeftButton().setVisibility(View.VISIBLE);
        getTitleText().setText(doctorName);
        photoView = (ImageView) findViewById(R.id.iv_doctorInfo_doctorPicture);
        nameText = (TextView) findViewById(R.id.tv_doctorInfo_doctorName);
        followButton = (Button) findViewById(R.id.btn_doctorInfo_interest);
        followButton.setText(getString(R.string.DoctorInfoActivity_Pay_attention_to_Doctor));
        followButton.setBackgroundDrawable(DrawableUtils
                .getDrawable(ShapeRes.SHAPE_4DP_1ED08B));
        followButton.setEnabled(false);
        doctorTitleText = (TextView) findViewById(R.id.tv_doctorInfo_doctorClass);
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

    /**
     * Reads the doctor field, so it must run only after that field has been assigned; a null
     * doctor throws NullPointerException.
     */
    final void bindDoctor() {
        ImageLoader.loadImage(photoView, doctor.getPhotoUrl(),
                PlaceholderType.TYPE_DOCTOR_SMALL);
        nameText.setText(doctor.getDoctorName());
        doctorTitleText.setText(doctor.getDoctorTitle());
        // The fan count and the appointment count are each formatted into a string resource as its
        // single argument.
        fansText.setText(getString(R.string.DoctorInfoActivity_doctorFans, doctor.getFansCnt()));
        regiText.setText(getString(R.string.DoctorInfoActivity_current_appointmentCount, doctor.getRegiCnt()));
    }

    private void setupPager() {
        pager.setAdapter(new MyFragmentPagerAdapter<Fragment>(
                getSupportFragmentManager(), fragments));
    }

    private void setupTabs() {
        for (int index = 0; index < tabViews.size(); index++) {
            // Each tab's listener receives this activity and the tab's position in tabViews,
            // matching the order tab1 to tab4.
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
                // The label decides the action: while it reads the follow string, the click adds
                // the doctor, and any other label deletes it. Both paths go through runDoctorTask
                // and therefore UserSession.ensureLogin first.
                if (followButton.getText().equals(getString(R.string.DoctorInfoActivity_Pay_attention_to_Doctor))) {
                    runDoctorTask(TASK_USER_ADD_DOCTOR);
                } else {
                    runDoctorTask(TASK_USER_DELETE_DOCTOR);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Colours only the chosen tab as selected, resets the others to normal, then moves the pager
     * to the same index, so tab order must match page order.
     */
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

    /**
     * Every follow-related request is wrapped in a DoctorActionTask carrying the task id and
     * handed to UserSession.ensureLogin.
     */
    private void runDoctorTask(int task) {
        UserSession.getInstance().ensureLogin(
                new DoctorActionTask(this, this, task));
    }

    /**
     * Posts a form whose field names pair by position with the values array. The STATUS node of
     * the response goes to DoctorDeleteCallback.
     */
    void deleteDoctor(String token, String checkParams, String userId,
                                     String doctorId) {
        HttpRequests
                .postForm(
                        getString(R.string.PatiApp_userDelectDoctor,"http://www.sample-portal.example/app"),
                        new String[]{"userKey", "checkParams", "userID",
                                "doctorID"}, new String[]{token, checkParams, userId, doctorId},
                        ResponseHandlers.createDefault(this).addInterceptor(
                                ResponseKey.STATUS.path,
                                new DoctorDeleteCallback(this)));
    }

    /**
     * The user id is sent as patiID here but as userID when deleting. The status reply goes to
     * DoctorAddCallback.
     */
    void addDoctor(String token, String checkParams, String userId,
                               String doctorId, String deptId, String hospitalId) {
        HttpRequests
                .postForm(
                        getString(R.string.PatiApp_userAddDoctor,"http://www.sample-portal.example/app"),
                        new String[]{"userKey", "checkParams", "patiID",
                                "doctorID", "deptID", "hospitalID"},
                        new String[]{token, checkParams, userId, doctorId, deptId, hospitalId},
                        ResponseHandlers.createDefault(this).addInterceptor(
                                ResponseKey.STATUS.path,
                                new DoctorAddCallback(this)));
    }

    /**
     * Fetches the user's doctor list, with a literal "0" among the URL arguments, and passes its
     * myDoctorList node to DoctorInfoRegStateCallback.
     */
    void updateFollowButton(String token, String checkParams, String userId) {
        HttpRequests
                .get(getString(R.string.PatiApp_userDoctors,
                        "http://www.sample-portal.example/app", token, checkParams, "0", userId),
                        ResponseHandlers.createDefault(this).addInterceptor(
                                ResponseKey.pathOf("myDoctorList"),
                                new DoctorInfoRegStateCallback(this)));
    }

    /**
     * For appointments, the detail URL is formatted with doctor, department and hospital ids.
     * Otherwise only the doctor and department ids are used, and both paths share one callback.
     */
    private void loadDoctorDetail(String doctorId, String deptId, String hospitalId) {
        if(isAppointment){
            HttpRequests
                    .get(getString(urlIds[0],"http://www.sample-portal.example/app",doctorId,deptId,hospitalId),
                            ResponseHandlers
                                    .createDefault(this)
                                    .addInterceptor(ResponseKey.pathOf("doctorInfo"),
                                            new DoctorInfoDoctorLoadCallback(this)));
        }else {
            HttpRequests
                    .get(getString(urlIds[1],"http://www.sample-portal.example/app",doctorId,deptId),
                            ResponseHandlers
                                    .createDefault(this)
                                    .addInterceptor(ResponseKey.pathOf("doctorInfo"),
                                            new DoctorInfoDoctorLoadCallback(this)));
        }
    }
}
