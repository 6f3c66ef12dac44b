/*
 * Shows one doctor's schedule slots for appointment or registration, chosen by the isAppo
 * argument. onAttach reads the doctor from the fragment arguments and copies the hospital and
 * department names into pageArgs, which comes from the host activity's intent extras. onCreateView
 * builds the view once: it sets up the list with a header, a footer and a DoctorSchemaAdapter over
 * schemaList, then starts the schedule request. Two toggles collapse or expand the schedule list
 * and the doctor remark. A selected slot writes its fee, date and time fields into pageArgs before
 * the login check continues through a callback.
 */
package com.norrotro.app.patient.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.activitys.DoctorInfoActivity;
import com.norrotro.app.patient.adapter.ItemListAdapter;
import com.norrotro.app.patient.application.PageType;
import com.norrotro.app.patient.application.RequiredExtras;
import com.norrotro.app.patient.application.UserSession;
import com.norrotro.app.patient.engine.ValueUtils;
import com.norrotro.app.patient.fragment.base.TaskRunningHintFragment;
import com.norrotro.app.patient.model.DoctorListElement;
import com.norrotro.app.patient.model.DoctorSchemaListElement;
import net.HttpRequests;
import net.sydalor.ResponseHandlers;
import net.sydalor.ResponseKey;
import util2.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 挂号页面，展示不同日期的排班
 *
 */
public class RegisterFragment extends TaskRunningHintFragment implements View.OnClickListener {

    /**
     * 默认展示的行数（初始）
     */
    private static final int DEFAULT_LINES = 3;

    /**
     * 备注收起时展示的行数
     */
    static final int MAX_LINES = 3;

    /**
     * 医生信息
     */
    private static final String CURRENT_DOCTOR_KEY = "currentDoctor";
    /**
     * Argument key for the appointment flag; it is read back with a default of true.
     */
    private static final String IS_APPO_KEY = "isAppo";

    /**
     * 当前要加载排班的医生
     */
    private DoctorListElement currentDoctor;

    /**
     * True selects the appointment URL and the appoSchemaList response key in loadSchemas; false
     * selects the register URL and the schemaList key.
     */
    boolean isAppo;

    private View rootView;
    private ListView listView;

    /**
     * 展示排班的列表
     */
    List<DoctorSchemaListElement> schemaList = new ArrayList<>();

    final ValueUtils valueUtils = new ValueUtils();

    /**
     * 排班列表的adapter
     */
    ItemListAdapter<DoctorSchemaListElement> schemaAdapter;

    /**
     * 排班列表收起与否的标志
     */
    boolean isSchemaCollapsed;

    /**
     * 备注收起与否的标志
     */
    boolean isRemarkCollapsed;

    /**
     * 用户展开/减小布局的界面元素
     */
    RelativeLayout schemaToggleLayout;

    /**
     * 展开/减小布局的文字和箭头
     */
    private TextView schemaToggleText, remarkToggleText;
    private ImageView schemaToggleArrow, remarkToggleArrow;

    /**
     * 医生备注，以及列表头尾中的文字
     */
    TextView remarkView, footerLabel, headerTitle;

    String hintText;

    /**
     * 取消的按钮文字
     */
    String cancelText;

    /**
     * 由Activity传入的挂号页面的一些参数
     */
    Bundle pageArgs;

