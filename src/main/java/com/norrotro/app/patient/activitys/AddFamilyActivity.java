/*
 * Creates a family member record, or edits an existing one when a family ID extra is present. Each
 * row opens an input dialog, a single-choice dialog or a date picker that is given its target
 * TextView, so the TextViews hold the form state. On submit, the trimmed texts are copied into a
 * MyFamily and validated. The record is then saved through UserSession.ensureLogin; for the first
 * card type, the card number goes through IdCardValidator first and its callback takes over.
 * Package-level members let same-package callback classes fill the form or save.
 */
package com.norrotro.app.patient.activitys;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.activitys.base.CommonHintTitleBarFragmentActivity;
import com.norrotro.app.patient.application.UserSession;
import com.norrotro.app.patient.fragment.InputDialogFragment;
import com.norrotro.app.patient.fragment.InputFieldConfig;
import com.norrotro.app.patient.fragment.InputType;
import com.norrotro.app.patient.model.MyFamily;
import com.norrotro.app.patient.view.NoStopDatePickerDialog;

import java.io.ByteArrayOutputStream;
import java.util.Calendar;

import util2.IdCardValidator;
import util2.ToastUtils;

/**
 * 家庭成员添加、修改界面
 */
public class AddFamilyActivity extends CommonHintTitleBarFragmentActivity implements View.OnClickListener {

    /**
     * 要编辑（修改）的健康档案ID
     */
    public static final String EXTRA_FAMILY_ID = "familyID";
    public static final String EXTRA_NEW_ID_CARD = "new_family_idCardNum";

    /**
     * Request codes for onActivityResult: a picked image is sent to the crop action, and the crop
     * result is decoded into the photo view.
     */
    public static final int REQUEST_PICK_PHOTO = 5;
    public static final int REQUEST_CROP = 6;

    private ImageView photoView;

    private TextView nameView;
    /**
     * Package-visible, as are cardNumView, birthdayView and the record fields below, so classes in
     * this package can reach them.
     */
    TextView sexView;
    private TextView cardTypeView;
    TextView cardNumView;
    private TextView phoneView;
    TextView birthdayView;
    private TextView ybCardView;

    /**
     * Loaded in initData from the same array the card type dialog shows. Index 0 is the type that
     * switches on ID card input and validation.
     */
    private String[] cardTypeOptions;

    /**
     * Shared between the two request codes; it is null until an image has been picked.
     */
    private Uri photoUri;

    /**
     * True when no family ID extra was passed. familyId then stays null and is sent as the family
     * ID of the new record.
     */
    boolean isNewFamily;
    String familyId;

    MyFamily family;

    // 供同包的回调类调用
    static void fillFieldsOf(AddFamilyActivity activity, MyFamily family) {
        activity.fillFields(family);
    }

