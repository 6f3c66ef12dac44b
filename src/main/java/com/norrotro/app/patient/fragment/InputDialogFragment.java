/*
 * Shows a title-less input dialog whose title and input field come from an InputFieldSpec passed
 * through the arguments. newInstance stores the spec, onCreate reads it back and fails fast
 * without it, and onCreateView applies it and attaches the cancel and confirm listeners.
 */
package com.norrotro.app.patient.fragment;

import android.app.DialogFragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.NonNull;
import com.norrotro.app.patient.R;

public class InputDialogFragment extends DialogFragment {
	private static final String CALLBACK_KEY = "input_callback";
	InputFieldSpec spec;
	EditText inputView;

	/**
	 * Use this factory rather than the constructor: the spec lives in the arguments bundle, which
	 * survives fragment recreation, and onCreate rejects an instance without it.
	 */
	public static InputDialogFragment newInstance(InputFieldSpec spec) {
		InputDialogFragment inputFragment = new InputDialogFragment();
		Bundle args = new Bundle();
		args.putSerializable(CALLBACK_KEY, spec);
		inputFragment.setArguments(args);
		return inputFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();

		if (args == null || args.getSerializable(CALLBACK_KEY) == null) {
			throw new IllegalArgumentException("Input callBack is not null");
		}

		spec = (InputFieldSpec) args.getSerializable(CALLBACK_KEY);
	}

	@NonNull
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Must run before the dialog's content is set, which DialogFragment does after
		// onCreateView returns.
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		RelativeLayout layout = (RelativeLayout) LayoutInflater
				.from(getActivity())
				.inflate(R.layout.input_dialog_layout, container, false);
		TextView titleView = (TextView) layout.findViewById(R.id.input_dialog_title);
		String title = spec.getTitle();
		titleView.setText(title);
		// A null or empty title hides the title view instead of leaving a blank line.
		titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
		inputView = (EditText) layout.findViewById(R.id.input_dialog_input);
		spec.configure(inputView);
		layout.findViewById(R.id.input_dialog_cancel).setOnClickListener(new InputDialogCancelListener(this));
		layout.findViewById(R.id.input_dialog_ok).setOnClickListener(new InputDialogConfirmListener(this));
		layout.setOnClickListener(new InputDialogNoopListener(this));
		return layout;
	}
}
