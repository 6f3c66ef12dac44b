/*
 * Deferred step that shows a popup built by PopupUtils as a drop-down below its anchor with no
 * offset. It shows the window only when the context is a BaseFragmentActivity that has not
 * finished. Popups from other contexts, or whose screen finished during the delay, are never shown
 * by it.
 */
package util2;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.norrotro.app.patient.activitys.base.BaseFragmentActivity;

final class ShowPopupRunnable implements Runnable {
    final Context context;
    final PopupWindow window;
    final View anchor;

    ShowPopupRunnable(Context context, PopupWindow window, View anchor) {
        this.context = context;
        this.window = window;
        this.anchor = anchor;
    }

    @Override
    public void run() {
        if (context instanceof BaseFragmentActivity) {
            BaseFragmentActivity activity = (BaseFragmentActivity)context;
            if (!activity.isFinished()) {
                window.showAsDropDown(anchor, 0, 0);
            }
        }
    }
}
