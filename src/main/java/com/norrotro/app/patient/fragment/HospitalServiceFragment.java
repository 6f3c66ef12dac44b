/*
 * Inflates the hospital_service_fragment layout without attaching it to the container, with no
 * data binding or listeners.
 */
package com.norrotro.app.patient.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrotro.app.patient.R;

public class HospitalServiceFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.hospital_service_fragment, container, false);
	}
}
