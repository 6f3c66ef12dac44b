/*
 * Lists score entries for one doctor. onCreate reads the doctor and the appointment flag from the
 * arguments. onCreateView builds the list once, attaches a ScoreListAdapter over scoreList and
 * requests the scores, choosing the appointment or today URL by the flag. Each response
 * intercepted under scoreList appends to that list and redraws the adapter.
 */
package com.norrotro.app.patient.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.model.DoctorListElement;
import com.norrotro.app.patient.model.ScoreListElement;

import app.response.JsonNavigator;
import app.response.JsonSource;
import net.HttpRequests;
import net.sydalor.ResponseHandlers;
import net.sydalor.ResponseInterceptor;
import net.sydalor.ResponseKey;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示当前所选医生的评分列表
 *
 */
public class ScoreFragment extends Fragment {
    private static final String CURRENT_DOCTOR_KEY = "currentDoctor";
    private static final String IS_APPO_KEY = "isAppo";



    /**
     * 当前所选的医生实例
     */
    private DoctorListElement currentDoctor;
    private boolean isAppo;
    private View rootView;
    private ListView listView;

    /**
     * 显示的评分列表
     */
    private List<ScoreListElement> scoreList = new ArrayList<>();

    /**
     * 返回指定医生的评分Fragment
     *
     * @param doctor 指定的医生
     * @return 返回该医生的Fragment
     */
    public static ScoreFragment newInstance(DoctorListElement doctor, boolean isAppo) {
        ScoreFragment fragment = new ScoreFragment();
        Bundle args = new Bundle();
        args.putSerializable(CURRENT_DOCTOR_KEY, doctor);
        args.putBoolean(IS_APPO_KEY, isAppo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are read in onCreate, before onCreateView uses currentDoctor. A missing Bundle
        // or doctor throws IllegalArgumentException, and isAppo defaults to true.
        Bundle args = getArguments();
        if (args == null) {
            throw new IllegalArgumentException("currentDoctor is not null");
        }
        currentDoctor = (DoctorListElement) args.getSerializable(CURRENT_DOCTOR_KEY);
        isAppo = args.getBoolean(IS_APPO_KEY, true);

        if (currentDoctor == null) {
            throw new IllegalArgumentException("currentDoctor is not null");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is cached, so adapter setup and the request run once, and scores are not
        // fetched again when the view is recreated.
        if(rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_score, container, false);
            listView = (ListView) rootView.findViewById(R.id.score_list_view);
            setupAdapter();
            loadScores();
        }

        return rootView;
    }

    /**
     * 将评论列表的adapter设置到listview上，为显示评论列表做准备
     */
    private void setupAdapter() {
        listView.setAdapter(new ScoreListAdapter(this, getActivity(), scoreList));
    }

    /**
     * 加载该医生的评分列表
     */
    private void loadScores() {
        String url = getString(isAppo ? R.string.PatiApp_appo_getDoctorScoreByDoctorID : R.string.PatiApp_today_getDoctorScoreByDoctorID,
                "http://www.service-host.example/app", currentDoctor.getDoctorID());
        // Only the list under the scoreList path is handled here, and the interceptor returns
        // false after using it.
        HttpRequests.get(url, ResponseHandlers.createDefault(null).addInterceptor(ResponseKey.pathOf("scoreList"), new ResponseInterceptor() {
            @Override
            public boolean intercept(JsonSource source, JsonNavigator navigator) {
                // Entries are appended, not replaced. The cast holds because this list has no
                // header or footer, so getAdapter returns the ScoreListAdapter itself rather than
                // a wrapper.
                scoreList.addAll(source.getList(ScoreListElement.class));
                ((ScoreListAdapter) listView.getAdapter()).notifyDataSetChanged();
                return false;
            }
        }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Detaches the cached root so the next onCreateView can add it to a new container.
        if (rootView != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    private void setupEmptyState() {
    }
}
