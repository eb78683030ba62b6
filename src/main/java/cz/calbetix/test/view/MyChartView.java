/*
 * Line chart that plots each data value as a share of maxValue across the full width, over
 * horizontal grid lines from 0 to 100 % and a dashed line at the pass mark. Setting the data or
 * the maximum also recomputes a scale type that bends the vertical axis. drawWithMode derives
 * margins and chart size from the canvas and stores the canvas in a field that drawGridLine and
 * drawCurves draw on. It can be called directly in BITMAP mode to render onto another canvas with
 * a fixed scale.
 */
package cz.calbetix.test.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import cz.calbetix.autotest.R;
import cz.calbetix.test.app.App;

import kotlin.jvm.internal.Intrinsics;

import app.helper.ThemeHelper;

public final class MyChartView extends View {


	public enum ScaleType {
		SMALL,
		MIDDLE,
		HIGH,
	}

	public enum RenderMode {
		VIEW,
		BITMAP,
	}

	private final Paint secondaryLabelPaint = new Paint();

	private final Paint hintLabelPaint = new Paint();

	private final Paint valueTextPaint = new Paint();

	private final Paint gridPaint = new Paint();

	private final Paint curvePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private final Path curvePath = new Path();

	private final Path fillPath = new Path();

	private float[] data = {1.0F, 3.0F, 1.0F};

	private int maxValue = 4;

	private Integer minimumForSuccess = 3;

	private int chartWidth;

	private int chartHeight;

	private int marginX;

	private int marginY;

	private int labelPadding;

	private float labelWidth;

	/**
	 * Stays null until setData or setMaxValue runs, and scaleValue then keeps values linear, as
	 * for MIDDLE.
	 */
	private ScaleType scaleType;

	private Canvas canvas;

