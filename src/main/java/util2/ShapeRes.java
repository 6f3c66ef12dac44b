/*
 * Names a fixed set of drawable shape resources so callers pass a typed constant to
 * DrawableUtils.getDrawable instead of a raw id.
 */
package util2;

import com.norrotro.app.patient.R;

public enum ShapeRes {
    SHAPE_10DP_BLUE(R.drawable.shape_10dp_blue),

    SHAPE_10DP_GREY(R.drawable.shape_10dp_grey),

    SHAPE_10DP_GREEN(R.drawable.shape_10dp_green),

    SHAPE_4DP_1ED08B(R.drawable.shape_4dp_1ed08b),

    SHAPE_4DP_CDCDCD(R.drawable.shape_4dp_cdcdcd),

    SHAPE_10DP_FRAME_GREEN(R.drawable.shape_10dp_frame_green),

    SHAPE_10DP_FRAME_GREY(R.drawable.shape_10dp_frame_grey);

    /**
     * Package-visible so DrawableUtils can read it directly.
     */
    final int resId;

    ShapeRes(int resId) {
        this.resId = resId;
    }
}
