/*
 * TextView that measures with its width spec standing in for the height spec.
 */
package com.norrotro.app.patient.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SquareTextView extends TextView {
	public SquareTextView(Context context) {
		super(context);
	}

	public SquareTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SquareTextView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// With an exact width the view is exactly square. Otherwise the height is only capped by
		// the same limit as the width.
		super.onMeasure(widthMeasureSpec, widthMeasureSpec);
	}
}
