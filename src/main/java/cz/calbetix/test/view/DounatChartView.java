/*
 * Ring chart that splits a total into success, not-sure and fail slices. The single static
 * DonutRenderer draws a DonutValues using only the canvas width. The view keeps the current values
 * in data and redraws on setData. setDataAnimate runs a delayed one-second animation whose frames
 * pass interpolated values to setData. Slices are fractions of total, so any share they leave
 * uncovered shows the empty color.
 */
package cz.calbetix.test.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import cz.calbetix.autotest.R;

import kotlin.jvm.internal.Intrinsics;

import app.helper.ThemeHelper;

public final class DounatChartView extends View {

    public static final class DonutValues {

        private float total;

        private float success;

        private float notSure;

        private float fail;

        public DonutValues(float total, float success, float notSure, float fail) {
            super();
            this.total = total;
            this.success = success;
            this.notSure = notSure;
            this.fail = fail;
        }

        public final float getSuccess() {
            return success;
        }

        public final float getFail() {
            return fail;
        }

        public final float getNotSure() {
            return notSure;
        }

        public final float getTotal() {
            return total;
        }
    }

    public static final class DonutRenderer {

        private DonutRenderer() {
            super();
        }

        public final void draw(Context context, DonutValues item, Canvas canvas) {
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(canvas, "canvas");
            int w = canvas.getWidth();
            int widthStroke = w / 5;
            int halfWidth = w / 2;
            // The stroke straddles the circle, so pulling the radius in by half the stroke keeps
            // its outer edge at the canvas edge. At w = 200 the stroke is 40 and the radius 80,
            // and the oval spans 20 to 180 on both axes, because only the width is read.
            int radius = halfWidth - widthStroke / 2;
            Paint paint = new Paint();
            RectF rect = new RectF();
            rect.set(halfWidth - radius, halfWidth - radius, halfWidth + radius, halfWidth + radius);
            paint.setStrokeWidth((float) widthStroke);
            paint.setAntiAlias(true);
            paint.setStrokeCap(Paint.Cap.BUTT);
            paint.setStyle(Paint.Style.STROKE);

            float total = item.getTotal();

            float success = item.getSuccess() / total;
            float notSure = item.getNotSure() / total;
            float fail = item.getFail() / total;

            var themeHelper = ThemeHelper.instance;
            int color;

            // Fill full
            color = themeHelper.resolveThemeAttribute(context, R.attr.colorChartEmpty);
            paint.setColor(color);
            canvas.drawArc(rect, 0.0F, 360.0F, false, paint);

            // Canvas arcs are measured in degrees clockwise from three o'clock, so -90 starts the
            // first slice at the top.
            float startAngle = -90.0F;

            if (success > 0.0f) {
                color = themeHelper.resolveThemeAttribute(context, R.attr.colorChartSuccess);
                paint.setColor(color);
                float successAngle = success * 360;
                // Each sweep is half a degree wider than its share and overlaps the start of the
                // next slice, while startAngle moves on by the exact share. The edit-mode values
                // (total 10, success 4, not sure 1, fail 2) give slices from -90 to 54, 54 to 90
                // and 90 to 162 degrees, which leaves 30 % empty.
                canvas.drawArc(rect, -90.0F, successAngle + 0.5F, false, paint);
                startAngle = startAngle + successAngle;
            }

            if (notSure > 0.0f) {
                color = themeHelper.resolveThemeAttribute(context, R.attr.colorChartNotSure);
                paint.setColor(color);
                float notSureAngle = notSure * 360;
                canvas.drawArc(rect, startAngle, notSureAngle + 0.5F, false, paint);
                startAngle = startAngle + notSureAngle;
            }

            if (fail > 0.0f) {
                color = themeHelper.resolveThemeAttribute(context, R.attr.colorChartFail);
                paint.setColor(color);
                float failAngle = fail * 360;
                canvas.drawArc(rect, startAngle, failAngle + 0.5F, false, paint);
            }
        }
    }

    /**
     * DonutRenderer has a private constructor, so this is its only instance, and every view shares
     * it.
     */
    public static final DonutRenderer renderer = new DonutRenderer();

    public DounatChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private DonutValues data = new DonutValues(0f, 0f, 0f, 0f);

    private void animate(DonutValues from, DonutValues to) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.setStartDelay(300);
        valueAnimator.setDuration(1000);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.addUpdateListener(animation -> updateAnimation(DounatChartView.this, from, to, animation));
        valueAnimator.start();
    }

    private static final void updateAnimation(DounatChartView view, DonutValues from, DonutValues to,
                                              ValueAnimator animation) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(to, "to");
        Intrinsics.checkNotNullParameter(animation, "animation");
        float fraction = animation.getAnimatedFraction();
        // When the old total is zero, as with the initial data, the total jumps straight to the
        // target. Interpolating it from zero along with the slices would keep every ratio
        // constant, so the final shares would show on the first frame. From zero to (10, 4, 1, 2)
        // at fraction 0.5 the values become (10, 2, 0.5, 1), and the slices grow instead.
        view.setData(new DonutValues(
                from.getTotal() == 0f ? to.getTotal() : view.interpolate(
                        from.getTotal(),
                        to.getTotal(),
                        fraction),
                view.interpolate(
                        from.getSuccess(),
                        to.getSuccess(),
                        fraction),
                view.interpolate(
                        from.getNotSure(),
                        to.getNotSure(),
                        fraction),
                view.interpolate(
                        from.getFail(),
                        to.getFail(),
                        fraction)));
    }

    private float interpolate(float from, float to, float fraction) {
        return from + (to - from) * fraction;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        if (this.isInEditMode()) {
            data = new DonutValues(10f, 4f, 1f, 2f);
        }
        renderer.draw(this.getContext(), this.data, canvas);
    }

    public final void setData(DonutValues data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
        this.invalidate();
    }

    public final void setDataAnimate(DonutValues data) {
        Intrinsics.checkNotNullParameter(data, "data");
        animate(this.data, data);
        this.invalidate();
    }
}