	private RenderMode mode = RenderMode.VIEW;

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
	}

	private void updateScale() {
		if (this.data == null || this.maxValue <= 0) {
			return;
		}
		float maxDataValue = 0.0F;
		float[] values = this.data;
		Intrinsics.checkNotNull(values);
		int length = values.length;

		for (int i = 0; i < length; ++i) {
			float value = values[i];
			if (value > maxDataValue) {
				maxDataValue = value;
			}
		}

		// For example, a highest value of 3 against maxValue 4 gives 0.75 and HIGH, and 1 against
		// 4 gives 0.25 and SMALL. Since the search starts at zero, negative values never count as
		// the highest.
		float fillRatio = maxDataValue / (float) this.maxValue;
		this.scaleType = fillRatio < 0.33F ? ScaleType.SMALL : (fillRatio > 0.66F ? ScaleType.HIGH : ScaleType.MIDDLE);
	}

	public final void setData(float[] data) {
		// A single value is doubled so the curve has two points, because drawCurves divides by
		// length - 1, which is zero for one point.
		if (data != null && data.length == 1) {
			this.data = new float[] { data[0], data[0] };
		} else {
			this.data = data;
		}
		this.updateScale();

		this.invalidate();
	}

	public final void setMaxValue(int maxValue) {
		this.maxValue = maxValue;
		this.updateScale();

		this.invalidate();
	}

	public final void setMinimumForSuccess(Integer minimumForSuccess) {
		this.minimumForSuccess = minimumForSuccess;

		this.invalidate();
	}

    public MyChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
		this.initPaints();
    }

	private void drawCurves(float[] curvesData, Paint curvePaint, Paint fillPaint) {
		Path fillPath = this.fillPath;
		fillPath.reset();
		this.curvePath.reset();
		fillPath.moveTo(marginX, marginY + chartHeight);
		Intrinsics.checkNotNull(curvesData);
		int length = curvesData.length;

		float xRatio;
		float value;
		float yRatio;
		float y;
		float x;
		for (int i = 0; i < length; ++i) {
			// Points are spaced evenly, so with three values x lies at 0, 0.5 and 1 of chartWidth.
			xRatio = (float) i / (float) (curvesData.length - 1);
			value = curvesData[i] / (float) this.maxValue;
			yRatio = this.scaleValue(value);
			y = marginY + yRatio * chartHeight;
			x = marginX + xRatio * chartWidth;
			fillPath.lineTo(x, y);
			if (i == 0) {
				this.curvePath.moveTo(x, y);
			} else {
				this.curvePath.lineTo(x, y);
			}
		}

		// The fill path runs from the bottom-left corner through every point to the bottom-right
		// corner, so filling it shades the area under the curve.
		fillPath.lineTo(marginX + chartWidth, marginY + chartHeight);
        var canvas = this.canvas;
        Intrinsics.checkNotNull(canvas);
        canvas.drawPath(fillPath, fillPaint);
        canvas.drawPath(this.curvePath, curvePaint);
	}

	private void drawGridLine(float value, Paint color, String label) {
		float yRatio = this.scaleValue(value);
		float y = marginY + yRatio * chartHeight;
        var canvas = this.canvas;
        Intrinsics.checkNotNull(canvas);
		canvas.drawLine(marginX, y, marginX + chartWidth, y, color);
		// Labels are right-aligned at labelWidth, the measured width of "100 %", so the widest
		// label ends before the plotting area starts at marginX.
		canvas.drawText(label, labelWidth, (yRatio * chartHeight) + dp(8.0F), valueTextPaint);
	}

	public final float dp(float value) {
		// VIEW mode scales by the screen density (densityDpi / 160). BITMAP mode uses a fixed
		// factor of 1.4 on any device.
		return value * (this.mode == RenderMode.VIEW ? (float) App.Companion.getInstance().getResources().getDisplayMetrics().densityDpi / 160.0F : 1.4f);
	}

	private void initPaints() {
		if (this.isInEditMode()) {
			this.setBackgroundColor(this.getResources().getColor(R.color.blue_300));
            return;
		}

		Paint secondaryLabelPaint = this.secondaryLabelPaint;
		var themeHelper = ThemeHelper.instance;
		Context context = this.getContext();
		Intrinsics.checkNotNullExpressionValue(context, "context");
		secondaryLabelPaint.setColor(themeHelper.resolveThemeAttribute(context, android.R.attr.textColorSecondary));

		Paint hintLabelPaint = this.hintLabelPaint;
		hintLabelPaint.setColor(ContextCompat.getColor(App.Companion.getInstance(), R.color.black_hint_light));

		Paint valueTextPaint = this.valueTextPaint;
		valueTextPaint.setColor(themeHelper.resolveThemeAttribute(context, android.R.attr.textColorHint));

		valueTextPaint.setTextSize(dp(10.0f));
		valueTextPaint.setAntiAlias(true);
		valueTextPaint.setTextAlign(Paint.Align.RIGHT);

		this.labelWidth = valueTextPaint.measureText("100 %");
		this.labelPadding = (int) this.dp(5.0F);

		gridPaint.setColor(ContextCompat.getColor(App.Companion.getInstance(), R.color.black_hint));
		gridPaint.setStyle(Paint.Style.STROKE);
		gridPaint.setStrokeWidth(dp(1.0f));
		gridPaint.setPathEffect(new DashPathEffect(new float[] {this.dp(8.0F), this.dp(2.0F)}, 0.0F));

		this.curvePaint.setColor(ContextCompat.getColor(App.Companion.getInstance(), R.color.blue_500));
		this.curvePaint.setStrokeWidth(dp(2.0f));
		this.curvePaint.setStyle(Paint.Style.STROKE);

		this.fillPaint.setColor(ContextCompat.getColor(App.Companion.getInstance(), R.color.blue_500));
		this.fillPaint.setStyle(Paint.Style.FILL);
		this.fillPaint.setAlpha(32);
	}

	private float scaleValue(float value) {
		// HIGH stretches the top (0.5 becomes about 0.38) and SMALL stretches the bottom (0.5
		// becomes about 0.62). The result is flipped because canvas y grows downward, so 1 maps to
		// the top margin.
		ScaleType scaleType = this.scaleType;
		if (scaleType == ScaleType.HIGH) {
			value = (float) Math.pow(value, 1.4d);
		} else if (scaleType == ScaleType.SMALL) {
			value = 1.0F - (float) Math.pow(1f - value, 1.4d);
		}
		return 1.0F - value;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int desiredWidth = Math.max(this.getPaddingLeft() + this.getPaddingRight() + this.getSuggestedMinimumWidth(), MeasureSpec.getSize(widthMeasureSpec));
        // Height is 9/21 of the width, with the integer division done first: a width of 1080 gives
        // 51 * 9 = 459.
        int desiredHeight = desiredWidth / 21 * 9;
		this.setMeasuredDimension(desiredWidth, desiredHeight);
	}
    
	@Override
	protected void onDraw(Canvas canvas) {
		Intrinsics.checkNotNullParameter(canvas, "canvas");
		super.onDraw(canvas);
		// The preview shows only the background color set in initPaints.
		if (this.isInEditMode()) return;

		drawWithMode(canvas, RenderMode.VIEW);
	}

	public final void drawWithMode(Canvas canvas, RenderMode requestedMode) {
		Intrinsics.checkNotNullParameter(canvas, "canvas");
		Intrinsics.checkNotNullParameter(requestedMode, "requestedMode");
		// Text size, stroke widths and dash lengths all come from dp, so the paints are rebuilt
		// whenever the mode changes.
		if (this.mode != requestedMode) {
			this.mode = requestedMode;
			this.initPaints();
		}

		// drawGridLine and drawCurves draw on this field, so it must be set before they run.
		this.canvas = canvas;
		this.marginX = (int)(labelWidth + dp(8.0f));
        this.marginY = labelPadding;
		this.chartWidth = canvas.getWidth() - 1 - marginX;
        // labelPadding is kept free above and below the plotting area.
        this.chartHeight = canvas.getHeight() - 1 - marginY - labelPadding;

		// Draw 0 value
		this.drawGridLine(0.0F, this.secondaryLabelPaint, "0 %");
		// Draw hint values
		int i = 1;
		// Grid lines at 20 % steps up to 100 % go through scaleValue like the data, so the labels
		// match the bent axis.
		while(i < 6) {
			float value = (float) i / 5.0F;
			String percent = (int)(value * 100) + " %";
			this.drawGridLine(value, this.hintLabelPaint, percent);
			i++;
		}

		// Graph, none while the data is null
		if (data != null) {
			this.drawCurves(data, this.curvePaint, this.fillPaint);
		}

		// Dotted line as minimum for success
		Integer minimumValue = this.minimumForSuccess;
		if (minimumValue != null) {
			int minimum = minimumValue;
			float minimumPosition = scaleValue((float) minimum / (float) maxValue);
			// drawCurves has already drawn curvePath, so the path can be reused for the dashed
			// line. A null pass mark leaves the line out.
			this.curvePath.reset();
			this.curvePath.moveTo(marginX, marginY + chartHeight * minimumPosition);
			this.curvePath.lineTo(marginX + chartWidth, marginY + minimumPosition * chartHeight);
			canvas.drawPath(this.curvePath, this.gridPaint);
		}
	}

	public final int getChartHeight() {
		return this.chartHeight;
	}

	public final int getChartWidth() {
		return this.chartWidth;
	}

	public final int getMarginX() {
		return this.marginX;
	}

	public final int getMarginY() {
		return this.marginY;
	}

	/**
	 * Values set by these setters are overwritten by the next drawWithMode.
	 */
	public final void setChartHeight(int value) {
		this.chartHeight = value;
	}

	public final void setChartWidth(int value) {
		this.chartWidth = value;
	}

	public final void setMarginX(int value) {
		this.marginX = value;
	}

	public final void setMarginY(int value) {
		this.marginY = value;
	}
}
