/*
 * Edits a patient's personal data as a list of thirteen label/value rows. initData reads the
 * Person passed in the launching intent and keeps its photo URL and IDs. It then builds the rows
 * in the fixed order of labelIds and hands them to PersonalInfoAdapter and the item click
 * listener. On save, the rows are turned back into a Person by position and validated. Records
 * whose card type is the first card-type option go through IdCardValidator with a callback, and
 * the others go straight to savePerson. savePerson sends only a changed record, through
 * UserSession.ensureLogin.
 */
package com.norrotro.app.patient.activitys;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.activitys.base.CommonHintTitleBarFragmentActivity;
import com.norrotro.app.patient.adapter.ItemListAdapter;
import com.norrotro.app.patient.application.UserSession;
import com.norrotro.app.patient.model.Person;

import java.util.ArrayList;
import java.util.List;

import util2.IdCardValidator;
import util2.ToastUtils;

public class PersonalInfoModifyActivity extends CommonHintTitleBarFragmentActivity
        implements OnClickListener {

    /**
     * A RESULT_OK under this code starts a crop request. Results that come back under REQUEST_CROP
     * fall through to the default branch of onActivityResult.
     */
    public static final int REQUEST_CAMERA = 0;
    public static final int REQUEST_CROP = 1;

    /**
     * Used as both the crop input and the crop output, so it must point at the captured photo
     * before the camera result arrives.
     */
    public Uri photoUri;

    private ListView infoListView;
    ItemListAdapter<ChoiceItem> adapter;

    /**
     * Rows are positional: index i holds the value for labelIds[i], and buildPersonFromItems reads
     * them back by the same indexes.
     */
    List<ChoiceItem> infoItems;
    /**
     * Serves as the baseline for the unchanged check in savePerson and as the source of the CA id
     * that may be carried over.
     */
    Person originalPerson;

    /**
     * These three values are copied onto the rebuilt Person in savePerson, so a save keeps the
     * original photo URL and IDs.
     */
    private String photoUrl = null;
    private String userId;
    private String patientId;

    private String[] sexOptions;
    /**
     * The first entry marks the card type whose number must pass IdCardValidator before saving.
     */
    String[] cardTypeOptions;
    String[] marryOptions;
    String[] bloodTypeOptions;
    String[] jobOptions;
    String[] regionOptions;

    /**
     * Its order fixes the row order; index 0 is the photo row and index 12 is the region row.
     */
    private int[] labelIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info_modify);
        initData();
        initViews();
        initAdapter();
        bindListeners();
    }

    private void initData() {
        Resources r = getResources();
        labelIds = new int[]{
                R.string.label_personal_info_face,
                R.string.label_personal_info_person_name,
                R.string.person_info_user_sex_label_title,
                R.string.label_personal_info_card_type,
                R.string.label_personal_info_card_id,
                R.string.label_personal_info_sign_phone,
                R.string.label_personal_info_blood,
                R.string.label_personal_info_marray,
                R.string.label_personal_info_job,
                R.string.label_personal_info_birth,
                R.string.label_personal_info_social_card,
                R.string.label_personal_info_address,
                R.string.label_personal_info_region
        };
        sexOptions = r.getStringArray(R.array.person_info_sex_toast);
        bloodTypeOptions = r.getStringArray(R.array.person_info_bloodtype_toast);
        cardTypeOptions = r.getStringArray(R.array.person_info_card_type_toast);
        marryOptions = r.getStringArray(R.array.person_info_marriage_toast);
        jobOptions = r.getStringArray(R.array.person_info_job_toast);
        regionOptions = r.getStringArray(R.array.person_info_region_toast);

        // The launching intent must carry a Person under "Person"; without it, the next line
        // throws a NullPointerException.
        originalPerson = (Person) getIntent().getSerializableExtra("Person");
        photoUrl = originalPerson.getPhotoUrl();
        userId = originalPerson.getUserID();
        patientId = originalPerson.getPatientID();
        infoItems = buildItemsFromPerson(originalPerson);
    }

    private void initViews() {
        getTitleText().setText(R.string.person_info_modify_title);
        getLeftButton().setVisibility(View.VISIBLE);
        getRightButton().setText(R.string.person_info_modify_save);
        getRightButton().setVisibility(View.VISIBLE);
        infoListView = (ListView) findViewById(R.id.info_list);
    }

    private void initAdapter() {
        adapter = new PersonalInfoAdapter(this, this, infoItems);
        infoListView.setAdapter(adapter);
    }

    private void bindListeners() {
        infoListView.setOnItemClickListener(new PersonalInfoItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_titleBar_back:
                // Back reports RESULT_CANCELED with an empty intent, so the caller gets no edited
                // data.
                setResult(RESULT_CANCELED, new Intent());
                finish();
                break;
            case R.id.btn_titleBar_next:
                Person person = buildPersonFromItems(infoItems);
                // A non-null result is the message for the first failed check; it is shown, and
                // nothing is saved.
                String errorText = person.validateAndGetToastString(this);
                if (errorText != null) {
                    ToastUtils.showShort(errorText);
                    return;
                } else if (cardTypeOptions[0].equals(person.getCardType())) {
                    IdCardValidator.validateIdCard(person.getCardNum(), new PersonInfoValidateCallback(this, person));
                } else {
                    savePerson(person);
                }
                break;
            default:
                break;
        }
    }

    void savePerson(Person person){
        // Replaces whatever row 0 produced with the photo URL read at startup, and restores the
        // IDs the rows don't carry, so equals compares the edit against the original on equal
        // terms.
        person.setPhotoUrl(photoUrl);
        person.setUserID(userId);
        person.setPatientID(patientId);
        // Relies on Person.equals; an unchanged record only shows a toast and sends nothing.
        if (person.equals(originalPerson)) {
            ToastUtils.showShort(R.string.person_info_modify_unchanged);
        } else {
            // The original CA id is kept only when both the name and the card number are
            // unchanged; a change to either leaves it uncopied.
            if (person.getUserName().equals(originalPerson.getUserName())
                    && person.getCardNum().equals(originalPerson.getCardNum())) {
                person.setCaId(originalPerson.getCaId());
            }
            UserSession.getInstance().ensureLogin(new SavePersonInfoCallback(this, this, person));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled camera or crop does nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA:
                    // Requests a square 1:1 crop scaled to 250 by 250 pixels, written back to
                    // photoUri, with its result returning under REQUEST_CROP.
                    Intent intent = new Intent("com.android.camera.action.CROP");
                    intent.setDataAndType(photoUri, "image/*");
                    intent.putExtra("crop", true);
                    // aspectX , aspectY :宽高的比例
                    intent.putExtra("aspectX", 1);
                    intent.putExtra("aspectY", 1);
                    // outputX , outputY : 裁剪图片宽高
                    intent.putExtra("outputX", 250);
                    intent.putExtra("outputY", 250);
                    intent.putExtra("output", photoUri);
                    startActivityForResult(intent, REQUEST_CROP);
                    break;
                default:
                    break;
            }
        }
    }

    void showOptionDialog(int titleId, String[] options, ChoiceItem item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(titleId);
        // The listener gets the same options array and the target row, so the chosen index can be
        // turned back into text for that row.
        builder.setItems(options, new ChoiceItemClickListener(this, item, options));
        builder.show();
    }

    /**
     * Expects at least thirteen rows in labelIds order; a shorter list throws
     * IndexOutOfBoundsException.
     */
    private Person buildPersonFromItems(List<ChoiceItem> items) {
        Person person = new Person();
        person.setPhotoUrl(items.get(0).text);
        person.setUserName(items.get(1).text);
        person.setSex(items.get(2).text);
        person.setCardType(items.get(3).text);
        person.setCardNum(items.get(4).text);
        person.setPhoneNum(items.get(5).text);
        person.setBloodType(items.get(6).text);
        person.setMarry(items.get(7).text);
        person.setJob(items.get(8).text);
        person.setBirthday(items.get(9).text);
        person.setYbCard(items.get(10).text);
        person.setAddress(items.get(11).text);
        person.setPlace(items.get(12).text);
        return person;
    }

    /**
     * Must stay in step with labelIds and buildPersonFromItems; reordering one without the others
     * stores values in the wrong fields.
     */
    private List<ChoiceItem> buildItemsFromPerson(Person person) {
        List<ChoiceItem> items = new ArrayList<ChoiceItem>();
        items.add(new ChoiceItem(labelIds[0],person.getPhotoUrl()));
        items.add(new ChoiceItem(labelIds[1],person.getUserName()));
        items.add(new ChoiceItem(labelIds[2],person.getSex()));
        items.add(new ChoiceItem(labelIds[3],person.getCardType()));
        items.add(new ChoiceItem(labelIds[4],person.getCardNum()));
        items.add(new ChoiceItem(labelIds[5],person.getPhoneNum()));
        items.add(new ChoiceItem(labelIds[6],person.getBloodType()));
        items.add(new ChoiceItem(labelIds[7],person.getMarry()));
        items.add(new ChoiceItem(labelIds[8],person.getJob()));
        items.add(new ChoiceItem(labelIds[9],person.getBirthday()));
        items.add(new ChoiceItem(labelIds[10],person.getYbCard()));
        items.add(new ChoiceItem(labelIds[11],person.getAddress()));
        items.add(new ChoiceItem(labelIds[12],person.getPlace()));
        return items;
    }
}
