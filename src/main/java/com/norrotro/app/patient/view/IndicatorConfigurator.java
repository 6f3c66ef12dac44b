/*
 * Holds the dot spacing, bottom margin and diameter that MyIndicatorView reads when it lays out
 * and draws dots. The color and stroke setters write straight into the indicator's paints. Every
 * setter returns this for chaining. A zero or negative value falls back to the indicator default
 * instead of being stored.
 */
package com.norrotro.app.patient.view;

public class IndicatorConfigurator {

	/**
	 * Dot rectangles are rebuilt only after setIndicatorCount, so changing these three values
	 * moves the dots at the next count change. onDraw, however, reads spacing and size for the
	 * radius and offset every frame.
	 */
	int spacing;// 圆点的间距
	int bottomMargin;// 圆点距离view底部的距离
	int dotSize;// 圆点直径

	final MyIndicatorView indicator;
	public IndicatorConfigurator(MyIndicatorView indicatorView) {
		indicator = indicatorView;
		spacing = MyIndicatorView.DEFAULT_SPACING;
		bottomMargin = MyIndicatorView.DEFAULT_BOTTOM_MARGIN;
		dotSize = MyIndicatorView.DEFAULT_DOT_SIZE;
	}


	/**
	 * 设置实心圆颜色
	 */
	public IndicatorConfigurator setFillColor(int fillColor) {
		indicator.fillPaint.setColor(fillColor);
		return this;
	}

	/**
	 * 设置空心圆描边颜色
	 */
	public IndicatorConfigurator setStrokeColor(int strokeColor) {
		indicator.strokePaint.setColor(strokeColor);
		return this;
	}

	/**
	 * 设置圆点的间距
	 */
	public IndicatorConfigurator setSpacing(int spacing) {
		if (spacing <= 0) {
			this.spacing = MyIndicatorView.DEFAULT_SPACING;
		} else {
			this.spacing = spacing;
		}
		return this;
	}

	/**
	 * 设置圆点的直径
	 */
	public IndicatorConfigurator setDotSize(int dotSize) {
		if (dotSize <= 0) {
			this.dotSize = MyIndicatorView.DEFAULT_DOT_SIZE;
		} else {
			this.dotSize = dotSize;
		}

		return this;
	}

	/**
	 * 设置描边边宽
	 */
	public IndicatorConfigurator setStrokeWidth(int strokeWidth) {
        // Width goes to the paint at once, taking effect on the next draw.
        if(strokeWidth<=0){
            indicator.strokePaint.setStrokeWidth(MyIndicatorView.STROKE_WIDTH);
        } else {
            indicator.strokePaint.setStrokeWidth(strokeWidth);
        }
		return this;
	}

	/**
	 * 设置圆点距离view底部的距离
	 */
	public IndicatorConfigurator setBottomMargin(int bottomMargin) {
		if (bottomMargin <= 0) {
			this.bottomMargin = MyIndicatorView.DEFAULT_BOTTOM_MARGIN;
		} else {
			this.bottomMargin = bottomMargin;
		}

		return this;
	}
}
