/*
 * Back button of CertSignTask's failure popup; it hides the popup by hiding the layout two levels
 * above the button.
 */
package app.sign.async;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import cn.org.bjca.signet.main.ResultSender;

class SignBackClickListener implements OnClickListener
{
    final CertSignTask task;
    SignBackClickListener(CertSignTask task)
    {
        this.task = task;
    }
    
    @Override
    public void onClick(View view)
    {
        // A requestCode of -1 sends nothing; any other code reports E0001 with the user id to the
        // caller.
        if (task.requestCode != -1)
        {
            LinearLayout messageLayout = (LinearLayout) view.getParent();
            ((LinearLayout) messageLayout.getParent()).setVisibility(View.GONE);
            new ResultSender(task.activity).sendResult("", "", task.signParams.getUserId(),
                    "E0001", task.requestCode);
        }
        else
        {
            LinearLayout messageLayout = (LinearLayout) view.getParent();
            ((LinearLayout) messageLayout.getParent()).setVisibility(View.GONE);
        }
    }
}
