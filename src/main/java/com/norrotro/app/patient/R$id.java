package com.norrotro.app.patient;

/**
 * Id resource constants for this package, one per name. Each field is a compile-time constant int,
 * so Java copies its value into every class that reads it. A changed value only reaches callers
 * that are compiled again against this class.
 */
public final class R$id {
    /**
     * Worked number: 2131558400 is 0x7F0D0000. The high byte 0x7F is the application package, the
     * next byte 0x0D is the id type, and the low 16 bits are the entry index, here 0. The last
     * field in this file, 2131558781, is entry 381 (0x17D). Because the high byte is 0x7F, every
     * value stays positive in a signed int.
     */
    public static final int auto_focus = 2131558400;
    /**
     * Every name here has its own value. That lets these constants serve as case labels in one
     * switch, since Java rejects duplicate constant case labels at compile time. Code that
     * compares message codes or view ids against them must use these fields rather than literal
     * numbers.
     */
    public static final int decode = 2131558401;
    public static final int decode_failed = 2131558402;
    public static final int decode_succeeded = 2131558403;
    public static final int encode_failed = 2131558404;
    public static final int encode_succeeded = 2131558405;
    /**
     * Names such as gridview, scrollview and webview have no screen prefix, so they are
     * package-wide. Every layout that declares one of these ids gets this same value. A lookup
     * therefore finds the first match only within the view tree it is called on.
     */
    public static final int gridview = 2131558406;
    public static final int id_ca_container = 2131558407;
    public static final int id_fragment_container = 2131558408;
    public static final int id_main_search = 2131558409;
    public static final int launch_product_query = 2131558410;
    public static final int quit = 2131558411;
    public static final int restart_preview = 2131558412;
    public static final int return_scan_result = 2131558413;
    public static final int scrollview = 2131558414;
    public static final int search_book_contents_failed = 2131558415;
    public static final int search_book_contents_succeeded = 2131558416;
    public static final int webview = 2131558417;
    /**
     * These short names (both, disabled, none, top, bottom and the rest) also share the single id
     * space of the package. Reusing one in another layout adds no new value; it resolves to the
     * constant below.
     */
    public static final int both = 2131558418;
    public static final int disabled = 2131558419;
    public static final int manualOnly = 2131558420;
    public static final int pullDownFromTop = 2131558421;
    public static final int pullFromEnd = 2131558422;
    public static final int pullFromStart = 2131558423;
    public static final int pullUpFromBottom = 2131558424;
    public static final int flip = 2131558425;
    public static final int rotate = 2131558426;
    public static final int none = 2131558427;
    public static final int triangle = 2131558428;
    public static final int underline = 2131558429;
    public static final int bottom = 2131558430;
    public static final int top = 2131558431;
    public static final int iv_about_title = 2131558432;
    public static final int tv_about_name = 2131558433;
    public static final int tv_about_copyright = 2131558434;
    public static final int sv_about_appDescContent = 2131558435;
    public static final int tv_about_appDesc = 2131558436;
    /**
     * The ll_ and tv_ pairs for each add-family field hold adjacent but separate values. A click
     * handler keyed on the row id will not fire for the text id inside it, and the reverse also
     * holds.
     */
    public static final int ll_addFamilyActivity_picture = 2131558437;
    public static final int iv_addFamilyActivity_picture = 2131558438;
    public static final int ll_addFamilyActivity_name = 2131558439;
    public static final int tv_addFamilyActivity_name = 2131558440;
    public static final int ll_addFamilyActivity_sex = 2131558441;
    public static final int tv_addFamilyActivity_sex = 2131558442;
    public static final int ll_addFamilyActivity_cardType = 2131558443;
    public static final int tv_addFamilyActivity_cardType = 2131558444;
    public static final int ll_addFamilyActivity_cardNum = 2131558445;
    public static final int tv_addFamilyActivity_cardNum = 2131558446;
    public static final int ll_addFamilyActivity_phone = 2131558447;
    public static final int tv_addFamilyActivity_phone = 2131558448;
    public static final int ll_addFamilyActivity_birthday = 2131558449;
    public static final int tv_addFamilyActivity_birthday = 2131558450;
    public static final int ll_addFamilyActivity_ybCard = 2131558451;
    public static final int tv_addFamilyActivity_ybCard = 2131558452;
    public static final int tv_addMediReminder_patiName = 2131558453;
    public static final int iv_addMediReminder_patiName = 2131558454;
    public static final int editText_addMediReminder_mediName = 2131558455;
    public static final int tv_addMediReminder_freq = 2131558456;
    public static final int iv_addMediReminder_freq = 2131558457;
    public static final int tv_addMediReminder_times = 2131558458;
    public static final int iv_addMediReminder_times = 2131558459;
    public static final int tv_addMediReminder_startTime = 2131558460;
    public static final int iv_addMediReminder_startTime = 2131558461;
    public static final int editText_addMediReminder_days = 2131558462;
    public static final int switch_addMediReminder_isRemind = 2131558463;
    public static final int btn_addMediReminder_confirm = 2131558464;
    public static final int iv_appoint_result = 2131558465;
    public static final int tv_appoint_result = 2131558466;
    public static final int tv_appoint_result_reason = 2131558467;
    /**
     * This value is one above the next line's value, 2131558469 against 2131558468. Field order in
     * this file does not follow value order, so no code may derive one id from another by adding
     * or subtracting an offset.
     */
    public static final int btn_titleBar_back = 2131558469;
    public static final int btn_appoint_result_confirm = 2131558468;
    public static final int btn_appointment_tab_ToBeTreated = 2131558470;
    public static final int btn_appointment_tab_HaveTreated = 2131558471;
    public static final int fragment_appointment = 2131558472;
    public static final int tv_appointmentItem_orderNum = 2131558473;
    public static final int tv_appointmentItem_orderInvalidTime = 2131558474;
    public static final int iv_appointmentItem_doctorPicture = 2131558475;
    public static final int tv_appointmentItem_doctorName = 2131558476;
    public static final int tv_appointmentItem_doctorTitle = 2131558477;
    public static final int tv_appointmentItem_deptName = 2131558478;
    public static final int tv_appointmentItem_hospitalName = 2131558479;
    public static final int btn_appointmentItem_payStatue = 2131558480;
    public static final int btn_appointmentItem_orderStatue = 2131558481;
    public static final int tv_appointmentItem_patiName = 2131558482;
    public static final int tv_appointmentItem_orderTime = 2131558483;
    public static final int tv_appointmentItem_orderAmount = 2131558484;
    /**
     * Ids from different screens live in one namespace. The screen segment in each name is what
     * keeps two screens from sharing a value when they declare fields with the same meaning.
     */
    public static final int ll_appointmentRegister_rootView = 2131558485;
    public static final int tpi_appointmentRegister_indicator = 2131558486;
    public static final int vp_appointment_register_lvContainer = 2131558487;
    public static final int plv_best_department_depts = 2131558488;
    public static final int preview_view = 2131558489;
    public static final int viewfinder_view = 2131558490;
    public static final int btn_cancel_scan = 2131558491;
    public static final int ic_input_1 = 2131558492;
    public static final int ic_input_2 = 2131558493;
    public static final int fl_changePassward_container = 2131558494;
    public static final int layout_check_report_listTitle = 2131558495;
    public static final int lv_check_report_reportDetail = 2131558496;
    public static final int lv_department_list_1 = 2131558497;
    public static final int lv_department_list_2 = 2131558498;
    public static final int iv_doctorInfo_doctorPicture = 2131558499;
    public static final int ll_doctorInfo_nameAndFans = 2131558500;
    public static final int tv_doctorInfo_doctorName = 2131558501;
    public static final int tv_doctorInfo_doctorClass = 2131558502;
    public static final int ll_doctorInfo_classAndFans = 2131558503;
    public static final int btn_doctorInfo_interest = 2131558504;
    public static final int tv_doctorInfo_doctorFans = 2131558505;
    public static final int tv_doctorInfo_appointmentCount = 2131558506;
    public static final int ll_doctorInfo_function = 2131558507;
    public static final int tv_doctorInfo_tab1 = 2131558508;
    public static final int tv_doctorInfo_tab2 = 2131558509;
    public static final int tv_doctorInfo_tab3 = 2131558510;
    public static final int tv_doctorInfo_tab4 = 2131558511;
    public static final int vp_doctorInfo_container = 2131558512;
    public static final int lv_doctorList_doctors = 2131558513;
    public static final int lv_doctorWorkTime_workTime = 2131558514;
    public static final int tv_famousDoctor_searchByHospital = 2131558515;
    public static final int tv_famousDoctor_searchByDepartment = 2131558516;
    public static final int tv_famousDoctor_nearHospital = 2131558517;
    public static final int lv_famousDoctor_doctors = 2131558518;
    public static final int fragment_container = 2131558519;
    public static final int ll_health_tools_medicationReminder = 2131558520;
    public static final int ll_health_tools_pedometer = 2131558521;
    public static final int iv_hospitalInfo_hospitalPicture = 2131558522;
    public static final int tv_hospitalInfo_hospitalName = 2131558523;
    public static final int tv_hospitalInfo_hospitalClass = 2131558524;
    public static final int btn_hospitalInfo_hospitalService = 2131558525;
    public static final int btn_hospitalInfo_hospitalIntro = 2131558526;
    public static final int fl_hospitalInfo_content = 2131558527;
    public static final int mapVi_hospitalPos_baiduMap = 2131558528;
    public static final int iv_login_user = 2131558529;
    public static final int edtTxt_login_userPhoneNumber = 2131558530;
    public static final int iv_login_pwd = 2131558531;
    public static final int edtTxt_login_userPassword = 2131558532;
    public static final int btn_login = 2131558533;
    public static final int btn_login_regi = 2131558534;
    public static final int tv_login_forgetpassword = 2131558535;
    /**
     * Here the order is swapped again: ll_main_menu is 2131558537 and vp_main_activity_content is
     * 2131558536. Look up each id by its own field.
     */
    public static final int ll_main_menu = 2131558537;
    public static final int vp_main_activity_content = 2131558536;
    public static final int fl_nearHospital_container = 2131558538;
    public static final int lv_order_detail_orderInfo = 2131558539;
    public static final int pay_order_details = 2131558540;
    public static final int tv_orderDoctor = 2131558541;
    public static final int tv_orderDoctorJob = 2131558542;
    public static final int tv_orderDept = 2131558543;
    public static final int tv_orderTime = 2131558544;
    public static final int tv_orderAmount = 2131558545;
    public static final int pay_type_choose = 2131558546;
    /**
     * The three payment choices each have a container, a title and a button id. A RadioGroup
     * reports the checked button's id, so code reading the chosen option compares against the
     * rdoBtn_ fields, not the container fields.
     */
    public static final int rdoGrp_payWayChanged = 2131558547;
    public static final int pay_ali = 2131558548;
    public static final int pay_ali_title = 2131558549;
    public static final int rdoBtn_alipay = 2131558550;
    public static final int pay_wechat = 2131558551;
    public static final int pay_wechat_title = 2131558552;
    public static final int rdoBtn_wechat = 2131558553;
    public static final int pay_shortcut = 2131558554;
    public static final int pay_shortcut_title = 2131558555;
    public static final int rdoBtn_shortcut = 2131558556;
    public static final int btn_pay_next = 2131558557;
    public static final int my_pedometer_circleBar = 2131558558;
    public static final int tv_report_testReport = 2131558559;
    public static final int tv_report_checkReport = 2131558560;
    public static final int lv_report_reportList = 2131558561;
    public static final int iv_icon_back = 2131558562;
    public static final int editText_search_keyWords = 2131558563;
    public static final int expand_lv = 2131558564;
    public static final int tv_search_noResult = 2131558565;
    public static final int btn_select_city_getLocation = 2131558566;
    public static final int ll_setting_changePassword = 2131558567;
    public static final int switch_setting_messagesReceive = 2131558568;
    public static final int ll_setting_feedback = 2131558569;
    public static final int ll_setting_about = 2131558570;
    public static final int ll_setting_checkUpdate = 2131558571;
    public static final int tv_setting_softwareVersion = 2131558572;
    public static final int btn_setting_exitToLand = 2131558573;
    /**
     * The swapped pair shows up once more: the splash indicator is 2131558575 and the image pager
     * is 2131558574.
     */
    public static final int mv_splash_indicator = 2131558575;
    public static final int vp_splash_imageViewPager = 2131558574;
    public static final int pullToRefreshListView = 2131558576;
    public static final int rl_title_bar_title = 2131558577;
    public static final int ll_title_bar_container = 2131558578;
    public static final int lv_appointment_listview = 2131558579;
    public static final int iv_appoinetmentRegister_hospitalPicture = 2131558580;
    public static final int tv_appoinetmentRegister_hospitalName = 2131558581;
    public static final int tv_appoinetmentRegister_hospitalClass = 2131558582;
    public static final int tv_appoinetmentRegister_hospitalArea = 2131558583;
    public static final int btn_baidumap_findRoad = 2131558584;
    public static final int btn_baidumap_detail = 2131558585;
    public static final int tv_bestdept_deptName = 2131558586;
    public static final int tv_bestdept_hospitalName = 2131558587;
    public static final int tv_bestdept_hospitalLevel = 2131558588;
    public static final int tv_checkReportItem_sortID = 2131558589;
    public static final int tv_checkReportItem_compare = 2131558590;
    public static final int tv_checkReportItem_checkingProject = 2131558591;
    public static final int tv_checkReportItem_checkingResult = 2131558592;
    public static final int tv_checkReportItem_standard = 2131558593;
    public static final int tv_checkReportItem_unit = 2131558594;
    public static final int lv_title = 2131558595;
    public static final int tv_contactDoctor_consultByPic = 2131558596;
    public static final int tv_contactDoctor_consultByPhone = 2131558597;
    public static final int tv_contactDoctor_consultByVideo = 2131558598;
    public static final int tv_contactDoctor_service = 2131558599;
    public static final int tv_info_input_title = 2131558600;
    public static final int edt_info_input_inputText = 2131558601;
    public static final int tv_info_input_cancel = 2131558602;
    public static final int tv_info_input_commit = 2131558603;
    public static final int tv_dialog_msg = 2131558604;
    public static final int btn_dialog_confirm = 2131558605;
    public static final int tv_doctorInfoItem_date = 2131558606;
    public static final int tv_doctorInfoItem_week = 2131558607;
    public static final int tv_doctorInfoItem_timeFlag = 2131558608;
    public static final int tv_doctorInfoItem_appointment = 2131558609;
    /**
     * Names shared across layouts, such as v_bottom_line and tv_title, map to one value each. A
     * parent that holds several of them returns only the first match from a lookup.
     */
    public static final int v_bottom_line = 2131558610;
    public static final int ll_register_regiResSwitch = 2131558611;
    public static final int tv_register_regiResSwitch_text = 2131558612;
    public static final int iv_register_regiResSwitch_btn = 2131558613;
    public static final int tv_register_noRes = 2131558614;
    /**
     * In this group the remark-switch ids (2131558616 to 2131558618) come after
     * tv_register_doctorRemark (2131558615) even though they are listed above it.
     */
    public static final int ll_register_remarkSwitch = 2131558616;
    public static final int tv_register_remarkSwitch_text = 2131558617;
    public static final int iv_register_remarkSwitch_btn = 2131558618;
    public static final int tv_register_doctorRemark = 2131558615;
    public static final int tv_title = 2131558619;
    public static final int iv_doctorListItem_doctorPicture = 2131558620;
    public static final int tv_doctorListItem_doctorName = 2131558621;
    public static final int tv_doctorListItem_doctorClass = 2131558622;
    public static final int v_space_line1 = 2131558623;
    public static final int tv_doctorListItem_doctorExperience = 2131558624;
    public static final int tv_doctorListItem_appointment = 2131558625;
    public static final int tv_doctorWorkTime_workTime = 2131558626;
    public static final int tv_doctorWorkTime_appointmentTimes = 2131558627;
    public static final int iv_famousDocotrItem_doctorPicture = 2131558628;
    public static final int tv_famousDocotrItem_doctorName = 2131558629;
    public static final int tv_famousDocotrItem_doctorClass = 2131558630;
    public static final int tv_famousDocotrItem_hospitalAndDepartment = 2131558631;
    public static final int tv_famousDocotrItem_doctorExperience = 2131558632;
    public static final int ll_health_record_userLogin = 2131558633;
    public static final int btn_health_record_userLogin = 2131558634;
    public static final int ll_health_record_caLogin = 2131558635;
    public static final int edt_health_record_pin = 2131558636;
    public static final int btn_health_record_caLogin = 2131558637;
    public static final int btn_health_record_reset_pin = 2131558638;
    public static final int ll_health_record_ca_Regi = 2131558639;
    public static final int btn_health_record_caRegi = 2131558640;
    public static final int btn_health_record_find_id = 2131558641;
    /**
     * expandableListView, images and textViews are generic names. Any layout that declares them
     * receives these exact values.
     */
    public static final int expandableListView = 2131558642;
    public static final int ll_hospitalInfo_hospitalAddress = 2131558643;
    public static final int tv_hospitalInfo_hospitalAddress = 2131558644;
    public static final int tv_hospitalInfo_hospitalTel = 2131558645;
    public static final int lv_hospitalList_nearhospital = 2131558646;
    public static final int mapVi_hospitalMap_baiduMap = 2131558647;
    public static final int mv_main_fragment_imgDisplay = 2131558648;
    public static final int gv_main_fragment_functionList = 2131558649;
    public static final int plv_news_fragment_newsList = 2131558650;
    /**
     * The two password inputs have separate ids, which lets one screen find each of them without
     * confusion.
     */
    public static final int ic_psw_setting_first = 2131558651;
    public static final int ic_psw_setting_second = 2131558652;
    public static final int iv_personal_userPicture = 2131558653;
    public static final int tv_personal_userName = 2131558654;
    public static final int btn_personal_infoSetting = 2131558655;
    public static final int ll_personal_my_family = 2131558656;
    public static final int ll_personal_my_appo = 2131558657;
    public static final int ll_personal_my_doctor = 2131558658;
    public static final int ll_personal_message = 2131558659;
    public static final int ll_personal_setting_and_help = 2131558660;
    public static final int edt_userVerify_checkCode = 2131558661;
    public static final int btn_userVerify_request = 2131558662;
    public static final int edtTxt_phone_number_userPhoneNumber = 2131558663;
    public static final int chk_phone_number_agreement = 2131558664;
    public static final int tv_profile_nice = 2131558665;
    public static final int tv_profile_doctorExperience = 2131558666;
    public static final int tv_register_appointmentCost = 2131558667;
    public static final int lv_register_appointmentDate = 2131558668;
    public static final int lv_score_evaluation = 2131558669;
    public static final int lv_services_communication = 2131558670;
    public static final int tv_hospitalIntrofragment_hospitalIntro = 2131558671;
    public static final int iv_expand = 2131558672;
    public static final int tv_expandState = 2131558673;
    public static final int tv_ic_hint = 2131558674;
    public static final int edt_ic_input = 2131558675;
    public static final int ll_title_bar_back = 2131558676;
    public static final int ll_titleBar_other = 2131558677;
    public static final int btn_titleBar_next = 2131558678;
    public static final int tv_titleBar_title = 2131558679;
    public static final int tv_dept_list_name = 2131558680;
    public static final int tv_dept_list_num = 2131558681;
    public static final int images = 2131558682;
    public static final int textViews = 2131558683;
    public static final int ll_main_fragment_appoRegi = 2131558684;
    public static final int ll_main_fragment_illGuide = 2131558685;
    public static final int ll_main_fragment_myDoctor = 2131558686;
    public static final int tv_order_detail_patientName = 2131558687;
    /**
     * The item icon and enter-arrow ids sit above the top-space id in this list but hold larger
     * values, 2131558689 and 2131558690 against 2131558688.
     */
    public static final int iv_personal_fragment_item_icon = 2131558689;
    public static final int iv_personal_fragment_item_enter = 2131558690;
    public static final int v_personal_fragment_top_space = 2131558688;
    public static final int tv_personal_fragment_item_text = 2131558691;
    public static final int lv_item_tv = 2131558692;
    public static final int lv_item_tv_content = 2131558693;
    public static final int lv_item_iv_picture = 2131558694;
    public static final int iv_mainItem_functionPicture = 2131558695;
    public static final int tv_mainItem_desc = 2131558696;
    public static final int tv_mediReminder_patiName = 2131558697;
    public static final int tv_mediReminder_mediName = 2131558698;
    public static final int tv_mediReminder_freqInfo = 2131558699;
    public static final int btn_mediReminder_confirm = 2131558700;
    public static final int btn_mediReminder_updateRemind = 2131558701;
    /**
     * orderid, projectName, standard, quantity and price have no prefix, so they are package-wide
     * like the other bare names.
     */
    public static final int orderid = 2131558702;
    public static final int projectName = 2131558703;
    public static final int standard = 2131558704;
    public static final int quantity = 2131558705;
    public static final int price = 2131558706;
    public static final int iv_myDoctorItem_doctorPicture = 2131558707;
    public static final int tv_myDoctorItem_doctorName = 2131558708;
    public static final int tv_myDoctorItem_doctorRemark = 2131558709;
    public static final int iv_item_hospitalImg = 2131558710;
    public static final int tv_item_hospitalName = 2131558711;
    public static final int tv_item_hospitalAdr = 2131558712;
    public static final int tv_item_hospitalDistance = 2131558713;
    public static final int tv_item_hospitalLevel = 2131558714;
    public static final int tv_news_title = 2131558715;
    public static final int tv_news_typeName = 2131558716;
    public static final int tv_news_authorName = 2131558717;
    public static final int iv_news_picture = 2131558718;
    public static final int tv_pedometer_notificationMsg = 2131558719;
    public static final int tv_progressBar_fileName = 2131558720;
    public static final int tv_progressBar_progressPercent = 2131558721;
    public static final int tv_progressBar_progressBar = 2131558722;
    public static final int tv_orderDetaileItem_leftText = 2131558723;
    public static final int tv_orderDetaileItem_rightText = 2131558724;
    public static final int iv_orderDetaileItem_open = 2131558725;
    public static final int lv_order_detail_patients = 2131558726;
    public static final int tv_order_detail_cancel = 2131558727;
    public static final int tv_order_detail_add_patient = 2131558728;
    public static final int fl_inner = 2131558729;
    public static final int pull_to_refresh_image = 2131558730;
    public static final int pull_to_refresh_progress = 2131558731;
    /**
     * The sub-text id is 2131558733 and the main text id is 2131558732, the reverse of their
     * listed order.
     */
    public static final int pull_to_refresh_sub_text = 2131558733;
    public static final int pull_to_refresh_text = 2131558732;
    public static final int tv_reportItem_patiName = 2131558734;
    public static final int tv_reportItem_patiSex = 2131558735;
    public static final int tv_reportItem_patiAge = 2131558736;
    public static final int tv_reportItem_hospitalName = 2131558737;
    public static final int tv_reportItem_departmentName = 2131558738;
    public static final int tv_reportItem_reportDate = 2131558739;
    public static final int tv_scoreItem_date = 2131558740;
    public static final int tv_scoreItem_time = 2131558741;
    public static final int ratBar_scoreItem_class = 2131558742;
    public static final int tv_scoreItem_detail = 2131558743;
    public static final int tv_search_childItem_name = 2131558744;
    public static final int tv_search_childItem_title = 2131558745;
    public static final int tv_search_childItem_name2 = 2131558746;
    public static final int tv_search_childItem_title2 = 2131558747;
    public static final int tv_search_groupItem = 2131558748;
    public static final int tv_search_resultAmounts = 2131558749;
    public static final int iv_selectCityItem_selected = 2131558750;
    public static final int tv_selectCityItem_departmentname = 2131558751;
    public static final int imgBtn_selectCityItem_open = 2131558752;
    public static final int tv_selectCityItem_extra = 2131558753;
    public static final int iv_servicesItem_hospitalPicture = 2131558754;
    public static final int tv_servicesItem_cost = 2131558755;
    public static final int tv_servicesItem_communicationWay = 2131558756;
    public static final int tv_servicesItem_desc = 2131558757;
    /**
     * The minus, set and plus ids are three consecutive values. Even so, any handler must test
     * each field by name and not rely on their spacing.
     */
    public static final int tv_setMediReminder_minusTimes = 2131558758;
    public static final int tv_setMediReminder_setTimes = 2131558759;
    public static final int tv_setMediReminder_plusTimes = 2131558760;
    public static final int lv_setMedicationReminder_setTime = 2131558761;
    public static final int iv_systemInfoItem_picture = 2131558762;
    public static final int tv_systemInfoItem_createTime = 2131558763;
    public static final int tv_systemInfoItem_content = 2131558764;
    public static final int ad_image = 2131558765;
    public static final int umeng_common_icon_view = 2131558766;
    public static final int umeng_common_notification_controller = 2131558767;
    public static final int umeng_common_rich_notification_continue = 2131558768;
    public static final int umeng_common_rich_notification_cancel = 2131558769;
    public static final int umeng_common_notification = 2131558770;
    public static final int umeng_common_title = 2131558771;
    public static final int umeng_common_progress_text = 2131558772;
    public static final int umeng_common_progress_bar = 2131558773;
    public static final int umeng_update_frame = 2131558774;
    public static final int umeng_update_wifi_indicator = 2131558775;
    public static final int umeng_update_id_close = 2131558776;
    public static final int umeng_update_content = 2131558777;
    public static final int umeng_update_id_check = 2131558778;
    public static final int umeng_update_id_ok = 2131558779;
    public static final int umeng_update_id_cancel = 2131558780;
    public static final int umeng_update_id_ignore = 2131558781;
}
