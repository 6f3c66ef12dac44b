/*
 * Adds an empty setupTitleBar hook to TaskRunningHintFragment; subclasses override it to configure
 * the bar.
 */
package com.norrotro.app.patient.fragment.base;

import com.norrotro.app.patient.activitys.base.TitleBarView;

/**
 * 包含标题标的空Fragment，一些Fragment不需要标题，就从这个类继承下来.
 */
public class HintTitleBarFragment extends TaskRunningHintFragment {
    public void setupTitleBar(TitleBarView titleBar) {
    }
}
