/*
 * Lists the user's doctors. It sets up the title bar with a back button, then hands loading to a
 * MyDoctorLoader that runs once UserSession confirms a login. The doctors and adapter fields are
 * left for that loader to fill.
 */
package com.norrotro.app.patient.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.activitys.base.CommonHintTitleBarFragmentActivity;
import com.norrotro.app.patient.adapter.ItemListAdapter;
import com.norrotro.app.patient.application.UserSession;
import com.norrotro.app.patient.model.MyDoctor;

import java.util.List;

public class MyDoctorActivity extends CommonHintTitleBarFragmentActivity {
    ListView listView;
    List<MyDoctor> doctors;
    ItemListAdapter<MyDoctor> adapter;

    @Override
    protected void onCreate(Bundle saved) {
        super.onCreate(saved);

        setContentView(R.layout.activity_base_titlebar_list);

        getTitleText().setText(R.string.title_mydoctor);
        getLeftButton().setVisibility(View.VISIBLE);
        getLeftButton().setOnClickListener(new MyDoctorBackListener(this));

        listView = (ListView) this.findViewById(R.id.lv);

        // The load is passed to ensureLogin, so nothing is fetched until a logged-in session
        // exists. The loader gets this activity twice, as two separate constructor arguments.
        UserSession.getInstance().ensureLogin(new MyDoctorLoader(this, this));
    }

}
