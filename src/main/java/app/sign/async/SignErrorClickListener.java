/*
 * Confirm button of SignInTask's failure notice: it hides the button's parent and grandparent
 * layouts and reports E0005 with the task's transactionId under its requestCode, whatever that
 * code is.
 */
package app.sign.async;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import cn.org.bjca.signet.main.ResultSender;

class SignErrorClickListener implements OnClickListener
{
    final SignInTask task;
    SignErrorClickListener(SignInTask task)
    {
        this.task = task;
    }
    
    @Override
    public void onClick(View view)
    {
        LinearLayout messageLayout = (LinearLayout) view.getParent();
        ((LinearLayout) messageLayout.getParent()).setVisibility(View.GONE);
        messageLayout.setVisibility(View.GONE);
        new ResultSender(task.activity).sendResult("", "", task.transactionId, "E0005",
                task.requestCode);
    }
}
