/*
 * Horizontal bar that shows correct answers against a count, a minimum and a total, drawn as
 * rectangles that all start at the left edge and are painted over each other. setData stores a
 * BarData and redraws at once. setDataAnimate starts a delayed one-second animation whose frames
 * build new BarData and feed it back through setData. The data field is shared by onDraw and the
 * animation, and every width is taken as a fraction of total.
 */
package cz.calbetix.test.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;

import cz.calbetix.autotest.R;

import kotlin.jvm.internal.Intrinsics;

import app.helper.ThemeHelper;

public final class BarChartView extends View {

    /**
     * Values for one bar. Correct, count and minimum are each divided by total to get a share of
     * the width, and color paints the correct part.
     */
    public static final class BarData {

        private float correct;

        private float count;

        private float minimum;

        private float total;

        private int color;

        public BarData(float correct, float count, float minimum, float total, int color) {
            super();
            this.correct = correct;
            this.count = count;
            this.minimum = minimum;
            this.total = total;
            this.color = color;
        }

        public final float getCorrect() {
            return correct;
        }

        public final int getColor() {
            return color;
        }

        public final float getCount() {
            return count;
        }

        public final float getTotal() {
            return total;
        }

        public final float getMinimum() {
            return minimum;
        }
    }

    public BarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private BarData data = new BarData(0f, 0f, 0f, 0f, 0);

    private void animate(BarData from, BarData to) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.setStartDelay(300);
        valueAnimator.setDuration(1000);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        // from is the data on screen when the animation was requested, so a new animation starts
        // from whatever frame was shown at that moment.
        valueAnimator.addUpdateListener(animation -> updateAnimation(BarChartView.this, from, to, animation));
        valueAnimator.start();
    }

    private static final void updateAnimation(BarChartView view, BarData from, BarData to,
                                              ValueAnimator animation) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(to, "to");
        Intrinsics.checkNotNullParameter(animation, "animation");
        float fraction = animation.getAnimatedFraction();
        // Only correct is interpolated; count, minimum, total and color take their target values
        // on the first frame.
        view.setData(new BarData(
                view.interpolate(
                        from.getCorrect(),
                        to.getCorrect(),
                        fraction),
                to.getCount(),
                to.getMinimum(),
                to.getTotal(),
                to.getColor()));
    }

    private float interpolate(float from, float to, float fraction) {
        return from + (to - from) * fraction;
    }

    private void drawBars(Context context, BarData data, Canvas canvas) {
        int w = canvas.getWidth();
        int h = canvas.getHeight();

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);

        float width = 0f;
        int color = 0;

        if (data.getMinimum() < data.getTotal()) { // if minimum is below total
            paint.setColor(ContextCompat.getColor(context, R.color.transparent));
            canvas.drawRect(0, 0, w, h, paint);
        }

        // Each later rectangle is painted over the earlier ones from x = 0, so a layer shows only
        // beyond the next one. With the edit-mode data (correct 4, count 7, minimum 10, total 10)
        // on a 200 px canvas, the not-needed color fills 200 px, the empty color fills 140 px and
        // the bar color fills 80 px.
        if (data.getCorrect() < data.getMinimum())  { // if correct is below minimum, fill up to minimum
            color = ThemeHelper.instance.resolveThemeAttribute(context, R.attr.colorChartEmptyNotNeeded);
            paint.setColor(color);
            width = this.interpolate(0f, w, data.getMinimum() / data.getTotal());
            canvas.drawRect(0, 0, width, h, paint);
        }

        if (data.getCorrect() < data.getCount()) { // if correct is below count, fill up to count
            paint.setColor(ThemeHelper.instance.resolveThemeAttribute(context, R.attr.colorChartEmpty));
            width = this.interpolate(0f, w, data.getCount() / data.getTotal());
            canvas.drawRect(0, 0, width, h, paint);
        }

        // Fill with current color
        if (data.getCorrect() > 0) {
            paint.setColor(data.getColor());
            width = this.interpolate(0f, w, data.getCorrect() / data.getTotal());
            canvas.drawRect(0, 0, width, h, paint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        if (this.isInEditMode()) {
            // The layout preview has no real data, so a fixed sample replaces the field.
            data = new BarData(4f, 7f, 10f, 10f, ContextCompat.getColor(this.getContext(), R.color.blue_500));
        }
        drawBars(this.getContext(), this.data, canvas);
    }

    public final void setData(BarData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
        this.invalidate();
    }

    public final void setDataAnimate(BarData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // The old data stays on screen until the animation's 300 ms start delay ends.
        animate(this.data, data);
        this.invalidate();
    }

}