    /**
     * initViews must run before initData, because for a new record initData writes straight into
     * the views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_add_family);
        initViews();
        initData();
    }

    private void initData() {
        cardTypeOptions = getResources().getStringArray(R.array.card_type_options);

        familyId = getIntent().getStringExtra(EXTRA_FAMILY_ID);
        // A missing extra means create; any non-null ID, even an empty one, means edit.
        isNewFamily = (familyId == null);
        if (isNewFamily) {
            // 新建健康档案
            getTitleText().setText(R.string.patient_label_new_family);
            // Sixteen empty strings give a blank record, so every field starts empty.
            fillFields(new MyFamily("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""));
        } else {
            // 编辑健康档案
            getTitleText().setText(R.string.patient_label_edit_family);
            // The same activity is passed twice to AddFamilyTask; what happens once login is
            // ensured is up to that task.
            UserSession.getInstance().ensureLogin(new AddFamilyTask(AddFamilyActivity.this, this));
        }
    }

    private void initViews() {
        // The right title button becomes the submit button, and its click arrives as
        // btn_titleBar_next in onClick.
        getLeftButton().setVisibility(View.VISIBLE);
        getRightButton().setText(R.string.label_btn_commit_submit);
        getRightButton().setVisibility(View.VISIBLE);

        photoView = (ImageView) findViewById(R.id.txt_photo);
        nameView = (TextView) findViewById(R.id.txt_name);
        sexView = (TextView) findViewById(R.id.txt_sex);
        cardTypeView = (TextView) findViewById(R.id.txt_card_type);
        cardNumView = (TextView) findViewById(R.id.txt_card_num);
        phoneView = (TextView) findViewById(R.id.txt_phone);
        birthdayView = (TextView) findViewById(R.id.txt_birthday);
        ybCardView = (TextView) findViewById(R.id.txt_yb_card);
    }

    /**
     * 拿到加载到的健康档案实体，填写到表单，供之后校验和提交
     */
    private void fillFields(MyFamily familyToFill) {

        // Only the seven text fields are copied; the photo view and the IDs are left as they are.
        nameView.setText(familyToFill.getFamilyName());
        sexView.setText(familyToFill.getSex());
        cardTypeView.setText(familyToFill.getCardType());
        cardNumView.setText(familyToFill.getCardNum());
        phoneView.setText(familyToFill.getPhoneNum());
        birthdayView.setText(familyToFill.getBirthday());
        ybCardView.setText(familyToFill.getYbCard());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_titleBar_back:
                finish();
                break;
            // Each input dialog receives its target TextView and that view's current trimmed text
            // as the starting value.
            case R.id.ll_addFamilyActivity_name:
                InputDialogFragment nameInput = InputDialogFragment.newInstance(new InputFieldConfig(getString(R.string.label_patient_name), nameView, nameView.getText().toString().trim(), InputType.NAME));
                nameInput.show(getFragmentManager(), "");
                break;
            case R.id.ll_addFamilyActivity_sex:
                showChoiceDialog(R.string.label_patient_sex, getResources().getStringArray(R.array.arr_sex), sexView);
                break;
            case R.id.ll_addFamilyActivity_cardType:
                showChoiceDialog(R.string.label_patient_card_type, getResources().getStringArray(R.array.card_type_options), cardTypeView);
                break;
            case R.id.ll_addFamilyActivity_cardNum:
                String[] cardTypes = getResources().getStringArray(R.array.card_type_options);
                // If no card type has been chosen yet, the first option is written into the card
                // type view, so the number dialog and a later submit agree on the type.
                String curCardType = cardTypeView.getText().toString().trim();
                if (TextUtils.isEmpty(curCardType)) {
                    curCardType = cardTypes[0];
                    cardTypeView.setText(curCardType);
                }
                // The first option gets AddFamilyInputDialog with the ID_CARD input type, which
                // also receives this activity. Any other type gets a plain field with the BYTE_20
                // input type.
                if (curCardType.equals(cardTypes[0])) {
                    // 身份证
                    InputDialogFragment cardNumInput = InputDialogFragment.newInstance(
                            new AddFamilyInputDialog(
                                    this,
                                    getString(R.string.label_patient_card_num),
                                    cardNumView,
                                    cardNumView.getText().toString().trim(),
                                    InputType.ID_CARD
                            )
                    );
                    cardNumInput.show(getFragmentManager(), "");
                } else {
                    InputDialogFragment cardNumInput = InputDialogFragment.newInstance(
                            new InputFieldConfig(
                                    getString(R.string.label_patient_card_num),
                                    cardNumView,
                                    cardNumView.getText().toString().trim(),
                                    InputType.BYTE_20
                            )
                    );
                    cardNumInput.show(getFragmentManager(), "");
                }
                break;
            case R.id.ll_addFamilyActivity_phone:
                InputDialogFragment phoneInput = InputDialogFragment.newInstance(new InputFieldConfig(getString(R.string.label_patient_phone_num), phoneView, phoneView.getText().toString().trim(), InputType.PHONE_NUM));
                phoneInput.show(getFragmentManager(), "");
                break;
            case R.id.ll_addFamilyActivity_birthday:
                // The birthday text is passed untrimmed and is expected as year, month and day
                // joined by dashes.
                showDatePicker(birthdayView.getText().toString());
                break;
            case R.id.ll_addFamilyActivity_ybCard:
                InputDialogFragment ybCardInput = InputDialogFragment.newInstance(new InputFieldConfig(getString(R.string.label_patient_yb_card), ybCardView, ybCardView.getText().toString().trim(), InputType.YB_CARD));
                ybCardInput.show(getFragmentManager(), "");
                break;
            case R.id.btn_titleBar_next:
                submitForm();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as a cancelled pick or crop, is ignored and the
        // photo stays as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PICK_PHOTO:
                    photoUri = data.getData();
                    // The crop asks for a 1:1 aspect and a 250 by 250 pixel output written to
                    // photoUri. Its result comes back as REQUEST_CROP.
                    Intent getImageByCrop = new Intent("com.android.camera.action.CROP");
                    getImageByCrop.setDataAndType(photoUri, "image/*");
                    getImageByCrop.putExtra("crop", true);
                    getImageByCrop.putExtra("aspectX", 1);
                    getImageByCrop.putExtra("aspectY", 1);
                    getImageByCrop.putExtra("outputX", 250);
                    getImageByCrop.putExtra("outputY", 250);
                    getImageByCrop.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    startActivityForResult(getImageByCrop, REQUEST_CROP);
                    break;
                case REQUEST_CROP:
                    // Reads the cropped file from the same photoUri that the crop wrote to. The
                    // view shows the decoded bitmap, not the compressed bytes; a file that can't be
                    // decoded leaves the photo as it was.
                    String picPath = photoUri.getPath();
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    Bitmap bitmap = BitmapFactory.decodeFile(picPath);
                    if (bitmap == null)
                        break;
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 30, baos);
                    photoView.setImageBitmap(bitmap);
                    break;
            }
        }
    }

    private void showChoiceDialog(int titleResId, String[] optionsArray, TextView targetView) {

        // The view's current text preselects its option. Text that matches no option gives index
        // -1, so no item starts checked. The listener receives both the target view and the
        // options.
        AlertDialog.Builder choiceDialogBuilder = new AlertDialog.Builder(this);
        choiceDialogBuilder.setTitle(titleResId);
        choiceDialogBuilder.setSingleChoiceItems(optionsArray,
                indexOfOption(targetView.getText().toString(), optionsArray),
                new DialogItemClickListener(this, targetView, optionsArray));
        choiceDialogBuilder.show();

    }

    /**
     * 提交表单
     */
    private void submitForm() {
        // update fields
        String 	fieldName = nameView.getText().toString().trim();
        String 	fieldSex = sexView.getText().toString().trim();
        String 	fieldCardType = cardTypeView.getText().toString().trim();
        String 	cardNum = cardNumView.getText().toString().trim();
        String 	fieldPhone = phoneView.getText().toString().trim();
        String 	fieldBirth = birthdayView.getText().toString().trim();
        String 	fieldYbCard = ybCardView.getText().toString().trim();
        // Values are read from the views, so exactly what the user sees is validated and sent.
        // patiID is always sent empty.
        MyFamily formFamily = new MyFamily();
        formFamily.setFamilyName(fieldName);
        formFamily.setSex(fieldSex);
        formFamily.setCardType(fieldCardType);
        formFamily.setCardNum(cardNum);
        formFamily.setPhoneNum(fieldPhone);
        formFamily.setBirthday(fieldBirth);
        formFamily.setYbCard(fieldYbCard);
        formFamily.setPatiID("");
        formFamily.setFamilyID(familyId);

        // validate 验证失败提示用户修改
        String errMsg = formFamily.validateAndGetToastString(this);
        // validateAndGetToastString returns null when the form passes; otherwise its message is
        // shown and nothing is sent.
        if (errMsg != null) {
            ToastUtils.showShort(errMsg);
            return;
        }
        // 证件类型为身份证时，先验证证件号码
        String[] cardTypes = getResources().getStringArray(R.array.card_type_options);
        String cardType = cardTypeView.getText().toString().trim();
        // For the first card type, the form is handed with the number to IdCardValidator and
        // AddFamilyValidateCallback, and this method returns without saving.
        if (cardType.equals(cardTypes[0])) {
            IdCardValidator.validateIdCard(formFamily.getCardNum(), new AddFamilyValidateCallback(this, formFamily));
            return;
        }
        saveFamily(formFamily);
    }

    /**
     * 登录后保存家庭成员
     */
    final void saveFamily(MyFamily family) {
        // Package-visible so same-package callbacks can call it. The record is passed to
        // AddFamilyPersonCallback, which ensureLogin receives.
        UserSession.getInstance().ensureLogin(new AddFamilyPersonCallback(AddFamilyActivity.this, this, family));
    }


    /**
     * Exact, case-sensitive match that returns the first matching index, or -1 when nothing
     * matches; for example, "b" in {"a","b"} gives 1.
     */
    private int indexOfOption(String value, String[] optionsArray) {
        for (int i = 0; i < optionsArray.length; i++) {
            if (value.equals(optionsArray[i]))
                return i;
        }
        return -1;
    }

    private void showDatePicker(String birthday) {
        Calendar calendar = Calendar.getInstance();
        int year, month, day;
        if (!TextUtils.isEmpty(birthday)) {
            // Calendar months start at 0, so "1990-05-17" opens on year 1990, month index 4, day
            // 17. An empty birthday opens on today.
            String[] list = birthday.split("-");
            year = Integer.valueOf(list[0]);
            month = Integer.valueOf(list[1]) - 1;
            day = Integer.valueOf(list[2]);
        } else {
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }
        (new NoStopDatePickerDialog(this, new AddFamilyDateListener(this, birthday), year, month, day)).show();
    }

}
