/*
 * Manages the user's family members in a list. onCreate builds the title bar, the adapter and the
 * click listeners, then loads the families through UserSession.ensureLogin. Long-click, item-click
 * and delete requests each go to their own helper classes. An add or edit screen that returns
 * RESULT_OK triggers a fresh load.
 */
package com.norrotro.app.patient.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.activitys.base.CommonHintTitleBarFragmentActivity;
import com.norrotro.app.patient.adapter.ItemListAdapter;
import com.norrotro.app.patient.application.UserSession;
import com.norrotro.app.patient.model.MyFamily;

import java.util.ArrayList;
import java.util.List;

public class MyFamilyActivity extends CommonHintTitleBarFragmentActivity implements View.OnClickListener {
    /**
     * Request codes that tell apart returns from the add screen and the edit screen in
     * onActivityResult.
     */
    static final int REQUEST_EDIT_FAMILY = 2;
    private static final int REQUEST_ADD_FAMILY = 1;

    boolean refreshing;

    private ListView listView;
    /**
     * The adapter is built on this very list instance, so loaders must change it in place. The
     * field is final so it can't be swapped out.
     */
    final List<MyFamily> families = new ArrayList<MyFamily>();
    ItemListAdapter<MyFamily> adapter;

    @Override
    protected void onCreate(Bundle saved) {
        super.onCreate(saved);

        setContentView(R.layout.activity_base_titlebar_list);

        refreshing = false;

        // initViews must run first because it assigns listView, which initAdapter and
        // initListeners dereference.
        initViews();
        initAdapter();
        initListeners();
        loadFamilies();
    }

    private void initViews() {
        getTitleText().setText(R.string.title_family_management);
        getLeftButton().setVisibility(View.VISIBLE);
        getRightButton().setText(R.string.add_family);
        getRightButton().setVisibility(View.VISIBLE);

        listView = (ListView) findViewById(R.id.lv);
    }

    private void initAdapter() {
        adapter = new MyFamilyAdapter(this, this, families);

        listView.setAdapter(adapter);
    }

    private void initListeners() {
        listView.setOnItemLongClickListener(new MyFamilyLongClickListener(this));
        listView.setOnItemClickListener(new MyFamilyItemClickListener(this));
    }

    void removeFamily(MyFamily family, int position) {
        // Deleting waits on a logged-in session. The item's position travels with it.
        UserSession.getInstance().ensureLogin(new MyFamilyDeleteRequest(this, this, family, position));
    }


    @Override
        public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_titleBar_back:
                finish();
                break;
            case R.id.btn_titleBar_next:
                startActivityForResult(new Intent(this, AddFamilyActivity.class), REQUEST_ADD_FAMILY);
                break;
        }
    }

    private void loadFamilies() {
        // refreshing is reset before every load, including reloads after an add or edit.
        refreshing = false;

        UserSession.getInstance().ensureLogin(new MyFamilyLoader(this, this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Add and edit results are treated alike: only RESULT_OK reloads, and a cancelled screen
        // leaves the list as it was.
        switch (requestCode) {
            case REQUEST_ADD_FAMILY:
            case REQUEST_EDIT_FAMILY:
                if (resultCode == RESULT_OK) {
                    loadFamilies();
                }
                break;
        }
    }
}
