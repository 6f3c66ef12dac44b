/*
 * Supplies PopupUtils.showPopup with the anchor and the popup's inner view.
 */
package util2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public interface PopupContent {
    View getAnchorView();

    View createContentView(PopupWindow popup, ViewGroup parent);
}
