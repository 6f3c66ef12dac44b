/*
 * Layout geometry is computed on the first onDraw and then kept, since needsLayout is never set
 * back to true, so later size changes reuse the first square. onMeasure falls back to a fixed size
 * for wrap_content. setValue chooses which value and label appear and requests a redraw; setMax
 * ignores values of zero or below.
 */
package com.norrotro.app.patient.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.norrotro.app.patient.R;

import util2.ScreenUtils;

/**
 * Ring gauge: the arc fills by stepValue out of max, with the value, target text plus max, and a
 * label drawn inside.
 */
public class CircleBar extends View {

	/** 默认宽度 */
	private static final int DEFAULT_WIDTH = (int) (200 * ScreenUtils
			.getDensity());
	/**
	 * Sizes are scaled by density once, when the class is initialised: 200 at density 2 gives 400
	 * px.
	 */
	private static final int DEFAULT_HEIGHT = (int) (200 * ScreenUtils
			.getDensity());
	/** 圆环宽度 */
	private static final int STROKE_WIDTH = (int) (20 * ScreenUtils
			.getDensity());
	/** 副标题文字Size */
	private static final int SUBTITLE_TEXT_SIZE = (int) (30 * ScreenUtils
			.getDensity());
	/** 主标题文字Size */
	private static final int VALUE_TEXT_SIZE = (int) (80 * ScreenUtils
			.getDensity());

	/** 图形信息 */
	private RectF arcRect;
	private Paint arcPaint;
	/**
	 * Same blue as arcPaint at a much lower alpha, drawn as the full ring behind the arc.
	 */
	private Paint backgroundPaint;
	private Paint valuePaint;
	private Paint textPaint;
	/**
	 * Square area, centred within the padding, that clips all text; text positions are measured
	 * from its top-left after translate.
	 */
	private Rect bounds;
	/**
	 * Scratch rectangle reused to measure each of the three strings during a draw.
	 */
	private Rect textBounds;
	private boolean needsLayout = true;

	/** 主标题 */
	private int stepValue;
	/** 副标题 */
	private String targetText;
	/** 描述文字 */
	private String stepLabel;
	private String calorieLabel;
	/** 圆弧总分 */
	private int max;

	/**
	 * Set only through setValue; read in onDraw to pick the number shown in the centre.
	 */
	private int mode;
	private int calorieValue;
	private String currentLabel;

