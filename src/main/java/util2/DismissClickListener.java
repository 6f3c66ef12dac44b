/*
 * Default click handler for the confirm popup's button; it closes both the host activity and the
 * popup.
 */
package util2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

class DismissClickListener implements View.OnClickListener {
    final ConfirmPopupContent content;
    final Context context;
    final PopupWindow window;

    DismissClickListener(ConfirmPopupContent content, Context context, PopupWindow window) {
        this.content = content;
        this.context = context;
        this.window = window;
    }

    /**
     * The context is cast to Activity, so a popup built from a non-activity context throws
     * ClassCastException on click.
     */
    @Override
    public void onClick(View v) {
        ((Activity) context).finish();
        window.dismiss();
    }
}
