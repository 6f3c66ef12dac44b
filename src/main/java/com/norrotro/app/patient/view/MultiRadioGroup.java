/*
 * Keeps one button checked among RadioButtons nested at any depth. Hierarchy changes reach
 * RadioHierarchyListener, which holds the real listener slot. Check changes go through the shared
 * RadioCheckListener. Both are given this group and can reach the package-visible checkedId,
 * protectFromCheckedChange, setCheckedStateForView and setCheckedId. setCheckedId is the one path
 * that notifies the caller's RadioCheckedCallback.
 */
package com.norrotro.app.patient.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

/**
 * A radio group whose buttons may sit at any depth below it, not only as its direct children.
 */
public class MultiRadioGroup extends LinearLayout {

    /** -1 while no button is checked. */
    int checkedId = -1;
    boolean protectFromCheckedChange;
    /**
     * One listener instance built with the group serves every button; it is package-visible so
     * other classes in the package can attach it.
     */
    final CompoundButton.OnCheckedChangeListener childOnCheckedChangeListener = new RadioCheckListener(this);
    private final RadioHierarchyListener hierarchyListener = new RadioHierarchyListener(this);
    private RadioCheckedCallback onCheckedChangeListener;

    public MultiRadioGroup(Context context) {
        this(context, null);
    }

    public MultiRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // super is called directly because this class's own override only stores a delegate; the
        // internal listener must occupy the real slot.
        super.setOnHierarchyChangeListener(hierarchyListener);
    }

    @Override
    public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
        // Replacing the slot would cut the internal listener off, so a caller's listener is only
        // kept as the delegate field of hierarchyListener.
        hierarchyListener.delegate = listener;
    }

    /**
     * A button that comes in checked (android:checked in the layout) becomes the checked one.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Walks the whole incoming subtree before it is attached. When several buttons come in
        // checked, the last one in depth-first order wins: a row holding checked ids 5 then 7
        // leaves checkedId at 7. No callback fires on this path.
        for (RadioButton button : getRadioButtons(this, child))
            if (button.isChecked())
                checkedId = button.getId();
        super.addView(child, index, params);
    }

    public void setOnCheckedChangeListener(RadioCheckedCallback listener) {
        onCheckedChangeListener = listener;
    }

    /**
     * Searches anywhere below the group; an id that is missing or that belongs to something other
     * than a RadioButton is ignored.
     */
    void setCheckedStateForView(int viewId, boolean checked) {
        View view = findViewById(viewId);
        if (view instanceof RadioButton)
            ((RadioButton) view).setChecked(checked);
    }

    /**
     * Stores the id before notifying, so a callback that reads checkedId already sees the new
     * value.
     */
    void setCheckedId(int id) {
        checkedId = id;
        if (onCheckedChangeListener != null)
            onCheckedChangeListener.onRadioChecked(this, id);
    }

    /**
     * The radio buttons at or below child.
     */
    static List<RadioButton> getRadioButtons(MultiRadioGroup group, View child) {
        // Depth-first in child order. A RadioButton's own children are not searched, and a view
        // that is neither kind yields an empty list.
        List<RadioButton> buttons = new ArrayList<RadioButton>();
        if (child instanceof RadioButton) {
            buttons.add((RadioButton) child);
        } else if (child instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) child;
            for (int i = 0; i < parent.getChildCount(); i++)
                buttons.addAll(getRadioButtons(group, parent.getChildAt(i)));
        }
        return buttons;
    }

    public static class LayoutParams extends LinearLayout.LayoutParams {

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
