/*
 * Displays two texts passed as arguments, nice and experience, and shows a no-profile string
 * resource for either one when it is null or empty. The arguments are read in onAttach, before the
 * view is built, and the inflated view is cached so that later onCreateView calls reuse it.
 */
package com.norrotro.app.patient.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.engine.ValueUtils;

/**
 * 简介Fragment
 *
 */
public class ProfileFragment extends Fragment {

    private static final String KEY_NICE = "nice";
    private static final String KEY_EXPERIENCE = "experience";

    /**
     * Either string may be null; onAttach substitutes the default text.
     */
    public static ProfileFragment newInstance(String nice, String experience) {
        ProfileFragment fragment = new ProfileFragment();
        Bundle args = new Bundle();
        args.putString(KEY_NICE, nice);
        args.putString(KEY_EXPERIENCE, experience);

        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Inflated once and kept; onDestroyView removes it from its parent so it can be attached
     * again.
     */
    private View rootView;
    private String niceText;
    private String experienceText;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        final Bundle args = getArguments();
        // A fragment built without newInstance has no arguments and fails at attach with
        // IllegalArgumentException.
        if (args == null) {
            throw new IllegalArgumentException("need DoctorInfo to display");
        }
        // getString needs an attached context, which is why defaults are resolved here and not in
        // newInstance.
        niceText = orDefault(args.getString(KEY_NICE));
        experienceText = orDefault(args.getString(KEY_EXPERIENCE));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The texts are set only on first inflation; later calls return the view as it is.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_profile, container, false);
            TextView doctorNice = (TextView) rootView.findViewById(R.id.doctor_nice);
            TextView doctorExperience = (TextView) rootView.findViewById(R.id.doctor_experience);

            doctorNice.setText(niceText);
            doctorExperience.setText(experienceText);
        }
        return rootView;
    }

    private String orDefault(String value) {
        // Null or empty gives the no-profile text; any other value, for example "5 years", is
        // returned unchanged.
        return ValueUtils.isNullOrEmpty(value) ? getString(R.string.reason_doctor_no_profile) : value;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The guard covers a view that was never created; once it was, its parent is assumed
        // non-null.
        if (rootView != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
