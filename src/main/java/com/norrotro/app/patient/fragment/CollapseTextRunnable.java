/*
 * Collapses the doctor remark text when it runs longer than RegisterFragment.MAX_LINES, marks it
 * collapsed and reveals the expand layout.
 */
package com.norrotro.app.patient.fragment;

import android.view.View;
import android.widget.RelativeLayout;

class CollapseTextRunnable implements Runnable {
  final RegisterFragment fragment;
  final RelativeLayout layout;
  
  CollapseTextRunnable(RegisterFragment fragment, RelativeLayout layout) {
    this.fragment = fragment;
    this.layout = layout;
  }

  @Override
  public void run() {
    // TextView only knows its line count after layout, which is why this check runs as a Runnable.
    // Shorter text leaves the layout's visibility untouched.
    if (fragment.remarkView.getLineCount() > RegisterFragment.MAX_LINES) {
      fragment.remarkView.setLines(RegisterFragment.MAX_LINES);
      fragment.isRemarkCollapsed = true;
      layout.setVisibility(View.VISIBLE);
    }
  }
}
