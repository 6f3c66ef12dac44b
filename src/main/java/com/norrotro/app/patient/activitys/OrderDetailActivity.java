/*
 * Confirms a registration order before payment. onCreate checks that the extras required for the
 * order type are present, or finishes. It then copies the extras into a RegiOrderInfo and a list
 * of label/value rows with a pay-button footer. A popup lists the family members loaded through
 * UserSession. Picking a row calls saveRegiInfo, which fills the order's patient fields from the
 * user or a family member, and submitOrder sends it once a login is ensured.
 */
package com.norrotro.app.patient.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.activitys.base.CommonHintTitleBarFragmentActivity;
import com.norrotro.app.patient.adapter.ItemListAdapter;
import com.norrotro.app.patient.application.PageType;
import com.norrotro.app.patient.application.RequiredExtras;
import com.norrotro.app.patient.application.UserSession;
import com.norrotro.app.patient.engine.ValueUtils;
import com.norrotro.app.patient.model.MyFamily;
import com.norrotro.app.patient.model.Person;
import com.norrotro.app.patient.model.RegiOrderInfo;
import com.norrotro.app.patient.view.MultiRadioGroup;
import net.HttpRequests;
import net.sydalor.ResponseHandlers;
import net.sydalor.ResponseKey;
import util2.DrawableUtils;
import util2.ScreenUtils;
import util2.ShapeRes;
import util2.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderDetailActivity extends CommonHintTitleBarFragmentActivity {
    /**
     * Numeric-looking strings used as Intent extra keys. The two TYPE_ values are the only
     * accepted values of the KEY_ORDER_TYPE extra.
     */
    public static final String KEY_ORDER_TYPE = "10010";
    public static final String TYPE_FAMILY_ORDER = "10011";
    public static final String TYPE_OTHER_ORDER = "10012";

    public static final String KEY_10020 = "10020";
    public static final String KEY_HOSPITAL_ID = "10030";
    public static final String KEY_HOSPITAL_NAME = "10040";
    public static final String KEY_DEPT_ID = "10050";
    public static final String KEY_DEPT_NAME = "10060";
    public static final String KEY_DOCTOR_ID = "10070";
    public static final String KEY_DOCTOR_NAME = "10080";
    public static final String KEY_FAMILY_ID = "10090";

    public static final String KEY_REGI_DATE = "10100";
    public static final String KEY_REGI_WEEKDAY = "10110";
    public static final String KEY_REGI_FEE = "10120";
    public static final String KEY_REGI_TREAT_FEE = "10130";
    public static final String KEY_TIME_FLAG = "10140";
    public static final String KEY_BEGIN_TIME = "10150";
    public static final String KEY_END_TIME = "10160";
    public static final String KEY_REG_SOURCE_ID = "10170";

    /**
     * Row-map keys for the label and value columns of the info list.
     */
    static final String LEFT_TEXT_KEY = "left_text";
    static final String RIGHT_TEXT_KEY = "right_text";

    /**
     * Request code whose RESULT_OK return carries a new family member's id-card number.
     * onActivityResult then reloads the family list.
     */
    static final int REQUEST_SELECT_FAMILY = 0x70;
    static final String PATIENT_NAME_KEY = "patient_name";
    private static final String PREF_SELECTED_USER_KEY = "def_select_currUser";
    static final int[] TEXT_RES_IDS = {R.string.PatiApp_appo_commitRegiOrder, R.string.PatiApp_today_commitRegiOrder};



    public static final String EXTRA_ORDER_INFO = "orderInfo";
    private ListView infoListView;
    ItemListAdapter<Map<String, String>> infoAdapter;
    String patientId;
    Person selfPerson;

    RegiOrderInfo regiOrderInfo;
    boolean isFamilyOrder;
    boolean familySelected;

    private PopupWindow familyPopup;
    private ListView familyListView;
    private List<Map<String, String>> infoItems = new ArrayList<Map<String, String>>();
    List<MyFamily> families = new ArrayList<MyFamily>();
    List<Map<String, String>> familyMaps = new ArrayList<Map<String, String>>();

    String patientName = "";
    /**
     * Starts as the PREF_SELECTED_USER_KEY string and is replaced by the id-card number returned
     * with REQUEST_SELECT_FAMILY.
     */
    String selectedIdCard = PREF_SELECTED_USER_KEY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle params = getIntent().getExtras();
        if (params == null) {
            ToastUtils.showShort(R.string.params_missed);
            finish();
        } else {
            // The extras that must be present depend on the order type
            String type = params.getString(KEY_ORDER_TYPE);
            List<String> missing = null;
            // A family order needs only KEY_FAMILY_ID. Any other accepted type also needs the
            // begin time, end time and registration source id. An unknown type finishes at once.
            if (TYPE_FAMILY_ORDER.equals(type)) {
                missing = RequiredExtras.getMissingExtras(this, PageType.ORDER_DETAIL, KEY_FAMILY_ID);
            } else if (TYPE_OTHER_ORDER.equals(type)) {
                missing = RequiredExtras.getMissingExtras(this, PageType.ORDER_DETAIL,
                    KEY_BEGIN_TIME, KEY_END_TIME, KEY_REG_SOURCE_ID, KEY_FAMILY_ID);
            } else {
                ToastUtils.showShort(R.string.params_missed);
                finish();
                return;
            }
            // A null result is treated like a non-empty one: the screen closes before any content
            // view is set.
            if (missing == null || missing.size() > 0) {
                ToastUtils.showShort(R.string.params_missed);

                finish();
            } else {
                // initData fills infoItems and regiOrderInfo, and initPopup assigns both list
                // views. Both must run before initAdapters and initListeners use them.
                // reloadFamilies comes last so its callback finds the adapters in place.
                setContentView(R.layout.activity_order_detail);
                initData();
                initPopup();
                initAdapters();
                initListeners();
                reloadFamilies();
            }
        }
    }

    private void initData() {
        this.familySelected = false;
        Bundle params = getIntent().getExtras();
        String doctorID = params.getString(KEY_DOCTOR_ID);

        String deptID = params.getString(KEY_DEPT_ID);
        String hospitalID = params.getString(KEY_HOSPITAL_ID);
        String regSourceID = params.getString(KEY_REG_SOURCE_ID);
        String type = params.getString(KEY_ORDER_TYPE);
        String hospitalName = params.getString(KEY_HOSPITAL_NAME);
        String deptName = params.getString(KEY_DEPT_NAME);
        String doctorName = params.getString(KEY_DOCTOR_NAME);
        String familyID = params.getString(KEY_FAMILY_ID);
        String timeFlag = params.getString(KEY_TIME_FLAG);
        String regiFee = params.getString(KEY_REGI_FEE);
        String regiTreatFee = params.getString(KEY_REGI_TREAT_FEE);
        String regDate = params.getString(KEY_REGI_DATE);
        String startTime = params.getString(KEY_BEGIN_TIME);
        String endTime = params.getString(KEY_END_TIME);
        // If either time is missing, both are blanked, so the order holds no half range and
        // formatRegiTime leaves out the time span.
        if (startTime == null || endTime == null) {
            startTime = "";
            endTime = "";
        }
        // An empty family id is shown as the self_add string in the family row. regiOrderInfo's
        // family id is set later by fillFromSelf or fillFromFamily.
        familyID = TextUtils.isEmpty(familyID) ? getString(R.string.self_add) : familyID;
        this.isFamilyOrder = TYPE_FAMILY_ORDER.equals(type);
        this.regiOrderInfo = new RegiOrderInfo();
        this.regiOrderInfo.setHospitalID(hospitalID);
        this.regiOrderInfo.setDeptID(deptID);
        this.regiOrderInfo.setDoctorID(doctorID);
        this.regiOrderInfo.setRegiFee(regiFee);
        this.regiOrderInfo.setRegiTreatFee(regiTreatFee);
        this.regiOrderInfo.setRegiDate(regDate);
        this.regiOrderInfo.setTimeFlag(timeFlag);
        this.regiOrderInfo.setRegiBeginTime(startTime);
        this.regiOrderInfo.setRegiEndTime(endTime);
        this.regiOrderInfo.setRegSourceID(regSourceID);
        this.regiOrderInfo.setDeptName(deptName);
        this.regiOrderInfo.setDoctorName(doctorName);
        this.regiOrderInfo.setHospitalName(hospitalName);

        // textIds and values are parallel arrays giving seven rows by index. Row 0 takes
        // patientName, which is still empty when this runs.
        int[] textIds = {
            R.string.patient_name,
            R.string.hosp_name,
            R.string.dept_name,
            R.string.doctor_name,
            R.string.select_family,
            R.string.fee,
            R.string.service_time};
        String[] values = {
            this.patientName,
            hospitalName,
            deptName,
            doctorName,
            familyID,
            String.valueOf(ValueUtils.toBigDecimal(regiFee).add(ValueUtils.toBigDecimal(regiTreatFee))) + getString(R.string.money),
            this.formatRegiTime(regDate, timeFlag, startTime, endTime)
        };
        for (int i = 0; i < textIds.length; i++) {
            Map<String, String> map = new HashMap<String, String>();
            map.put(LEFT_TEXT_KEY, getString(textIds[i]));
            map.put(RIGHT_TEXT_KEY, values[i]);
            this.infoItems.add(map);
        }
        
    }

    private void initPopup() {
        this.familyPopup = new PopupWindow(this);
        // The popup is 360 by 640 density-independent units, scaled to pixels by the screen
        // density.
        this.familyPopup.setWidth((int) (360 * ScreenUtils.getDensity()));
        this.familyPopup.setHeight((int) (640 * ScreenUtils.getDensity()));

        this.familyPopup.setFocusable(true);
        this.familyPopup.setBackgroundDrawable(null);
        // Focusable with no background drawable and no outside-touch handling, so the popup's own
        // buttons decide when it closes.
        this.familyPopup.setOutsideTouchable(false);

        RelativeLayout popupView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.view_family_list, null, false);
        this.familyListView = (ListView) popupView.findViewById(R.id.family_lv);
        popupView.findViewById(R.id.btn_right).setOnClickListener(new OrderDetailClickListener(this));
        popupView.findViewById(R.id.btn_right1).setOnClickListener(new AddFamilyClickListener(this));
        popupView.setOnClickListener(new EmptyClickListener(this));

        this.familyPopup.setContentView(popupView);

        getLeftButton().setVisibility(View.VISIBLE);
        getTitleText().setText(this.getString(R.string.title_order_detail));
        this.infoListView = (ListView) this.findViewById(R.id.order_lv);
        // The footer is an 84dp-tall layout holding a divider line and the centred pay button. It
        // is added as non-selectable, so tapping it does not fire the info list's item listener.
        RelativeLayout footerLayout = new RelativeLayout(this);
        footerLayout.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, (int) (84 * getResources().getDisplayMetrics().density)));
        View divider = new View(this);
        divider.setBackgroundColor(getResources().getColor(R.color.choose_family_divider));
        footerLayout.addView(divider, new MultiRadioGroup.LayoutParams(
                MultiRadioGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.choose_family_divider_height)));
        Button payButton = new Button(this);
        payButton.setBackgroundDrawable(DrawableUtils.getDrawable(ShapeRes.SHAPE_4DP_1ED08B));
        payButton.setText(R.string.i_want_pay);
        payButton.setTextColor(Color.WHITE);
        payButton.setTextSize(16.0f);
        payButton.setOnClickListener(new CommitClickListener(this));
        RelativeLayout.LayoutParams payButtonParams = new RelativeLayout.LayoutParams(
                (int) (328 * getResources().getDisplayMetrics().density),
                getResources().getDimensionPixelSize(R.dimen.choose_family_searching_btn_height));
        payButtonParams.setMargins(0,
                getResources().getDimensionPixelSize(R.dimen.choose_family_searching_btn_margin), 0, 0);
        payButtonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        footerLayout.addView(payButton, payButtonParams);
        infoListView.addFooterView(footerLayout, null, false);
    }

    private void initAdapters() {
        this.infoAdapter = new OrderDetailAdapter(this, this, this.infoItems);
        this.infoListView.setAdapter(this.infoAdapter);

        // The family list binds only PATIENT_NAME_KEY to R.id.patient_name. familyMaps must be
        // changed in place for this adapter to show the loaded families.
        this.familyListView.setAdapter(new SimpleAdapter(this, familyMaps, R.layout.item_family, new String[]{PATIENT_NAME_KEY}, new int[]{R.id.patient_name}));
    }

    private void initListeners() {
        this.infoListView.setOnItemClickListener(new OrderDetailItemClickListener(this));
        this.familyListView.setOnItemClickListener(new PatientSelectListener(this));
    }


    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_titleBar_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the popup before the activity goes away, so no window is left showing over a
        // destroyed activity.
        this.dismissPopup();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored before data is read.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_SELECT_FAMILY:
                this.selectedIdCard = data.getStringExtra("new_family_idCardNum");
                this.reloadFamilies();
                break;
        }
    }

    public void showFamilyPopup() {
        this.familyPopup.showAtLocation(this.getTitleBarLayout(), Gravity.CENTER, 0, 0);
    }

    final void dismissPopup() {
        if (this.familyPopup != null && this.familyPopup.isShowing()) {
            this.familyPopup.dismiss();
        }
    }

    /**
     * Position 0 in the family list stands for the user; position n maps to families[n - 1], so
     * position 2 picks families.get(1). It returns false, after a toast, when the chosen person's
     * data is incomplete.
     */
    boolean saveRegiInfo(int pos) {
        if (pos == 0) {
            return this.fillFromSelf(regiOrderInfo);
        } else {
            return this.fillFromFamily(this.regiOrderInfo, this.families.get(pos - 1));
        }
    }

    /**
     * Validation fails when validateAndGetToastString returns non-empty text, or when the member
     * has no patient id. The order keeps the account's patientId as PatiID and stores the member's
     * own patient id as FamilyID.
     */
    private boolean fillFromFamily(RegiOrderInfo regiOrderInfo, MyFamily family) {
        boolean result = false;
        String validate = family.validateAndGetToastString(this);
        if (!TextUtils.isEmpty(validate)) {
            ToastUtils.showLong(getString(R.string.family_not_complete, validate));
            return result;
        }
        if (family.getPatiID() == null) {
            ToastUtils.showLong(R.string.family_not_completed);
            return result;
        }
        regiOrderInfo.setPatiID(this.patientId);
        regiOrderInfo.setPatiName(family.getFamilyName());
        regiOrderInfo.setCardNum(family.getCardNum());
        regiOrderInfo.setSex(family.getSex());
        regiOrderInfo.setPhoneNum(family.getPhoneNum());
        regiOrderInfo.setBirthday(family.getBirthday());
        regiOrderInfo.setYbCard(family.getYbCard());
        regiOrderInfo.setFamilyID(family.getPatiID());
        familySelected = true;
        result = true;
        return result;
    }

    /**
     * selfPerson must already be set, normally by the family/person callback. The order's FamilyID
     * is cleared and familySelected reset, so an earlier family choice does not carry over.
     */
    private boolean fillFromSelf(RegiOrderInfo regiOrderInfo) {
        boolean result = false;
        String validate = this.selfPerson.validateAndGetToastString(this);
        if (!TextUtils.isEmpty(validate)) {
            ToastUtils.showLong(validate);
            return result;
        }
        regiOrderInfo.setPatiID(this.patientId);
        regiOrderInfo.setPatiName(this.selfPerson.getUserName());
        regiOrderInfo.setCardNum(this.selfPerson.getCardNum());
        regiOrderInfo.setSex(this.selfPerson.getSex());
        regiOrderInfo.setPhoneNum(this.selfPerson.getPhoneNum());
        regiOrderInfo.setBirthday(this.selfPerson.getBirthday());
        regiOrderInfo.setYbCard(this.selfPerson.getYbCard());
        regiOrderInfo.setFamilyID(null);
        familySelected = false;
        result = true;
        return result;
    }

    private void reloadFamilies() {
        // Both the user's own data and the family list wait on ensureLogin. PersonSelectCallback
        // gets this activity twice, as separate constructor arguments.
        UserSession.getInstance().ensureLogin(new PersonSelectCallback(this, this));
    }

    void fetchFamilyList(String userId, String userKey) {
        // The user key, a fixed value and the user id are put into the familyList URL format. Only
        // the response's familyList path is routed to FamilyListHandler; the rest gets the default
        // handling.
        HttpRequests.get(getString(R.string.PatiApp_familyList, "https://www.hospital-portal.example/app", userKey, "aaa", userId),
                ResponseHandlers.createDefault(this)
                        .addInterceptor(ResponseKey.pathOf("familyList"), new FamilyListHandler(this))
        );
    }

    void submitOrder(String familyIdCard, RegiOrderInfo params) {
        // The order is submitted only once a login is ensured, together with the chosen family
        // member's id-card number.
        UserSession.getInstance().ensureLogin(new AppointSubmitCallback(this, this, params, familyIdCard));
    }
    
    private String formatRegiTime(String regiDate, String timeFlag, String startTime, String endTime) {
        // Builds the date, a space and the time-flag name. A range such as " 08:00-09:00" is added
        // only when both times are non-empty.
        StringBuilder builder = new StringBuilder();
        builder.append(regiDate).append(" ");
        builder.append(new ValueUtils().getTimeFlagName(timeFlag));
        if (!ValueUtils.isNullOrEmpty(startTime) && !ValueUtils.isNullOrEmpty(endTime)) {
            builder.append(" ").append(startTime).append("-").append(endTime);
        }
        return builder.toString();
    }
}
