/*
 * Hides the grandparent of the clicked view, two levels up. Both levels must be LinearLayouts. The
 * activity stays open.
 */
package cn.org.bjca.signet.main;

import android.view.View;
import android.widget.LinearLayout;

class HideParentOnClickListener implements View.OnClickListener {
    final MSSPMainActivity activity;

    HideParentOnClickListener(MSSPMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ((LinearLayout) ((LinearLayout) v.getParent()).getParent()).setVisibility(View.GONE);
    }
}