    /**
     * 返回一个挂号页面实例
     *
     * @param doctor 当前要获取排班的医生
     * @return 排班页片段实例
     */
    public static RegisterFragment newInstance(DoctorListElement doctor, boolean isAppo) {
        // The doctor travels as a Serializable argument, so a recreated fragment gets it back from
        // the same Bundle.
        RegisterFragment fragment = new RegisterFragment();
        Bundle args = new Bundle();
        args.putSerializable(CURRENT_DOCTOR_KEY, doctor);
        args.putBoolean(IS_APPO_KEY, isAppo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Both the Bundle and the doctor inside it are required; if either is missing, attach
        // throws IllegalArgumentException.
        Bundle args = getArguments();
        if (args == null) {
            throw new IllegalArgumentException("currentDoctor is not null");
        }

        currentDoctor = (DoctorListElement) args.getSerializable(CURRENT_DOCTOR_KEY);
        isAppo = args.getBoolean(IS_APPO_KEY, true);
        if (currentDoctor == null) {
            throw new IllegalArgumentException("currentDoctor is not null");
        }

        // Falls back to an empty Bundle when the launching intent has no extras, so the puts below
        // never meet null.
        pageArgs = activity.getIntent().getExtras();
        if (pageArgs == null) {
            pageArgs = new Bundle();
        }

        // 将currentDoctor中的一些属性设置到pageArgs中
        pageArgs.putString("10040", currentDoctor.getHospitalName());
        pageArgs.putString("10060", currentDoctor.getDeptName());
        // "10090" is the family id on the order page; the doctor title must not travel there
        pageArgs.remove("10090");

        // A null result counts as missing extras too; in either case an error toast is shown and
        // the host activity is finished.
        List<String> missingKeys = RequiredExtras.getMissingExtras(pageArgs, PageType.DOCTOR_INFO, "10090");
        if (missingKeys == null || missingKeys.size() > 0) {
            ToastUtils.showShort(R.string.error_missing_extras);
            getActivity().finish();
        }

        // Both flags start cleared, not collapsed, on every attach.
        isSchemaCollapsed = false;
        isRemarkCollapsed = false;

        cancelText = activity.getString(R.string.register_cancel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is cached, so setup and the schedule request run only on the first call. Later
        // calls return the same tree, and schemaList is not reloaded when the view is recreated.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_register, container, false);
            // initViews must run first, because the adapter, listener and request steps all use
            // listView and the views it finds.
            initViews(rootView);
            setupSchemaAdapter();
            setupListeners();
            loadSchemas();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Detaching the cached root from its old parent lets the next onCreateView hand it to a
        // new container, since a View can have only one parent.
        if (rootView != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register_schema_toggle:
                // The flag is set while the list shows three rows (as the adapter reads it): the
                // arrow at 0 degrees offers to expand. The adapter is notified so the list redraws.
                isSchemaCollapsed = !isSchemaCollapsed;
                if (isSchemaCollapsed) {
                    schemaToggleText.setText(R.string.text_expand);
                    schemaToggleArrow.setRotation(0);
                } else {
                    schemaToggleText.setText(R.string.text_collapse);
                    schemaToggleArrow.setRotation(180);
                }
                schemaAdapter.notifyDataSetChanged();
                break;
            case R.id.doctor_remark_toggle: {
                // 在点击展开/减小后，切换其中文字和箭头
                isRemarkCollapsed = !isRemarkCollapsed;

                // Collapsed shows exactly MAX_LINES lines, while expanded sets the height to the
                // laid-out line count. For example, a remark that wraps to 7 lines shows all 7,
                // and 3 when collapsed again.
                if (isRemarkCollapsed) {
                    remarkToggleText.setText(R.string.text_expand);
                    remarkToggleArrow.setRotation(0);
                    remarkView.setLines(MAX_LINES);
                } else {
                    remarkToggleText.setText(R.string.text_collapse);
                    remarkToggleArrow.setRotation(180);
                    // 将显示的最大行数设置为文本显示的行数，使得可以
                    // 完整的显示文本
                    remarkView.setLines(remarkView.getLineCount());
                }
                break;
            }
        }
    }

    /**
     * 初始化视图元素
     *
     * @param view 页面对应的View
     */
    private void initViews(View view) {
        Context context = view.getContext();
        headerTitle = (TextView) view.findViewById(R.id.register_header_title);
        listView = (ListView) view.findViewById(R.id.schema_list_view);

        // 向列表中添加listview header，然后向header中添加textview，显示文字
        ViewGroup header = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.layout_header_fees, listView, false);
        TextView headerLabel = (TextView) header.findViewById(R.id.appo_hint_label);
        headerLabel.setText(context.getText(R.string.text_header_schema));
        // The header is not selectable, and since it sits before the data, the list reports the
        // first schedule at position 1. It is added before setupSchemaAdapter sets the adapter,
        // which older platform versions require.
        listView.addHeaderView(header, null, false);

        // 向列表中添加listview footer，向footer中添加textview，显示文字
        ViewGroup footer = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.layout_footer_schema, listView, false);
        ((TextView) footer.findViewById(R.id.appo_hint_label)).setText(context.getText(R.string.text_footer_register_contact_phone));
        // Like the header, the footer is unselectable and is added before the adapter.
        listView.addFooterView(footer, null, false);
        footerLabel = (TextView) footer.findViewById(R.id.footer_label);

        // 展开/减小列表布局，点击列表展开/闭合，切换箭头和文字
        schemaToggleLayout = (RelativeLayout) view.findViewById(R.id.register_schema_toggle);
        // This fragment's onClick tells the two toggles apart by view id.
        schemaToggleLayout.setOnClickListener(this);
        schemaToggleText = (TextView) schemaToggleLayout.findViewById(R.id.schema_toggle_text);
        schemaToggleArrow = (ImageView) schemaToggleLayout.findViewById(R.id.schema_toggle_arrow);
        // setRotationX and setRotationY tilt the arrow by half a degree about each axis; the up or
        // down direction comes from setRotation in onClick.
        schemaToggleArrow.setRotationX(.5f);
        schemaToggleArrow.setRotationY(.5f);
        // 初始隐藏
        schemaToggleLayout.setVisibility(View.GONE);

        // 展开/减小备注，点击展开和闭合
        RelativeLayout remarkToggleLayout = (RelativeLayout) view.findViewById(R.id.doctor_remark_toggle);
        remarkToggleLayout.setOnClickListener(this);
        // 初始隐藏
        remarkToggleLayout.setVisibility(View.GONE);
        remarkToggleText = (TextView) remarkToggleLayout.findViewById(R.id.remark_toggle_text);
        remarkToggleArrow = (ImageView) remarkToggleLayout.findViewById(R.id.remark_toggle_arrow);
        remarkToggleArrow.setRotationX(.5f);
        remarkToggleArrow.setRotationY(.5f);

        // 设置医生简介备注
        remarkView = (TextView) view.findViewById(R.id.doctor_remark_content);
        remarkView.setText(ValueUtils.isNullOrEmpty(currentDoctor.getRemark())
                // 医生简介为空，取默认文字
                ? getString(R.string.doctor_remark_default)
                // 医生简介为不为空
                : currentDoctor.getRemark());
        // Posting defers CollapseTextRunnable until the view's queue runs, after the text above is
        // set; it receives the remark toggle, which starts hidden.
        remarkView.post(new CollapseTextRunnable(this, remarkToggleLayout));
    }

