/*
 * Close button of NetworkCheckTask's network notice: it hides the button's parent layout, which
 * must be a LinearLayout, then ends the whole process with System.exit(0).
 */
package app.sign.async;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

class NetworkErrorClickListener implements OnClickListener
{
    final NetworkCheckTask task;
    NetworkErrorClickListener(NetworkCheckTask task)
    {
        this.task = task;
    }
    
    @Override
    public void onClick(View view)
    {
        LinearLayout messageLayout = (LinearLayout) view.getParent();
        messageLayout.setVisibility(View.GONE);
        System.exit(0);
    }
}
