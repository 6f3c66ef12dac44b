/*
 * Supplies the view of a one-button alert for PopupUtils. It inflates the alert layout against the
 * popup's container and shows a success icon, an empty title and the message. It then wires the
 * single button. The anchor is only handed back so PopupUtils can place the window.
 */
package util2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norrotro.app.patient.R;

final class ConfirmPopupContent implements PopupContent {
    final View anchorView;
    final String message;
    final View.OnClickListener listener;

    ConfirmPopupContent(View anchorView, String message, View.OnClickListener listener) {
        this.anchorView = anchorView;
        this.message = message;
        this.listener = listener;
    }

    @Override
    public View getAnchorView() {
        return anchorView;
    }

    @Override
    public View createContentView(final PopupWindow popup, ViewGroup parent) {
        final Context context = parent.getContext();
        // attachToRoot is false because PopupUtils adds the returned view to parent itself; parent
        // only supplies the layout params.
        View contentView = LayoutInflater.from(context).inflate(R.layout.custom_alert_view, parent, false);
        ((ImageView)contentView.findViewById(R.id.AlertImgView)).setImageResource(R.drawable.success);
        ((TextView)contentView.findViewById(R.id.AlertTitleTView)).setText("");
        ((TextView)contentView.findViewById(R.id.AlertMsgView)).setText(message);
        Button btn = (Button)contentView.findViewById(R.id.AlertConfirmBtn);
        btn.setText("确定");
        // A caller listener fully replaces the default, so it has to dismiss the popup itself.
        // With null, the button finishes the host activity and closes the popup.
        if (listener != null) {
            btn.setOnClickListener(listener);
        } else {
            btn.setOnClickListener(new DismissClickListener(this, context, popup));
        }
        return contentView;
    }
}