    /**
     * 设置排班列表的adapter，为排班显示准备
     */
    private void setupSchemaAdapter() {
        // The adapter holds schemaList itself, so filling that list and calling
        // notifyDataSetChanged redraws the rows; onClick uses this field to redraw after a toggle.
        schemaAdapter = new DoctorSchemaAdapter(this, getActivity(), schemaList);
        listView.setAdapter(schemaAdapter);
    }

    /**
     * 设置排班列表的监听器
     */
    private void setupListeners() {
        listView.setOnItemClickListener(new DoctorSchemaItemClickListener(this));
    }

    /**
     * 加载排班数据
     */
    private void loadSchemas() {
        final String url;
        // With isAppo true, the URL comes from a format resource filled with the service base and
        // the doctor, department and hospital IDs. Otherwise the {doctorID} and {deptID}
        // placeholders in the register resource are replaced.
        if (isAppo) {
            // 预约排班的url
            url = getString(R.string.xky_api_appo_schema_pattern, "http://www.service-host.example/app",
                    currentDoctor.getDoctorID(), currentDoctor.getDeptID(), currentDoctor.getHospitalID());

        } else {
            url = getString(R.string.xky_api_register_doctor_schema)
                    .replace("{doctorID}", currentDoctor.getDoctorID())
                    .replace("{deptID}", currentDoctor.getDeptID());

        }

        // The response key matches the URL choice: appoSchemaList for appointments and schemaList
        // otherwise. DoctorSchemaResponseHandler receives the part found under that key.
        final String key = isAppo ? ResponseKey.pathOf("appoSchemaList") : ResponseKey.pathOf("schemaList");
        // 加载数据
        HttpRequests.get(url,
                // 设置数据的处理和错误处理逻辑
                ResponseHandlers.createDefault(this)
                       .addInterceptor(key, new DoctorSchemaResponseHandler(this)));

    }


    /**
     * 排班列表点击的具体操作
     *
     * @param schema 点击的项对应的排班信息元素
     * @return 是否对默认处理拦截，这里默认不进行拦截
     */
    boolean onSchemaSelected(DoctorSchemaListElement schema) {
        // Fee, date, weekday and time flag are copied into pageArgs only when the host is
        // DoctorInfoActivity; other hosts go on to the login check without them.
        Activity activity = getActivity();
        // 在排班信息被选中后的绑定处理
        if (activity instanceof DoctorInfoActivity) {
            pageArgs.putString("10120", schema.getRegiFee());
            pageArgs.putString("10130", schema.getRegiTreatFee());
            pageArgs.putString("10100", schema.getRegiDate());
            pageArgs.putString("10110", schema.getRegiWeekDay());
            pageArgs.putString("10140", schema.getTimeFlag());
        }

        // 确保用户已登录，这里使用了回调
        UserSession.getInstance().ensureLogin(new RegisterPersonCallback(this, getActivity()));

        return false;
    }


    /**
     * 确保用户已登录，之后启动预约/挂号的回调
     *
     * @param extras 启动预约/挂号Activity所需的数据信息
     */
    void startAppointmentTask(Bundle extras) {

        // 确保用户已登录，这里使用了回调
        UserSession.getInstance().ensureLogin(new UserInfoRequestCallback(this, getActivity(), extras));
    }
}
