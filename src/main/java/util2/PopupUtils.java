/*
 * Builds full-screen popups. showPopup wraps a PopupContent's view in a white centering
 * RelativeLayout and sets up a focusable match-parent PopupWindow. It returns that window at once
 * and shows it one second later through ShowPopupRunnable. It returns null when the content has no
 * anchor. showMessagePopup is the shortcut for a one-button confirm alert.
 */
package util2;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

public class PopupUtils {
    public static PopupWindow showMessagePopup(View anchor, String message, View.OnClickListener listener) {
        return showPopup(new ConfirmPopupContent(anchor, message, listener));
    }

    public static PopupWindow showPopup(PopupContent content) {
        PopupWindow popup = null;
        View anchor = content.getAnchorView();
        // Without an anchor nothing is built or shown, and the caller gets null.
        if (anchor != null) {
            Context context = anchor.getContext();
            ViewGroup contentView = createPopupContainer(context);

            popup = new PopupWindow(context);
            popup.setFocusable(true);
            popup.setBackgroundDrawable(null);
            popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

            // The popup is passed in so the content's default button handler can dismiss it. The
            // container is passed in so inflation gets its layout params.
            View childContentView = content.createContentView(popup, contentView);
            contentView.addView(childContentView);

            popup.setContentView(contentView);
            // new Handler() binds to the calling thread's Looper, so this must run on a Looper
            // thread. After 1000 ms, the runnable shows the popup only if the activity is still
            // alive.
            new Handler().postDelayed(new ShowPopupRunnable(context, popup, anchor), 1000);
        }
        return popup;
    }

    public static ViewGroup createPopupContainer(Context context) {
        RelativeLayout container = new RelativeLayout(context);
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.setGravity(Gravity.CENTER);
        container.setBackgroundColor(Color.parseColor("#ffffffff"));
        return container;
    }
}
