package com.norrotro.app.patient;

/**
 * Resource IDs for the app's strings, as compile-time constants, so the Java compiler copies each
 * number into every class that reads it. A class built against an older copy of this table keeps
 * the old number until it is recompiled. A mismatch then shows a different string or fails the
 * lookup; it does not cause a compile error. Each value has the form 0xPPTTEEEE: PP is the package
 * byte, TT the type byte and EEEE the entry index. Because the fields are final, they can be used
 * as switch case labels.
 */
public final class R$string {
    /**
     * Entry 0x0006, not 0x0000. The six pull_to_refresh_ strings hold entries 0x0000 to 0x0005, so
     * the name-ordered run of entries starts here at 6.
     */
    public static final int AboutActivity_company_copyright = 0x7f070006;
    public static final int AboutActivity_company_detail = 0x7f070007;
    public static final int AboutActivity_company_name = 0x7f070008;
    public static final int AboutActivity_company_url = 0x7f070009;
    public static final int AboutActivity_company_url_desc = 0x7f07000a;
    public static final int AboutActivity_title = 0x7f07000b;
    public static final int AddFamilyActivity_addFailure = 0x7f07000c;
    public static final int AddFamilyActivity_addFamily = 0x7f07000d;
    public static final int AddFamilyActivity_addSuccess = 0x7f07000e;
    public static final int AddFamilyActivity_data_noChange = 0x7f07000f;
    public static final int AddFamilyActivity_deleteFailure = 0x7f070010;
    public static final int AddFamilyActivity_deleteSuccess = 0x7f070011;
    public static final int AddFamilyActivity_updateFailure = 0x7f070012;
    public static final int AddFamilyActivity_updateFamily = 0x7f070013;
    public static final int AddFamilyActivity_updateSuccess = 0x7f070014;
    public static final int AppointmentRegisterActivity_title = 0x7f070015;
    public static final int BestDepartMentActivity_title = 0x7f070016;
    /**
     * For example, 0x7f070017 splits into package 0x7f, type 0x07 and entry 0x0017 (23). The same
     * split holds for every field in this table.
     */
    public static final int CA_data_parser_to_jsonString_error = 0x7f070017;
    public static final int CA_login_failure = 0x7f070018;
    public static final int CA_login_pin = 0x7f070019;
    public static final int CA_login_success = 0x7f07001a;
    public static final int CA_old_user_can_not_find_id = 0x7f07001b;
    public static final int CA_platform_server_connect_error = 0x7f07001c;
    public static final int CA_platform_server_return_error = 0x7f07001d;
    public static final int CA_regi_failure_has_caId = 0x7f07001e;
    public static final int CA_regi_success = 0x7f07001f;
    public static final int CA_regi_success_commit_failure = 0x7f070020;
    public static final int CA_server_return_error = 0x7f070021;
    public static final int CA_user_cert_can_not_find = 0x7f070022;
    public static final int CA_user_cert_delete_success = 0x7f070023;
    public static final int CA_user_change_in_regi = 0x7f070024;
    public static final int CA_user_unRegi_CA = 0x7f070025;
    public static final int CA_web_login_code_info_error = 0x7f070026;
    public static final int CA_web_login_code_info_missing = 0x7f070027;
    public static final int CheckReportActivity_checkingProject = 0x7f070028;
    public static final int CheckReportActivity_checkingResult = 0x7f070029;
    public static final int CheckReportActivity_compare = 0x7f07002a;
    public static final int CheckReportActivity_sortID = 0x7f07002b;
    public static final int CheckReportActivity_standard = 0x7f07002c;
    public static final int CheckReportActivity_title = 0x7f07002d;
    public static final int CheckReportActivity_unit = 0x7f07002e;
    public static final int ClinicalName_key = 0x7f07002f;
    public static final int ContactDoctorActivity_tab_advantage = 0x7f070030;
    public static final int ContactDoctorActivity_tab_phone = 0x7f070031;
    public static final int ContactDoctorActivity_tab_picture = 0x7f070032;
    public static final int ContactDoctorActivity_tab_video = 0x7f070033;
    public static final int DeleteConfirm = 0x7f070034;
    public static final int Distance_less_than_thousand = 0x7f070035;
    public static final int Distance_more_than_thousand = 0x7f070036;
    public static final int DoctorInfoActivity_Ignore_Doctor = 0x7f070037;
    public static final int DoctorInfoActivity_Pay_attention_to_Doctor = 0x7f070038;
    public static final int DoctorInfoActivity_current_appointmentCount = 0x7f070039;
    public static final int DoctorInfoActivity_doctorFans = 0x7f07003a;
    public static final int DoctorInfoActivity_doctor_noFound = 0x7f07003b;
    public static final int DoctorInfoActivity_doctor_noRegiNumb = 0x7f07003c;
    public static final int DoctorInfoActivity_info1 = 0x7f07003d;
    public static final int DoctorInfoActivity_info2 = 0x7f07003e;
    /**
     * tab1 to tab4 are consecutive (0x3f to 0x42). The same caution applies: adding a tab name
     * that sorts between them breaks any code that adds an offset to tab1.
     */
    public static final int DoctorInfoActivity_tab1 = 0x7f07003f;
    public static final int DoctorInfoActivity_tab2 = 0x7f070040;
    public static final int DoctorInfoActivity_tab3 = 0x7f070041;
    public static final int DoctorInfoActivity_tab4 = 0x7f070042;
    public static final int DoctorListActivity_appointment = 0x7f070043;
    public static final int DoctorListActivity_noAppointment = 0x7f070044;
    public static final int DoctorListActivity_request_result_null = 0x7f070045;
    public static final int DoctorWorkTimeActivity_not_regiRes = 0x7f070046;
    public static final int DoctorWorkTimeActivity_regiRes = 0x7f070047;
    public static final int DoctorWorkTimeActivity_request_result_null = 0x7f070048;
    public static final int FamousDoctorActivity_city_noMore_Data = 0x7f070049;
    public static final int FamousDoctorActivity_nearHospital = 0x7f07004a;
    public static final int FamousDoctorActivity_recommendDoctor = 0x7f07004b;
    public static final int FamousDoctorActivity_searchByDepartment = 0x7f07004c;
    public static final int FamousDoctorActivity_searchByHospital = 0x7f07004d;
    public static final int FamousDoctorActivity_title = 0x7f07004e;
    /**
     * 0x7f07004f is entry 79 of the string type. The entry says nothing about the text; it only
     * marks the name's place in the generated order.
     */
    public static final int Fast_Click_Limit_Notice = 0x7f07004f;
    public static final int FindPasswordPhoneNumberFragment_err1 = 0x7f070050;
    public static final int HospitalInfoActivity_hospitalAddress = 0x7f070051;
    public static final int HospitalInfoActivity_hospitalClass = 0x7f070052;
    public static final int HospitalInfoActivity_nature = 0x7f070053;
    public static final int HospitalInfoActivity_remark = 0x7f070054;
    public static final int HospitalInfoActivity_telNum = 0x7f070055;
    public static final int HospitalInfoActivity_title = 0x7f070056;
    public static final int HospitalInfoActivity_type = 0x7f070057;
    public static final int HospitalInfoActivity_ybType = 0x7f070058;
    public static final int HospitalIntroFragment_hospital_item_close = 0x7f070059;
    public static final int HospitalIntroFragment_hospital_item_open = 0x7f07005a;
    public static final int HospitalIntroFragment_hospital_remark = 0x7f07005b;
    public static final int HospitalIntroFragment_hospital_role = 0x7f07005c;
    public static final int IntelligenceGuideActivity_title = 0x7f07005d;
    public static final int Intent_data_error = 0x7f07005e;
    public static final int LM_userUpdate_failure = 0x7f07005f;
    public static final int LM_userUpdate_success = 0x7f070060;
    public static final int LandActivity_account = 0x7f070061;
    public static final int LandActivity_account_hint = 0x7f070062;
    public static final int LandActivity_cipher = 0x7f070063;
    public static final int LandActivity_cipher_hint = 0x7f070064;
    public static final int LandActivity_err0 = 0x7f070065;
    public static final int LandActivity_err1 = 0x7f070066;
    public static final int LandActivity_forgetpassword = 0x7f070067;
    public static final int LandActivity_land = 0x7f070068;
    public static final int LandActivity_register = 0x7f070069;
    public static final int LandActivity_title = 0x7f07006a;
    public static final int Location_unKnowPosition = 0x7f07006b;
    public static final int MainActivity_HealthRecordFragment_caLogin_notice = 0x7f07006c;
    public static final int MainActivity_HealthRecordFragment_caRegi = 0x7f07006d;
    public static final int MainActivity_HealthRecordFragment_caRegi_notice = 0x7f07006e;
    public static final int MainActivity_HealthRecordFragment_enter = 0x7f07006f;
    public static final int MainActivity_HealthRecordFragment_find_id = 0x7f070070;
    public static final int MainActivity_HealthRecordFragment_qrCode = 0x7f070071;
    public static final int MainActivity_HealthRecordFragment_qrCode_no_info = 0x7f070072;
    public static final int MainActivity_HealthRecordFragment_reset_pin = 0x7f070073;
    public static final int MainActivity_HealthRecordFragment_title = 0x7f070074;
    public static final int MainActivity_HealthRecordFragment_userLogin = 0x7f070075;
    public static final int MainActivity_HealthRecordFragment_userLogin_notice = 0x7f070076;
    public static final int MainActivity_Intelligence_guide_title = 0x7f070077;
    public static final int MainActivity_MainFragment_title = 0x7f070078;
    public static final int MainActivity_NewsFragment_title = 0x7f070079;
    public static final int MainActivity_PeopleServiceFragment_title = 0x7f07007a;
    public static final int MainActivity_PersonalFragment_appo = 0x7f07007b;
    public static final int MainActivity_PersonalFragment_doctor = 0x7f07007c;
    public static final int MainActivity_PersonalFragment_family = 0x7f07007d;
    public static final int MainActivity_PersonalFragment_infoSetting = 0x7f07007e;
    public static final int MainActivity_PersonalFragment_message = 0x7f07007f;
    public static final int MainActivity_PersonalFragment_setting_and_help = 0x7f070080;
    public static final int MainActivity_PersonalFragment_toLogin = 0x7f070081;
    public static final int MainActivity_PersonalFragment_unLogin = 0x7f070082;
    /**
     * err1 to err7 run from 0x7f070083 to 0x7f070089 with no gaps. That run is a result of
     * sorting, not a guarantee, so look each one up by name.
     */
    public static final int MainActivity_err1 = 0x7f070083;
    public static final int MainActivity_err2 = 0x7f070084;
    public static final int MainActivity_err3 = 0x7f070085;
    public static final int MainActivity_err4 = 0x7f070086;
    public static final int MainActivity_err5 = 0x7f070087;
    public static final int MainActivity_err6 = 0x7f070088;
    public static final int MainActivity_err7 = 0x7f070089;
    public static final int MainActivity_exit_prompt = 0x7f07008a;
    /**
     * item1 to item8 hold the consecutive values 0x7f07008b to 0x7f070092 only because their names
     * sort next to each other. A name such as item10 would sort between item1 and item2 in ASCII
     * order and take the number after item1. That would move every later entry, so code must not
     * count from item1 to reach the others.
     */
    public static final int MainActivity_gridView_item1 = 0x7f07008b;
    public static final int MainActivity_gridView_item2 = 0x7f07008c;
    public static final int MainActivity_gridView_item3 = 0x7f07008d;
    public static final int MainActivity_gridView_item4 = 0x7f07008e;
    public static final int MainActivity_gridView_item5 = 0x7f07008f;
    public static final int MainActivity_gridView_item6 = 0x7f070090;
    public static final int MainActivity_gridView_item7 = 0x7f070091;
    public static final int MainActivity_gridView_item8 = 0x7f070092;
    public static final int MainActivity_menu_appo_regi = 0x7f070093;
    public static final int MainActivity_menu_health_record = 0x7f070094;
    public static final int MainActivity_menu_intelligence_guide = 0x7f070095;
    public static final int MainActivity_menu_people_service = 0x7f070096;
    public static final int MainActivity_menu_personal_center = 0x7f070097;
    public static final int MainActivity_menu_popular_science = 0x7f070098;
    public static final int MainActivity_title = 0x7f070099;
    public static final int MyAppointActivity_confirm = 0x7f07009a;
    public static final int MyAppointActivity_cost = 0x7f07009b;
    public static final int MyAppointActivity_doctorClass = 0x7f07009c;
    public static final int MyAppointActivity_doctorName = 0x7f07009d;
    public static final int MyAppointActivity_hospitalName = 0x7f07009e;
    public static final int MyAppointActivity_isCancelOrder = 0x7f07009f;
    public static final int MyAppointActivity_isFalse = 0x7f0700a0;
    public static final int MyAppointActivity_isTrue = 0x7f0700a1;
    public static final int MyAppointActivity_order = 0x7f0700a2;
    public static final int MyAppointActivity_orderNo = 0x7f0700a3;
    public static final int MyAppointActivity_orderState = 0x7f0700a4;
    public static final int MyAppointActivity_paid = 0x7f0700a5;
    public static final int MyAppointActivity_patiName = 0x7f0700a6;
    public static final int MyAppointActivity_patiName_departName = 0x7f0700a7;
    public static final int MyAppointActivity_pay = 0x7f0700a8;
    public static final int MyAppointActivity_seeDoctorTime = 0x7f0700a9;
    public static final int MyAppointActivity_undopay = 0x7f0700aa;
    public static final int MyAppointActivity_warmingNotice = 0x7f0700ab;
    public static final int MyConsumptionActivity_amountOfPayment = 0x7f0700ac;
    public static final int MyConsumptionActivity_choosePayWay = 0x7f0700ad;
    public static final int MyFamilyActivity_count_limit = 0x7f0700ae;
    public static final int NearHospitalActivity_near_no_hospital = 0x7f0700af;
    public static final int NearHospitalActivity_title = 0x7f0700b0;
    public static final int OrderDetailActivity_appointmentCost = 0x7f0700b1;
    public static final int OrderDetailActivity_confirm = 0x7f0700b2;
    public static final int OrderDetailActivity_data_can_not_commit = 0x7f0700b3;
    public static final int OrderDetailActivity_data_no_exist = 0x7f0700b4;
    public static final int OrderDetailActivity_default = 0x7f0700b5;
    public static final int OrderDetailActivity_department = 0x7f0700b6;
    public static final int OrderDetailActivity_doctor = 0x7f0700b7;
    public static final int OrderDetailActivity_doctorClass = 0x7f0700b8;
    public static final int OrderDetailActivity_family_infoUnComplete = 0x7f0700b9;
    public static final int OrderDetailActivity_family_noPatiID = 0x7f0700ba;
    public static final int OrderDetailActivity_hospital = 0x7f0700bb;
    public static final int OrderDetailActivity_paitent = 0x7f0700bc;
    public static final int OrderDetailActivity_payWay = 0x7f0700bd;
    public static final int OrderDetailActivity_title = 0x7f0700be;
    public static final int OrderDetailActivity_visitTime = 0x7f0700bf;
    public static final int OrderDetailActivity_wangying = 0x7f0700c0;
    public static final int OrderDetailActivity_weixin = 0x7f0700c1;
    public static final int OrderDetailActivity_zhifubao = 0x7f0700c2;
    /**
     * Outside the pull_to_refresh_ block, entries rise with the names in plain ASCII order, so
     * capitals come before lower case. PasswordOldFragment_ follows OrderDetailActivity_ and comes
     * before PatiApp_.
     */
    public static final int PasswordOldFragment_err0 = 0x7f0700c3;
    public static final int PasswordOldFragment_err1 = 0x7f0700c4;
    public static final int PasswordOldFragment_oldPassword = 0x7f0700c5;
    public static final int PasswordOldFragment_oldPassword_hint = 0x7f0700c6;
    public static final int PasswordOldFragment_title = 0x7f0700c7;
    public static final int PatiApp_LoginManager_LAND_FAIL = 0x7f0700c8;
    public static final int PatiApp_LoginManager_LAND_SUCCESS = 0x7f0700c9;
    public static final int PatiApp_LoginManager_UNLAND = 0x7f0700ca;
    /**
     * PatiApp_Search sorts before PatiApp_WXtoken and PatiApp_addFamily because capital letters
     * sort below lower case. Names that differ only in letter case after a shared prefix are not
     * grouped together.
     */
    public static final int PatiApp_Search = 0x7f0700cb;
    public static final int PatiApp_WXtoken = 0x7f0700cc;
    public static final int PatiApp_addFamily = 0x7f0700cd;
    public static final int PatiApp_addMediReminder = 0x7f0700ce;
    public static final int PatiApp_addUser = 0x7f0700cf;
    public static final int PatiApp_appo_commitRegiOrder = 0x7f0700d0;
    public static final int PatiApp_appo_getAppoDoctorSchema = 0x7f0700d1;
    public static final int PatiApp_appo_getAppoDoctorSchemaOnday = 0x7f0700d2;
    public static final int PatiApp_appo_getDeptInfo = 0x7f0700d3;
    public static final int PatiApp_appo_getDepts = 0x7f0700d4;
    public static final int PatiApp_appo_getDoctorInfo = 0x7f0700d5;
    public static final int PatiApp_appo_getDoctorScoreByDoctorID = 0x7f0700d6;
    public static final int PatiApp_appo_getHospitalInfo = 0x7f0700d7;
    public static final int PatiApp_appo_getHospitals = 0x7f0700d8;
    public static final int PatiApp_appo_getRegiDoctor = 0x7f0700d9;
    public static final int PatiApp_cancelAppo = 0x7f0700da;
    public static final int PatiApp_changePassword = 0x7f0700db;
    public static final int PatiApp_checkPhoneNumber = 0x7f0700dc;
    public static final int PatiApp_confirmMediReminder = 0x7f0700dd;
    public static final int PatiApp_deleteFamily = 0x7f0700de;
    public static final int PatiApp_deleteMediReminder = 0x7f0700df;
    public static final int PatiApp_familyList = 0x7f0700e0;
    public static final int PatiApp_getAreaList = 0x7f0700e1;
    public static final int PatiApp_getCityList = 0x7f0700e2;
    public static final int PatiApp_getCityListByPrvinceID = 0x7f0700e3;
    public static final int PatiApp_getDeptListByClinical = 0x7f0700e4;
    public static final int PatiApp_getInfoList = 0x7f0700e5;
    public static final int PatiApp_getMediReminder = 0x7f0700e6;
    public static final int PatiApp_getMediReminderList = 0x7f0700e7;
    public static final int PatiApp_getProvinceList = 0x7f0700e8;
    public static final int PatiApp_getRecommendDoctor = 0x7f0700e9;
    public static final int PatiApp_getSystemInfo = 0x7f0700ea;
    public static final int PatiApp_getUserAppointList = 0x7f0700eb;
    public static final int PatiApp_lockRegiInfo = 0x7f0700ec;
    public static final int PatiApp_login = 0x7f0700ed;
    public static final int PatiApp_modifyFamily = 0x7f0700ee;
    public static final int PatiApp_myFamily = 0x7f0700ef;
    public static final int PatiApp_personalInfo = 0x7f0700f0;
    public static final int PatiApp_problemGuide = 0x7f0700f1;
    public static final int PatiApp_problemGuide_return = 0x7f0700f2;
    public static final int PatiApp_report = 0x7f0700f3;
    public static final int PatiApp_sendMessage = 0x7f0700f4;
    public static final int PatiApp_setNewPwd = 0x7f0700f5;
    public static final int PatiApp_the_last_version = 0x7f0700f6;
    public static final int PatiApp_today_commitRegiOrder = 0x7f0700f7;
    public static final int PatiApp_today_getDeptInfo = 0x7f0700f8;
    public static final int PatiApp_today_getDepts = 0x7f0700f9;
    public static final int PatiApp_today_getDoctorInfo = 0x7f0700fa;
    public static final int PatiApp_today_getDoctorScoreByDoctorID = 0x7f0700fb;
    public static final int PatiApp_today_getHospitalInfo = 0x7f0700fc;
    public static final int PatiApp_today_getHospitals = 0x7f0700fd;
    public static final int PatiApp_today_getNearHospitals = 0x7f0700fe;
    public static final int PatiApp_today_getRegiDoctor = 0x7f0700ff;
    public static final int PatiApp_today_getRegiDoctorSchema = 0x7f070100;
    public static final int PatiApp_unLockRegiInfo = 0x7f070101;
    public static final int PatiApp_updateMediReminder = 0x7f070102;
    public static final int PatiApp_userAddDoctor = 0x7f070103;
    public static final int PatiApp_userDelectDoctor = 0x7f070104;
    public static final int PatiApp_userDoctors = 0x7f070105;
    public static final int PatiApp_userInfoUpdate = 0x7f070106;
    public static final int PedometerActivity_calories = 0x7f070107;
    public static final int PedometerActivity_currentStep = 0x7f070108;
    public static final int PedometerActivity_step = 0x7f070109;
    public static final int PedometerActivity_target = 0x7f07010a;
    public static final int PedometerActivity_title = 0x7f07010b;
    public static final int PersonalCenterActivity_CA_cert_clear = 0x7f07010c;
    public static final int PersonalCenterActivity_CA_code = 0x7f07010d;
    public static final int PersonalCenterActivity_CA_old_user = 0x7f07010e;
    public static final int PersonalCenterActivity_appointDetail = 0x7f07010f;
    public static final int PersonalCenterActivity_familyMember = 0x7f070110;
    public static final int PersonalCenterActivity_healthTool = 0x7f070111;
    public static final int PersonalCenterActivity_message = 0x7f070112;
    public static final int PersonalCenterActivity_myAccount = 0x7f070113;
    public static final int PersonalCenterActivity_myAppoint = 0x7f070114;
    public static final int PersonalCenterActivity_myComment = 0x7f070115;
    public static final int PersonalCenterActivity_myConsumDetail = 0x7f070116;
    public static final int PersonalCenterActivity_myConsumption = 0x7f070117;
    public static final int PersonalCenterActivity_myDoctor = 0x7f070118;
    public static final int PersonalCenterActivity_myFamily = 0x7f070119;
    public static final int PersonalCenterActivity_settings = 0x7f07011a;
    public static final int PersonalCenterActivity_tucao = 0x7f07011b;
    public static final int PersonalCenterActivity_yourname = 0x7f07011c;
    public static final int PersonalInfoModifyActivity_address = 0x7f07011d;
    public static final int PersonalInfoModifyActivity_birth = 0x7f07011e;
    public static final int PersonalInfoModifyActivity_birthday_err = 0x7f07011f;
    public static final int PersonalInfoModifyActivity_bloodType = 0x7f070120;
    public static final int PersonalInfoModifyActivity_bloodtype_choose = 0x7f070121;
    public static final int PersonalInfoModifyActivity_cardNum = 0x7f070122;
    public static final int PersonalInfoModifyActivity_cardType = 0x7f070123;
    public static final int PersonalInfoModifyActivity_cardType_choose = 0x7f070124;
    public static final int PersonalInfoModifyActivity_image_choose = 0x7f070125;
    public static final int PersonalInfoModifyActivity_job = 0x7f070126;
    public static final int PersonalInfoModifyActivity_job_choose = 0x7f070127;
    public static final int PersonalInfoModifyActivity_marital_status_choose = 0x7f070128;
    public static final int PersonalInfoModifyActivity_marriage = 0x7f070129;
    public static final int PersonalInfoModifyActivity_name = 0x7f07012a;
    public static final int PersonalInfoModifyActivity_phone = 0x7f07012b;
    public static final int PersonalInfoModifyActivity_picture = 0x7f07012c;
    public static final int PersonalInfoModifyActivity_place = 0x7f07012d;
    public static final int PersonalInfoModifyActivity_sex = 0x7f07012e;
    public static final int PersonalInfoModifyActivity_sex_choose = 0x7f07012f;
    public static final int PersonalInfoModifyActivity_sex_err = 0x7f070130;
    public static final int PersonalInfoModifyActivity_title = 0x7f070131;
    public static final int PersonalInfoModifyActivity_ybCard = 0x7f070132;
    public static final int PhoneNumberFragment_account = 0x7f070133;
    public static final int PhoneNumberFragment_err0 = 0x7f070134;
    public static final int PhoneNumberFragment_title = 0x7f070135;
    public static final int PhoneNumberFragment_user_agreement = 0x7f070136;
    public static final int ProfileFragment_Nice = 0x7f070137;
    public static final int ProfileFragment_data_null = 0x7f070138;
    public static final int ProfileFragment_doctorExperience = 0x7f070139;
    public static final int ProfileFragment_doctorWorkPlan = 0x7f07013a;
    public static final int ProfileFragment_res_null = 0x7f07013b;
    public static final int RegisterFragment_Feasible = 0x7f07013c;
    public static final int RegisterFragment_appointment = 0x7f07013d;
    public static final int RegisterFragment_cost = 0x7f07013e;
    public static final int RegisterFragment_date = 0x7f07013f;
    public static final int RegisterFragment_doctor_not_appo = 0x7f070140;
    public static final int RegisterFragment_get_personalInfo_err = 0x7f070141;
    public static final int RegisterFragment_inFeasible = 0x7f070142;
    public static final int RegisterFragment_infoUnComplete = 0x7f070143;
    public static final int RegisterFragment_person_birthday = 0x7f070144;
    public static final int RegisterFragment_person_cardType = 0x7f070145;
    /**
     * RegisterFragment_person_cardType1 directly follows cardType (0x7f070145, 0x7f070146). The
     * two are separate entries, and neither value can be derived from the other.
     */
    public static final int RegisterFragment_person_cardType1 = 0x7f070146;
    public static final int RegisterFragment_person_name = 0x7f070147;
    public static final int RegisterFragment_person_phoneNum = 0x7f070148;
    public static final int RegisterFragment_person_phoneNum_length = 0x7f070149;
    public static final int RegisterFragment_person_sex = 0x7f07014a;
    public static final int RegisterFragment_unit = 0x7f07014b;
    public static final int RegisterPhoneNumberFragment_err1 = 0x7f07014c;
    public static final int RegisterPhoneNumberFragment_err2 = 0x7f07014d;
    public static final int RegisterPhoneNumberFragment_err3 = 0x7f07014e;
    public static final int Reminder = 0x7f07014f;
    public static final int ReportActivity_checkReport = 0x7f070150;
    public static final int ReportActivity_patiAge = 0x7f070151;
    public static final int ReportActivity_patiName = 0x7f070152;
    public static final int ReportActivity_patiSex = 0x7f070153;
    public static final int ReportActivity_reportTime = 0x7f070154;
    public static final int ReportActivity_testReport = 0x7f070155;
    public static final int ReportActivity_title = 0x7f070156;
    public static final int SceneRegisterActivity_title = 0x7f070157;
    public static final int ScoreFragment_evaluationTime = 0x7f070158;
    public static final int SearchActivity_button_search = 0x7f070159;
    public static final int SearchActivity_def_search_result_count = 0x7f07015a;
    public static final int SearchActivity_diseaseGroup = 0x7f07015b;
    public static final int SearchActivity_doctorGroup = 0x7f07015c;
    public static final int SearchActivity_edit_hint = 0x7f07015d;
    public static final int SearchActivity_hospitalGroup = 0x7f07015e;
    public static final int SearchActivity_search_result_count = 0x7f07015f;
    public static final int SelectCityActivity_currentLocation = 0x7f070160;
    public static final int SelectCityActivity_title = 0x7f070161;
    /**
     * Server_ sorts before ServicesFragment_ because 'r' (0x72) is below 'v' (0x76). Entries 0x162
     * to 0x179 make up the whole Server_ run.
     */
    public static final int Server_UnConnect = 0x7f070162;
    public static final int Server_addDoctor_error = 0x7f070163;
    public static final int Server_addOrder_error = 0x7f070164;
    public static final int Server_delDoctor_error = 0x7f070165;
    public static final int Server_delOrderFail_error = 0x7f070166;
    public static final int Server_getAreaData_error = 0x7f070167;
    public static final int Server_getCityData_error = 0x7f070168;
    public static final int Server_getDeptData_error = 0x7f070169;
    public static final int Server_getFamiliesInfo_error = 0x7f07016a;
    public static final int Server_getFamilyForChange_error = 0x7f07016b;
    public static final int Server_getHospitalData_error = 0x7f07016c;
    public static final int Server_getHospitalInfo_error = 0x7f07016d;
    public static final int Server_getMediRemindDtls_error = 0x7f07016e;
    public static final int Server_getMediReminds_error = 0x7f07016f;
    public static final int Server_getMyDoctors_error = 0x7f070170;
    public static final int Server_getMyFamilies_error = 0x7f070171;
    public static final int Server_getPageData_no_more = 0x7f070172;
    public static final int Server_getPersonInfo_error = 0x7f070173;
    public static final int Server_getProvinceData_error = 0x7f070174;
    public static final int Server_getReportList_error = 0x7f070175;
    public static final int Server_noDoctorSchema_error = 0x7f070176;
    public static final int Server_unDecodeDeptName_error = 0x7f070177;
    public static final int Server_userData_error = 0x7f070178;
    public static final int Server_userFamily_error = 0x7f070179;
    public static final int ServicesFragment_pictureAndText = 0x7f07017a;
    public static final int ServicesFragment_pictureAndTextDesc = 0x7f07017b;
    public static final int ServicesFragment_telephone = 0x7f07017c;
    public static final int ServicesFragment_telephoneDesc = 0x7f07017d;
    public static final int ServicesFragment_unitOfMonth = 0x7f07017e;
    public static final int ServicesFragment_unitOfTiems = 0x7f07017f;
    public static final int ServicesFragment_video = 0x7f070180;
    public static final int ServicesFragment_videoDesc = 0x7f070181;
    public static final int SettingActivity_about = 0x7f070182;
    public static final int SettingActivity_changePassword = 0x7f070183;
    public static final int SettingActivity_checkUpdate = 0x7f070184;
    public static final int SettingActivity_exit = 0x7f070185;
    public static final int SettingActivity_exitToLand = 0x7f070186;
    public static final int SettingActivity_feedback = 0x7f070187;
    public static final int SettingActivity_has_new_version = 0x7f070188;
    public static final int SettingActivity_messagesReceive = 0x7f070189;
    public static final int SettingActivity_title = 0x7f07018a;
    public static final int SettingActivity_update_conn_err = 0x7f07018b;
    public static final int SettingActivity_update_listener = 0x7f07018c;
    public static final int SettingActivity_update_no_wifi = 0x7f07018d;
    public static final int SplashActivity_enter = 0x7f07018e;
    public static final int SplashActivity_version = 0x7f07018f;
    public static final int SystemInfoActivity_title = 0x7f070190;
    /**
     * The UM-prefixed names sort among the capitals, far from the umeng_common_ names near the
     * end. Names that look related can sit far apart in this table.
     */
    public static final int UMAppUpdate = 0x7f070191;
    public static final int UMBreak_Network = 0x7f070192;
    public static final int UMDialog_InstallAPK = 0x7f070193;
    public static final int UMGprsCondition = 0x7f070194;
    public static final int UMIgnore = 0x7f070195;
    public static final int UMNewVersion = 0x7f070196;
    public static final int UMNotNow = 0x7f070197;
    public static final int UMTargetSize = 0x7f070198;
    public static final int UMToast_IsUpdating = 0x7f070199;
    public static final int UMUpdateCheck = 0x7f07019a;
    public static final int UMUpdateContent = 0x7f07019b;
    public static final int UMUpdateNow = 0x7f07019c;
    public static final int UMUpdateSize = 0x7f07019d;
    public static final int UMUpdateTitle = 0x7f07019e;
    public static final int UserPasswordFragment_confirm_password = 0x7f07019f;
    public static final int UserPasswordFragment_confirm_password_hint = 0x7f0701a0;
    public static final int UserPasswordFragment_err1 = 0x7f0701a1;
    public static final int UserPasswordFragment_err2 = 0x7f0701a2;
    public static final int UserPasswordFragment_err3 = 0x7f0701a3;
    public static final int UserPasswordFragment_password = 0x7f0701a4;
    public static final int UserPasswordFragment_password_hint = 0x7f0701a5;
    public static final int UserPasswordFragment_password_new = 0x7f0701a6;
    public static final int UserPasswordFragment_title1 = 0x7f0701a7;
    public static final int UserPasswordFragment_title2 = 0x7f0701a8;
    /**
     * UserValidation_ and UserVerifyFragment_ come before User_Data because 'V' (0x56) sorts below
     * '_' (0x5f). So the User_ group starts at 0x7f0701b4, after the UserV names.
     */
    public static final int UserValidation_err1 = 0x7f0701a9;
    public static final int UserValidation_err2 = 0x7f0701aa;
    public static final int UserVerifyFragment_checkCode = 0x7f0701ab;
    public static final int UserVerifyFragment_checkCode_get = 0x7f0701ac;
    public static final int UserVerifyFragment_checkCode_hint = 0x7f0701ad;
    public static final int UserVerifyFragment_err0 = 0x7f0701ae;
    public static final int UserVerifyFragment_err1 = 0x7f0701af;
    public static final int UserVerifyFragment_err2 = 0x7f0701b0;
    public static final int UserVerifyFragment_requestAgain = 0x7f0701b1;
    public static final int UserVerifyFragment_restart = 0x7f0701b2;
    public static final int UserVerifyFragment_title = 0x7f0701b3;
    /**
     * User_Data to User_unLogin_info (0x1b4 to 0x1bb) are string IDs like every other field here.
     * Their type byte is 0x07, the same as the other fields, so code that reads them with a string
     * lookup gets this table's entries.
     */
    public static final int User_Data = 0x7f0701b4;
    public static final int User_First_Boot = 0x7f0701b5;
    public static final int User_Password = 0x7f0701b6;
    public static final int User_PhoneNumber = 0x7f0701b7;
    public static final int User_Select_City = 0x7f0701b8;
    public static final int User_Select_CityID = 0x7f0701b9;
    public static final int User_Setting_messagesReceive = 0x7f0701ba;
    public static final int User_unLogin_info = 0x7f0701bb;
    /**
     * The first lower-case name, at entry 0x1bc. Every name from here to the end starts with a
     * lower-case letter, and their entries run on without a gap from the upper-case ones.
     */
    public static final int addMediFailure = 0x7f0701bc;
    public static final int addMediRemind = 0x7f0701bd;
    public static final int addMediSuccess = 0x7f0701be;
    /**
     * The app_name entry is 0x7f0701bf. Like every other value here, it comes from name order and
     * not from any special place.
     */
    public static final int app_name = 0x7f0701bf;
    public static final int appoint_failed_cause_by = 0x7f0701c0;
    public static final int appoint_failed_no_reason = 0x7f0701c1;
    public static final int appoint_failed_reason = 0x7f0701c2;
    public static final int appoint_notice = 0x7f0701c3;
    public static final int appoint_order_doctor = 0x7f0701c4;
    public static final int appoint_order_id = 0x7f0701c5;
    public static final int appoint_order_patient = 0x7f0701c6;
    public static final int appoint_order_time = 0x7f0701c7;
    public static final int appoint_result = 0x7f0701c8;
    public static final int appoint_result_failed = 0x7f0701c9;
    public static final int appoint_result_home = 0x7f0701ca;
    public static final int appoint_result_orderInfo = 0x7f0701cb;
    public static final int appoint_result_order_list = 0x7f0701cc;
    public static final int appoint_result_success = 0x7f0701cd;
    public static final int appoint_tips = 0x7f0701ce;
    public static final int can_not_find_version_name = 0x7f0701cf;
    public static final int chooseMediPati = 0x7f0701d0;
    public static final int isMediConfirm = 0x7f0701d1;
    public static final int mediConform = 0x7f0701d2;
    public static final int mediDay = 0x7f0701d3;
    public static final int mediFreq = 0x7f0701d4;
    public static final int mediNoMore = 0x7f0701d5;
    public static final int mediNoMoreLess = 0x7f0701d6;
    public static final int mediPerWithDay = 0x7f0701d7;
    public static final int mediReminder = 0x7f0701d8;
    public static final int mediReminderActivity_freqInfo = 0x7f0701d9;
    public static final int mediReminderActivity_medicineName = 0x7f0701da;
    public static final int mediReminderActivity_name = 0x7f0701db;
    /**
     * mediTi sorts before mediTimes because it is a prefix of it. Both sort after
     * mediReminderActivity_ because 'T' is above 'R', and before medicationPeriod because 'T' is
     * below 'c'.
     */
    public static final int mediTi = 0x7f0701dc;
    public static final int mediTimes = 0x7f0701dd;
    public static final int medicationPeriod = 0x7f0701de;
    public static final int medicationReminderDays = 0x7f0701df;
    public static final int medicationReminderTime = 0x7f0701e0;
    public static final int pedometer = 0x7f0701e1;
    public static final int phoneNumberFragment_err1 = 0x7f0701e2;
    /**
     * These three from_bottom labels are listed before the plain labels but hold higher entries (3
     * to 5) than the plain ones (0 to 2). The order of fields in this file follows the names; the
     * numbers for this block do not. Read the value, not the position.
     */
    public static final int pull_to_refresh_from_bottom_pull_label = 0x7f070003;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f070004;
    public static final int pull_to_refresh_from_bottom_release_label = 0x7f070005;
    /**
     * 0x7f070000 is the lowest entry in this type. Together with the other five pull_to_refresh_
     * fields, it is the only break in the name-to-number order of this table.
     */
    public static final int pull_to_refresh_pull_label = 0x7f070000;
    public static final int pull_to_refresh_refreshing_label = 0x7f070001;
    public static final int pull_to_refresh_release_label = 0x7f070002;
    /**
     * tb_munion_tip_download_prefix sorts between pull_to_refresh_ and titlebar_ ('b' is below
     * 'i'). That is why it holds 0x1e3, directly after phoneNumberFragment_err1's 0x1e2 once the
     * pull_to_refresh_ block is set aside.
     */
    public static final int tb_munion_tip_download_prefix = 0x7f0701e3;
    /**
     * titlebar_Cancel comes before titlebar_add because 'C' (0x43) sorts below 'a' (0x61). The
     * titlebar_ entries run from 0x1e4 to 0x1f1.
     */
    public static final int titlebar_Cancel = 0x7f0701e4;
    public static final int titlebar_add = 0x7f0701e5;
    public static final int titlebar_back = 0x7f0701e6;
    public static final int titlebar_complete = 0x7f0701e7;
    public static final int titlebar_exit = 0x7f0701e8;
    public static final int titlebar_introduction = 0x7f0701e9;
    public static final int titlebar_lication = 0x7f0701ea;
    public static final int titlebar_list = 0x7f0701eb;
    public static final int titlebar_main = 0x7f0701ec;
    public static final int titlebar_map = 0x7f0701ed;
    public static final int titlebar_next = 0x7f0701ee;
    public static final int titlebar_person = 0x7f0701ef;
    public static final int titlebar_register = 0x7f0701f0;
    public static final int titlebar_save = 0x7f0701f1;
    /**
     * The umeng_common_ entries run from 0x1f2 to 0x200. They follow the same package and type
     * bytes as the app's own names, so one lookup path serves both.
     */
    public static final int umeng_common_action_cancel = 0x7f0701f2;
    public static final int umeng_common_action_continue = 0x7f0701f3;
    public static final int umeng_common_action_info_exist = 0x7f0701f4;
    public static final int umeng_common_action_pause = 0x7f0701f5;
    public static final int umeng_common_download_failed = 0x7f0701f6;
    public static final int umeng_common_download_finish = 0x7f0701f7;
    public static final int umeng_common_download_notification_prefix = 0x7f0701f8;
    public static final int umeng_common_icon = 0x7f0701f9;
    public static final int umeng_common_info_interrupt = 0x7f0701fa;
    public static final int umeng_common_network_break_alert = 0x7f0701fb;
    public static final int umeng_common_patch_finish = 0x7f0701fc;
    public static final int umeng_common_pause_notification_prefix = 0x7f0701fd;
    public static final int umeng_common_silent_download_finish = 0x7f0701fe;
    public static final int umeng_common_start_download_notification = 0x7f0701ff;
    public static final int umeng_common_start_patch_notification = 0x7f070200;
    /**
     * The last three names sort after umeng_ because 'p' is above 'm'. They hold the highest
     * entries, 0x201 to 0x203.
     */
    public static final int updateMediFailure = 0x7f070201;
    public static final int updateMediRemind = 0x7f070202;
    /**
     * 0x7f070203 is the top value. Entries 0x000 through 0x203 are all used exactly once, so this
     * type holds 516 strings (0x203 + 1) and no two fields share a number. IDs come from the build
     * tools, not from source. Do not store these numbers across builds; store the name and resolve
     * it at run time.
     */
    public static final int updateMediSuccess = 0x7f070203;
}
