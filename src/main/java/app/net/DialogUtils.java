/*
 * Builds the SDK's popups from the view trees made by LoginDialogLayouts, fills their texts and
 * listeners by SignetConstants ids, and adds them on top of the activity's content view. They are
 * hidden by setting them GONE, never removed, so each call adds another view. The PIN popup reads
 * the entered PIN when the confirm button is pressed and starts a CertSignTask with it and the
 * request details. Progress dialogs are separate ProgressDialogs that the caller keeps and later
 * passes back for dismissal.
 */
package app.net;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.OperationRequest;
import app.sign.async.CertSignTask;
import cn.org.bjca.signet.SignetConstants;

/**
 * The SDK's popups: the dialog trees of LoginDialogLayouts laid over the activity's content. A
 * button's listener hides the popup (the button row's parent).
 */
public class DialogUtils {

    /**
     * The caller must keep the returned dialog, because dismissProgressDialog needs that instance.
     */
    public static ProgressDialog showProgressDialog(Activity activity, String title) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(title);
        dialog.show();
        return dialog;
    }

    public static void dismissProgressDialog(ProgressDialog dialog) {
        // Safe to call with null or with a dialog that is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * A message with one button.
     */
    public static void showNoticePopup(Activity activity, String title, String msg, String buttonText, View.OnClickListener listener) {
        LinearLayout popup = LoginDialogLayouts.createNoticeDialog(activity);
        setText(popup, SignetConstants.INFO_TYPE_1, title);
        setText(popup, SignetConstants.INFO_TYPE_2, msg);
        setText(popup, SignetConstants.INFO_TYPE_3, buttonText);
        // The caller's listener is the only action on this button; nothing here hides the popup
        // when it is pressed.
        popup.findViewById(SignetConstants.INFO_TYPE_3).setOnClickListener(listener);
        // INFO_TYPE_4 gets no text of its own and only hides the popup.
        popup.findViewById(SignetConstants.INFO_TYPE_4).setOnClickListener(new HideClickListener(popup));
        show(activity, popup);
    }

    /**
     * A message with a confirm and a cancel button.
     */
    public static void showConfirmPopup(Activity activity, String title, String msg, String okText, View.OnClickListener ok,
                                        String cancelText, View.OnClickListener cancel) {
        LinearLayout popup = LoginDialogLayouts.createConfirmDialog(activity);
        setText(popup, SignetConstants.WARN_TYPE_1, title);
        setText(popup, SignetConstants.WARN_TYPE_2, msg);
        setText(popup, SignetConstants.WARN_TYPE_3, okText);
        setText(popup, SignetConstants.WARN_TYPE_4, cancelText);
        // As in the notice popup, the confirm and cancel listeners are the caller's, and hiding
        // the popup is left to them.
        popup.findViewById(SignetConstants.WARN_TYPE_3).setOnClickListener(ok);
        popup.findViewById(SignetConstants.WARN_TYPE_4).setOnClickListener(cancel);
        popup.findViewById(SignetConstants.WARN_TYPE_5).setOnClickListener(new HideClickListener(popup));
        show(activity, popup);
    }

    /**
     * Asks for the PIN to confirm a login request, then signs it.
     */
    public static void showPinConfirmPopup(String appId, WebView webView, Activity activity, OperationRequest request,
                                           String bizId, int requestCode) {
        LinearLayout popup = showPinPopup(appId, webView, activity, request, bizId, requestCode);
        // Set after the popup is already shown, so the message replaces the layout's text in
        // place. An empty message leaves the layout's text.
        setText(popup, SignetConstants.ERROR_TYPE_0, request.getMessage());
    }

    /**
     * Asks for the PIN of a sign request, then signs it.
     */
    public static void showPinInputPopup(String appId, WebView webView, Activity activity, OperationRequest request,
                                         String bizId, int requestCode) {
        showPinPopup(appId, webView, activity, request, bizId, requestCode);
    }

    /**
     * Shared by both PIN popups. It returns the popup so the caller can add text after it is
     * shown.
     */
    private static LinearLayout showPinPopup(final String appId, final WebView webView, final Activity activity,
                                             final OperationRequest request, final String bizId, final int requestCode) {
        final LinearLayout popup = LoginDialogLayouts.createPinDialog(activity);
        // The EditText is looked up once, but its text is read only when the confirm button is
        // pressed, so the PIN is whatever the field holds at that moment.
        final EditText pin = (EditText) popup.findViewById(SignetConstants.ERROR_TYPE_7);
        popup.findViewById(SignetConstants.ERROR_TYPE_4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is hidden before the task starts, so it is off screen while the task
                // runs.
                popup.setVisibility(View.GONE);
                // The (Void) null cast passes a single null element; without the cast, execute
                // would receive a null array.
                new CertSignTask(appId, webView, activity, request, bizId, requestCode, pin.getText().toString()).execute((Void) null);
            }
        });
        // Both of these buttons only hide the popup; no task is started.
        popup.findViewById(SignetConstants.ERROR_TYPE_5).setOnClickListener(new HideClickListener(popup));
        popup.findViewById(SignetConstants.ERROR_TYPE_8).setOnClickListener(new HideClickListener(popup));
        show(activity, popup);
        return popup;
    }

    /** An empty text leaves the layout's own. */
    private static void setText(View popup, int id, String text) {
        // The id must name a TextView inside the popup, because the found view is cast to
        // TextView.
        if (!StringUtil.isEmpty(text)) {
            ((TextView) popup.findViewById(id)).setText(text);
        }
    }

    private static void show(Activity activity, LinearLayout popup) {
        // The popup must already carry LayoutParams, because its width and height are copied into
        // centred FrameLayout params. Added last to the content view, it draws above the
        // activity's views.
        ViewGroup.LayoutParams size = popup.getLayoutParams();
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(popup,
                new FrameLayout.LayoutParams(size.width, size.height, Gravity.CENTER));
    }

    /**
     * Shared hide action used by the dismiss buttons of all three popups.
     */
    private static class HideClickListener implements View.OnClickListener {
        private final View popup;

        HideClickListener(View popup) {
            this.popup = popup;
        }

        @Override
        public void onClick(View v) {
            // GONE hides the popup and frees its space, but the view stays attached to the content
            // view.
            popup.setVisibility(View.GONE);
        }
    }
}
