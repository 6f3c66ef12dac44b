/*
 * Draws one outlined circle per page along the bottom of the view, plus a filled circle that
 * slides between them as the pager scrolls. Taps on a dot are reported by index. setIndicatorCount
 * only flags a relayout. The dot rectangles are rebuilt in the next onDraw, when the view's size
 * is known, and tap hit-testing uses those same rectangles. setPositionOffset stores a dot index
 * and a fraction, which onDraw turns into a shift of that fraction times one pitch (diameter plus
 * spacing).
 */
package com.norrotro.app.patient.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import android.support.annotation.NonNull;
import util2.ScreenUtils;

/**
 * 自定义底部导航图标类
 */
public class MyIndicatorView extends View {

	/**
	 * Package-private so IndicatorConfigurator sets colors and stroke width directly.
	 */
	Paint fillPaint;
	Paint strokePaint;

	private static final int defaultIndex = 0;

	private static final int defaultCount = 0;

	private static final Float defaultOffset = 0F;

	private static final int FILL_COLOR = Color.parseColor("#ffffff00");

	private static final int STROKE_COLOR = Color.parseColor("#ffc8c8c8");

	/**
	 * This value and the defaults below are dp multiplied by ScreenUtils.getDensity() once at
	 * class load, then truncated to whole pixels.
	 */
	static final int STROKE_WIDTH = (int) (1 * ScreenUtils.getDensity());

	/**
	 * 圆点的间距 default value: 10dp
	 */
	static final int DEFAULT_SPACING = (int) (10 * ScreenUtils.getDensity());
	/**
	 * 圆点距离view底部的距离 default value: 20dp
	 */
	static final int DEFAULT_BOTTOM_MARGIN = (int) (20 * ScreenUtils.getDensity());
	/**
	 * 圆点直径 default value: 10dp
	 */
	static final int DEFAULT_DOT_SIZE = (int) (10 * ScreenUtils.getDensity());

	private IndicatorConfigurator configurator;

	/**
	 * The selected index and offset place the fill: an index into dotRects plus a fraction of one
	 * pitch, negative toward the left.
	 */
	private int selectedIndex = defaultIndex;
	private Float selectedOffset = defaultOffset;
	private int itemCount = defaultCount;

	/**
	 * Set by setIndicatorCount and cleared once layoutDots rebuilds the rectangles.
	 */
	private boolean needsLayout = false;
	/**
	 * One square per dot in view coordinates, shared by drawing and tap hit-testing.
	 */
	private List<Rect> dotRects = new ArrayList<>();
	private OnIndicatorClickListener itemClickListener;

	public MyIndicatorView(Context context) {
		super(context);

		init();
	}

	public MyIndicatorView(Context context, AttributeSet attrs) {
		super(context, attrs);

		init();
	}

	private void init() {
		configurator = new IndicatorConfigurator(this);
		fillPaint = new Paint();
		fillPaint.setColor(FILL_COLOR);
		fillPaint.setAntiAlias(true);

		strokePaint = new Paint();
		strokePaint.setColor(STROKE_COLOR);
		strokePaint.setAntiAlias(true);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeWidth(STROKE_WIDTH);

		setFocusable(true);
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Layout waits for drawing so that getWidth and getHeight hold measured sizes.
		if (needsLayout) {
			layoutDots(itemCount);
		}

		// Nothing is drawn before layout or with a count of zero. The fill goes first so the
		// outlines stay visible over it.
		if (dotRects.size() > 0) {
			Rect rect = dotRects.get(selectedIndex);
			// Example: a dot size of 30 and spacing of 20 give a pitch of 50, so an offset of 0.4
			// shifts the fill 20 pixels right. The radius uses integer halving.
			canvas.drawCircle(rect.centerX() + (configurator.spacing + configurator.dotSize) * selectedOffset, rect.centerY() , configurator.dotSize / 2, fillPaint);
			for (Rect r : dotRects) {
				canvas.drawCircle(r.centerX(),  r.centerY(), configurator.dotSize / 2, strokePaint);
			}
		}
	}

	/**
	 * Example with three dots: position −1 and offset 0.3 give dot 0 shifted by −0.7 pitch,
	 * sliding in from the left. Position 3 and offset 0 give dot 2 shifted by one pitch.
	 */
	public void setPositionOffset(int position, Float positionOffset) {

		if (position < 0) {
			this.selectedIndex = 0;
			this.selectedOffset = position + positionOffset;
		} else if (dotRects.size() > 0 && position > dotRects.size() - 1) {
			this.selectedIndex = dotRects.size() - 1;
			this.selectedOffset = position + positionOffset - dotRects.size() + 1.0f;
		} else {
			this.selectedIndex = position;
			this.selectedOffset = positionOffset;
		}
		invalidate();
	}

	public void setIndicatorCount(int indicatorCount) {
		// Negative counts become zero. This call does not invalidate; the dots are rebuilt at the
		// next draw.
		this.itemCount = indicatorCount < 0 ? 0 : indicatorCount;
		needsLayout = true;
	}

	private void layoutDots(int count) {
		dotRects.clear();
		// Example: three dots of 30 with spacing 20 span 130 pixels. startX centers that span, and
		// top leaves bottomMargin below the row.
		int width = configurator.dotSize * count + configurator.spacing * (count - 1);
		int startX = (getWidth() - width) / 2;
		int top = getHeight() - configurator.bottomMargin - configurator.dotSize;
		for (int i = 0; i < count; i++) {
			dotRects.add(new Rect(startX + (configurator.spacing + configurator.dotSize) * i, top,
					startX + configurator.dotSize + (configurator.spacing + configurator.dotSize) * i,
					top + configurator.dotSize));
		}

		needsLayout = false;
	}

	@Override
	public boolean onTouchEvent(@NonNull MotionEvent ev) {
		// Only a press is tested. The first dot containing it is reported and the event consumed;
		// otherwise default handling applies.
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if (itemClickListener != null) {
					if (dotRects.size() > 0) {
						for (int i = 0; i < dotRects.size(); i++) {
							if (dotRects.get(i).contains((int) ev.getX(), (int) ev.getY())) {
								itemClickListener.onClick(i);
								return true;
							}
						}
					}
				}
				break;
		}
		return super.onTouchEvent(ev);
	}

	public void setIndicatorItemClickListener(OnIndicatorClickListener listener) {
		this.itemClickListener = listener;
	}

	public IndicatorConfigurator getConfigurator() {
		return configurator;
	}
}
