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

/**
 * The SDK's popups: the dialog trees of LoginDialogLayouts laid over the activity's content. A
 * button's listener hides the popup (the button row's parent).
 */
public class DialogUtils {

    public static ProgressDialog showProgressDialog(Activity activity, String title) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(title);
        dialog.show();
        return dialog;
    }

    public static void dismissProgressDialog(ProgressDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * A message with one button.
     */
    public static void showNoticePopup(Activity activity, String title, String msg, String buttonText, View.OnClickListener listener) {
        LinearLayout popup = LoginDialogLayouts.createNoticeDialog(activity);
        setText(popup, 0x20000001, title);
        setText(popup, 0x20000002, msg);
        setText(popup, 0x20000003, buttonText);
        popup.findViewById(0x20000003).setOnClickListener(listener);
        popup.findViewById(0x20000004).setOnClickListener(new HideClickListener(popup));
        show(activity, popup);
    }

    /**
     * A message with a confirm and a cancel button.
     */
    public static void showConfirmPopup(Activity activity, String title, String msg, String okText, View.OnClickListener ok,
                                        String cancelText, View.OnClickListener cancel) {
        LinearLayout popup = LoginDialogLayouts.createConfirmDialog(activity);
        setText(popup, 0x40000001, title);
        setText(popup, 0x40000002, msg);
        setText(popup, 0x40000003, okText);
        setText(popup, 0x40000004, cancelText);
        popup.findViewById(0x40000003).setOnClickListener(ok);
        popup.findViewById(0x40000004).setOnClickListener(cancel);
        popup.findViewById(0x40000005).setOnClickListener(new HideClickListener(popup));
        show(activity, popup);
    }

    /**
     * Asks for the PIN to confirm a login request, then signs it.
     */
    public static void showPinConfirmPopup(String appId, WebView webView, Activity activity, OperationRequest request,
                                           String bizId, int requestCode) {
        LinearLayout popup = showPinPopup(appId, webView, activity, request, bizId, requestCode);
        setText(popup, 0x30000001, request.getMessage());
    }

    /**
     * Asks for the PIN of a sign request, then signs it.
     */
    public static void showPinInputPopup(String appId, WebView webView, Activity activity, OperationRequest request,
                                         String bizId, int requestCode) {
        showPinPopup(appId, webView, activity, request, bizId, requestCode);
    }

    private static LinearLayout showPinPopup(final String appId, final WebView webView, final Activity activity,
                                             final OperationRequest request, final String bizId, final int requestCode) {
        final LinearLayout popup = LoginDialogLayouts.createPinDialog(activity);
        final EditText pin = (EditText) popup.findViewById(0x30000007);
        popup.findViewById(0x30000005).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.setVisibility(View.GONE);
                new CertSignTask(appId, webView, activity, request, bizId, requestCode, pin.getText().toString()).execute((Void) null);
            }
        });
        popup.findViewById(0x30000008).setOnClickListener(new HideClickListener(popup));
        popup.findViewById(0x30000009).setOnClickListener(new HideClickListener(popup));
        show(activity, popup);
        return popup;
    }

    /** An empty text leaves the layout's own. */
    private static void setText(View popup, int id, String text) {
        if (!StringUtil.isEmpty(text)) {
            ((TextView) popup.findViewById(id)).setText(text);
        }
    }

    private static void show(Activity activity, LinearLayout popup) {
        ViewGroup.LayoutParams size = popup.getLayoutParams();
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(popup,
                new FrameLayout.LayoutParams(size.width, size.height, Gravity.CENTER));
    }

    private static class HideClickListener implements View.OnClickListener {
        private final View popup;

        HideClickListener(View popup) {
            this.popup = popup;
        }

        @Override
        public void onClick(View v) {
            popup.setVisibility(View.GONE);
        }
    }
}
