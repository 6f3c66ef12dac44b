/*
 * Click handler that hides the clicked view's parent LinearLayout and then finishes the activity.
 * The parent must be a LinearLayout, or the cast throws.
 */
package cn.org.bjca.signet.main;

import android.view.View;
import android.widget.LinearLayout;

class ExitOnClickListener implements View.OnClickListener {
    final MSSPMainActivity activity;

    ExitOnClickListener(MSSPMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ((LinearLayout) v.getParent()).setVisibility(View.GONE);
        this.activity.finish();
    }
}
