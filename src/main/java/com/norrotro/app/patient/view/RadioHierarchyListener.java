/*
 * Hierarchy listener that wires the RadioButtons of children added directly to a MultiRadioGroup.
 * Each button that getRadioButtons finds in a new child gets the group's shared check listener.
 * Removal detaches that listener from the child's buttons. Every event is then passed to an
 * optional delegate, whatever the parent was.
 */
package com.norrotro.app.patient.view;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import java.util.List;

/**
 * 控件层次变动时的监听
 */
class RadioHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
	/**
	 * Outside listener called after the group's own handling, for every add and remove.
	 */
	ViewGroup.OnHierarchyChangeListener delegate;

	final MultiRadioGroup group;

	RadioHierarchyListener(MultiRadioGroup multiRadioGroup) {
		group = multiRadioGroup;
	}

	@SuppressLint("NewApi")
	@Override
	public void onChildViewAdded(View parent, View child) {
		// Only direct children of the group are wired.
		if (parent == group) {
			List<RadioButton> radioButtons =  MultiRadioGroup.getRadioButtons(group, child);
			if (radioButtons != null && radioButtons.size() > 0) {
				for (RadioButton button : radioButtons) {
					// The group tracks checked state by id, so id-less buttons get a generated
					// one. Before API 17 they keep NO_ID.
					if (button.getId() == View.NO_ID && Build.VERSION.SDK_INT >= 17) {
						button.setId(View.generateViewId());
					}
					button.setOnCheckedChangeListener(group.childOnCheckedChangeListener);
				}
			}
		}

		if (delegate != null) {
			delegate.onChildViewAdded(parent, child);
		}
	}

	@Override
	public void onChildViewRemoved(View parent, View child) {
		if (parent == group) {
			List<RadioButton> radioButtons = MultiRadioGroup.getRadioButtons(group, child);
			if (radioButtons != null && radioButtons.size() > 0) {
				for (RadioButton button : radioButtons) {
					button.setOnCheckedChangeListener(null);
				}
			}
		}

		if (delegate != null) {
			delegate.onChildViewRemoved(parent, child);
		}
	}
}
