package com.norrotro.app.patient.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Spinner that redraws every frame, switching to the next colored arc each time the angle passes
 * 180 degrees.
 */
public class CircleProgressView extends View {

	private ArcGauge spinner;
	private boolean animating;
	private int angle;
	private long lastFrameTime;
	private float density;

	private static final int DEFAULT_SIZE = 40;
	private static final int MIN_SIZE = 40;
	/**
	 * 16 ms per frame, about 60 frames per second.
	 */
	private static final float FRAME_MILLIS = 16;

	/**
	 * This corresponds to the number of degrees advanced on each frame. A new
	 * frame is executed on each call to invalidate().
	 */
	private static final int STEP_DEGREES = 3;

	public CircleProgressView(Context context) {
		super(context);
		initialize();
	}

	public CircleProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}

	private void initialize() {
		lastFrameTime = 0;
		density = getContext().getResources().getDisplayMetrics().density;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(measureWidth(widthMeasureSpec),
				measureHeight(heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		long currentTime = SystemClock.uptimeMillis();
		// lastFrameTime is 0 until attach, so a draw before attach sees a very large delta.
		long deltaTime = currentTime - lastFrameTime;
		float framesToAdvance = deltaTime / FRAME_MILLIS;
		// angle is an int, so the fractional advance is truncated: 32 ms gives 6 degrees, but 8 ms
		// gives 1.5, stored as 1.
		angle += STEP_DEGREES * framesToAdvance;
		lastFrameTime = SystemClock.uptimeMillis();
		// spinner stays null until onSizeChanged has created the arcs.
		if (spinner != null) {
			// % keeps the angle under 180, but a long gap still moves on by only one arc.
			if (angle > 180) {
				angle %= 180;
				spinner = spinner.getParent();
			}
			spinner.draw(canvas, angle);
		}

		// Make sure we advance to the next frame even if there is not
		// another onDraw().
		if (animating) {
			// Waits out the rest of the 16 ms frame; a late frame redraws at once.
			if (deltaTime < FRAME_MILLIS) {
				postInvalidateDelayed((long) (FRAME_MILLIS - deltaTime));
			} else {
				invalidate();
			}
		}
	}

	/**
	 * Measure the view and its content to determine the measured width and the
	 * measured height.
	 * 
	 * @param measureSpec
	 *            A measureSpec packed into an int
	 * @return The height of the view, honoring constraints from measureSpec
	 */
	private int measureHeight(int measureSpec) {
		int result = 0;
		int specSize = MeasureSpec.getSize(measureSpec);
		int specMode = MeasureSpec.getMode(measureSpec);

		if (specMode == MeasureSpec.AT_MOST
				|| specMode == MeasureSpec.UNSPECIFIED) {
			// wrap_content size
			result = (int) (DEFAULT_SIZE * density);
		} else if (specMode == MeasureSpec.EXACTLY) {
			result = specSize;
		}
		return result;
	}

	/**
	 * Measure the view and its content to determine the measured width and the
	 * measured height.
	 * 
	 * @param measureSpec
	 *            A measureSpec packed into an int
	 * @return The width of the view, honoring constraints from measureSpec
	 */
	private int measureWidth(int measureSpec) {
		int result = 0;
		int specSize = MeasureSpec.getSize(measureSpec);
		int specMode = MeasureSpec.getMode(measureSpec);

		if (specMode == MeasureSpec.AT_MOST
				|| specMode == MeasureSpec.UNSPECIFIED) {
			// wrap_content size
			result = (int) (DEFAULT_SIZE * density);
		} else if (specMode == MeasureSpec.EXACTLY) {
			result = specSize;
		}
		return result;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		createShapes(w, h);
	}

	@Override
	protected void onAttachedToWindow() {
		// Resets the clock so the first frame after attach does not jump.
		lastFrameTime = SystemClock.uptimeMillis();
		animating = true;
		invalidate();
		super.onAttachedToWindow();
	}

	private void createShapes(int width, int height) {

		Rect paddedBounds = new Rect(getPaddingLeft(), getPaddingTop(), width
				- getPaddingRight(), height - getPaddingBottom());

		// Radius is half the smaller padded side, which keeps the arcs square and centered.
		int radius = (paddedBounds.width() > paddedBounds.height()) ? paddedBounds
				.height() / 2 : paddedBounds.width() / 2;
		RectF squareRect = new RectF(paddedBounds.centerX() - radius,
				paddedBounds.centerY() - radius, paddedBounds.centerX()
						+ radius, paddedBounds.centerY() + radius);

		RedGaugeArc redArc = new RedGaugeArc(squareRect);
		YellowGaugeArc yellowArc = new YellowGaugeArc(squareRect);
		redArc.setParent(yellowArc);
		GreenGaugeArc greenArc = new GreenGaugeArc(squareRect);
		yellowArc.setParent(greenArc);
		BlueGaugeArc blueArc = new BlueGaugeArc(squareRect);
		greenArc.setParent(blueArc);
		// Closing the ring red→yellow→green→blue→red means getParent never returns null.
		blueArc.setParent(redArc);
		spinner = redArc;

	}

	@Override
	protected void onDetachedFromWindow() {
		animating = false;
		super.onDetachedFromWindow();
	}

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		// Hiding stops the redraw loop, and becoming visible restarts it with invalidate;
		// lastFrameTime is not reset, so that first frame counts the hidden time.
		if (animating && (visibility == GONE || visibility == INVISIBLE)) {
			animating = false;
		} else if (!animating && (visibility == VISIBLE)) {
			animating = true;
			invalidate();
		}
	}
}
