/*
 * Holds a group's question total and its correct, incorrect and unknown answer counts, derives
 * rounded percentages from them, and parcels them as four ints.
 */
package app.test.summary;

import android.os.Parcel;
import android.os.Parcelable;

import app.math.RoundingMath;

import cz.calbetix.test.view.DounatChartView;

public final class AnswerSummary implements Parcelable {

    public static final Parcelable.Creator<AnswerSummary> CREATOR =
            new AnswerSummaryCreator();
    private int incorrect;
    private int correct;
    private int total;
    private int unknown;

    /**
     * Rounded percentage; a zero whole (a group with no questions) gives 0.
     */
    private int percent(float part, float whole) {
        // Example: 7 correct of 20 total gives 7*100/20 = 35.
        return whole == 0 ? 0 : RoundingMath.roundToInt(part * 100.0 / whole);
    }

    public final int getCorrect() {
        return this.correct;
    }

    /**
     * Chart data takes unknown before incorrect, unlike the field and parcel order.
     */
    public final DounatChartView.DonutValues toChartData() {
        return new DounatChartView.DonutValues(this.total, this.correct,
                this.unknown, this.incorrect);
    }

    public final int getUnknown() {
        return this.unknown;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final int getIncorrect() {
        return this.incorrect;
    }

    public final int getCorrectPercent() {
        return this.percent(this.correct, this.total);
    }

    public final int getAnsweredPercent() {
        // Share of correct among counted answers rather than of the total: 6 correct, 2 incorrect
        // and 2 unknown give 60, while getCorrectPercent with total 20 gives 30. Zero correct
        // short-circuits to 0.
        return this.correct == 0 ? 0 : this.percent(this.correct,
                this.correct + this.incorrect + this.unknown);
    }

    public final int getTotal() {
        return this.total;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order total, correct, incorrect, unknown must match the constructor's
        // parameter order, because createFromParcel reads the four ints straight into it.
        parcel.writeInt(this.total);
        parcel.writeInt(this.correct);
        parcel.writeInt(this.incorrect);
        parcel.writeInt(this.unknown);
    }

    public AnswerSummary(int total, int correct, int incorrect, int unknown) {
        super();
        this.total = total;
        this.correct = correct;
        this.incorrect = incorrect;
        this.unknown = unknown;
    }

    public AnswerSummary() {
        this(0, 0, 0, 0);
    }

    public static final class AnswerSummaryCreator
            implements Parcelable.Creator<AnswerSummary> {

        @Override
        public AnswerSummary createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so each readInt lands in the parameter it
            // was written from.
            return new AnswerSummary(parcel.readInt(), parcel.readInt(),
                    parcel.readInt(), parcel.readInt());
        }

        @Override
        public AnswerSummary[] newArray(int n) {
            return new AnswerSummary[n];
        }
    }
}
