/*
 * Close handler for error notices. It hides the clicked view's parent LinearLayout. If the
 * activity was started with any request code other than -1, it also finishes the activity.
 */
package cn.org.bjca.signet.main;

import android.view.View;
import android.widget.LinearLayout;

class DialogCloseListener implements View.OnClickListener {
    final MSSPMainActivity activity;

    DialogCloseListener(MSSPMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ((LinearLayout) v.getParent()).setVisibility(View.GONE);
        if (this.activity.requestCode == -1) {
            ((LinearLayout) v.getParent()).setVisibility(View.GONE);
        } else {
            this.activity.finish();
        }
    }
}