	public CircleBar(Context context, AttributeSet attrs) {
		super(context, attrs);

		targetText = context.getString(R.string.PedometerActivity_target);
		stepLabel = context.getString(R.string.PedometerActivity_step);
		currentLabel = stepLabel;
		calorieLabel = context.getString(R.string.PedometerActivity_calories);

		arcPaint = new Paint();
		arcPaint.setARGB(0xAA, 0x00, 0x00, 0xFF);
		arcPaint.setStyle(Paint.Style.STROKE);
		arcPaint.setAntiAlias(true);
		arcPaint.setStrokeWidth(STROKE_WIDTH);

		backgroundPaint = new Paint();
		backgroundPaint.setARGB(0x14, 0x00, 0x00, 0xFF);
		backgroundPaint.setStyle(Paint.Style.STROKE);
		backgroundPaint.setAntiAlias(true);
		backgroundPaint.setStrokeWidth(STROKE_WIDTH);

		valuePaint = new Paint();
		valuePaint.setARGB(0x99, 0x00, 0x00, 0xFF);
		valuePaint.setTextSize(VALUE_TEXT_SIZE);
		valuePaint.setAntiAlias(true);

		textPaint = new Paint();
		textPaint.setARGB(0xFF, 0x99, 0x99, 0x99);
		textPaint.setTextSize(SUBTITLE_TEXT_SIZE);
		textPaint.setAntiAlias(true);

		setFocusable(true);

		textBounds = new Rect();

		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (needsLayout) {
			// The halving is integer division done before the float conversion, so an odd content
			// width centres half a pixel to the left.
			float x = (getWidth() - getPaddingLeft() - getPaddingRight()) / 2
					+ getPaddingLeft();
			float y = (getHeight() - getPaddingTop() - getPaddingBottom()) / 2
					+ getPaddingTop();
			// Half the smaller content side: 400x300 content gives 150 and square bounds 300 px
			// wide.
			int radius = Math.min(getWidth() - getPaddingLeft()
					- getPaddingRight(), getHeight() - getPaddingTop()
					- getPaddingBottom())
					/ 2;
			bounds = new Rect((int) (x - radius), (int) (y - radius),
					(int) (x + radius), (int) (y + radius));

			// The stroke is centred on the path, so insetting by half its width keeps the ring
			// inside bounds: a 40 px stroke is inset 20 px on each side.
			arcRect = new RectF(bounds.left + (STROKE_WIDTH / 2), bounds.top
					+ (STROKE_WIDTH / 2), bounds.right - (STROKE_WIDTH / 2),
					bounds.bottom - (STROKE_WIDTH / 2));

			needsLayout = false;
		}

		canvas.drawCircle(arcRect.centerX(), arcRect.centerY(),
				arcRect.width() / 2, backgroundPaint);
		// Starts at 12 o'clock and sweeps in whole degrees: 3000 of 6000 gives 180. The arc always
		// uses stepValue, even in mode 1, and stepValue * 360 overflows int above about 5.96
		// million.
		canvas.drawArc(arcRect, -90, (stepValue * 360) / max, false, arcPaint);

		// The clip and translation apply only to the text and are undone by the restore below.
		canvas.save();
		canvas.clipRect(bounds);
		canvas.translate(bounds.left, bounds.top);

		String valueText = null;

		if (mode == 0) {
			valueText = String.valueOf(stepValue);
		} else
			valueText = String.valueOf(calorieValue);
		// A baseline at the centre plus half the measured height puts the glyphs roughly
		// vertically centred; x is centred the same way using the measured width.
		valuePaint.getTextBounds(valueText, 0, valueText.length(), textBounds);
		canvas.drawText(valueText,
				(bounds.width() / 2) - (textBounds.width() / 2),
				(bounds.height() / 2) + (textBounds.height() / 2), valuePaint);

		String subtitle = targetText + max;
		textPaint.getTextBounds(subtitle, 0, subtitle.length(), textBounds);
		// In a 300 px square this line sits 75 px (a quarter) below a centred baseline, and the
		// label below sits 50 px (a sixth) above one.
		canvas.drawText(subtitle,
				(bounds.width() / 2) - (textBounds.width() / 2), (bounds
						.height() / 2) + (textBounds.height() / 2)
						+ bounds.height() / 4, textPaint);

		String label = currentLabel;
		textPaint.getTextBounds(label, 0, label.length(), textBounds);
		canvas.drawText(label, (bounds.width() / 2) - (textBounds.width() / 2),
				(bounds.height() / 2) - (textBounds.height() / 2)
						- bounds.height() / 6, textPaint);

		canvas.restore();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(measureWidth(widthMeasureSpec),
				measureHeight(heightMeasureSpec));
	}

	private int measureHeight(int measureSpec) {
		int result = 0;
		int specSize = MeasureSpec.getSize(measureSpec);
		int specMode = MeasureSpec.getMode(measureSpec);

		// AT_MOST takes the default without capping it at specSize, so a wrap_content view can
		// measure larger than its parent allows.
		if (specMode == MeasureSpec.AT_MOST
				|| specMode == MeasureSpec.UNSPECIFIED) {
			result = DEFAULT_HEIGHT;
		} else {
			if (specMode == MeasureSpec.EXACTLY) {
				result = specSize;
			}
		}
		return result;
	}

	private int measureWidth(int measureSpec) {
		int result = 0;
		int specSize = MeasureSpec.getSize(measureSpec);
		int specMode = MeasureSpec.getMode(measureSpec);

		if (specMode == MeasureSpec.AT_MOST
				|| specMode == MeasureSpec.UNSPECIFIED) {
			result = DEFAULT_WIDTH;
		} else {
			if (specMode == MeasureSpec.EXACTLY) {
				result = specSize;
			}
		}
		return result;
	}

	/**
	 * 
	 * @param value
	 * @param mode
	 *            显示的是（今天！）还是（步数）
	 */
	public void setValue(int value, int mode) {
		// Any mode other than 0 shows calorieValue; a mode outside 0 and 1 changes neither value nor
		// label.
		this.mode = mode;
		switch (mode) {
		case 0:
			stepValue = value;
			currentLabel = stepLabel;
			break;
		case 1:
			calorieValue = value;
			currentLabel = calorieLabel;
			break;
		}
		// postInvalidate can be called from any thread, so setValue works from callers off the UI
		// thread.
		postInvalidate(); // 重绘
	}

	public void setMax(int max) {
		// No redraw is requested here; a new max appears on the next draw.
		if (max > 0)
			this.max = max;
	}
}
