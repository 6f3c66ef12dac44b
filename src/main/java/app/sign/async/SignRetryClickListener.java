/*
 * Retry button of CertSignTask's failure popup: it hides the popup two layouts up and reopens the
 * PIN prompt for the same request using the task's appId, webView, activity, signParams, bizId and
 * requestCode.
 */
package app.sign.async;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import app.net.DialogUtils;

class SignRetryClickListener implements OnClickListener
{
    final CertSignTask task;
    SignRetryClickListener(CertSignTask task)
    {
        this.task = task;
    }
    
    @Override
    public void onClick(View view)
    {
        LinearLayout messageLayout = (LinearLayout) view.getParent();
        ((LinearLayout) messageLayout.getParent()).setVisibility(View.GONE);
        // AUTH, ignoring case, gets the PIN confirm popup, as in SignInTask; any other auth mode
        // gets the PIN input popup.
        if (task.authType.equalsIgnoreCase("AUTH"))
        {
            DialogUtils.showPinConfirmPopup(
                    task.appId,
                    task.webView,
                    task.activity,
                    task.signParams,
                    task.bizId,
                    task.requestCode);
        }
        else
        {
            DialogUtils.showPinInputPopup(
                    task.appId,
                    task.webView,
                    task.activity,
                    task.signParams,
                    task.bizId,
                    task.requestCode);
        }

    }
}
