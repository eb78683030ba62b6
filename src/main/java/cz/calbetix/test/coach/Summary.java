/*
 * Holds answer counts for a group: total questions, and how many are correct, not sure or
 * incorrect. It derives percentages from them, supplies donut chart values and can be written to
 * and read from a Parcel.
 */
package cz.calbetix.test.coach;

import android.os.Parcel;
import android.os.Parcelable;

import cz.calbetix.test.view.DounatChartView;

public class Summary implements Parcelable {
    /**
     * The total can exceed the sum of the other three counts, because unscored questions fall into
     * none of them.
     */
    public int total;
    public int correct;
    public int notSure;
    public int incorrect;

    public void setCorrect(int correct) {
        this.correct = correct;
    }

    public void setIncorrect(int incorrect) {
        this.incorrect = incorrect;
    }

    public void setNotSure(int notSure) {
        this.notSure = notSure;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public Summary(int total, int correct, int notSure, int incorrect) {
        this.total = total;
        this.correct = correct;
        this.notSure = notSure;
        this.incorrect = incorrect;
    }

    public int getTotal() {
        return total;
    }

    public int getCorrect() {
        return correct;
    }

    public int getNotSure() {
        return notSure;
    }

    public int getIncorrect() {
        return incorrect;
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them: total, correct, notSure,
     * incorrect.
     */
    Summary(Parcel in) {
        this.total = in.readInt();
        this.correct = in.readInt();
        this.notSure = in.readInt();
        this.incorrect = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
        dest.writeInt(this.correct);
        dest.writeInt(this.notSure);
        dest.writeInt(this.incorrect);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rounds n*100/total to the nearest whole number; a zero n over a zero total gives NaN, which
     * rounds to 0.
     */
    private static int makePct(float n, float total) {
        return (int)Math.round((double)n * 100 / total);
    }

    /**
     * Share of correct answers among all questions, unscored ones included; for example, 3 correct
     * out of 10 gives 30.
     */
    public int getSuccessPct() {
        return makePct(correct, total);
    }

    /**
     * Share of correct answers among scored questions only. It returns 0 without dividing when
     * nothing is correct, which also covers the case with nothing scored. For example, 3 correct,
     * 1 not sure and 2 incorrect give 50.
     */
    public int getSuccessRate() {
        return correct == 0 ? 0 : makePct(correct, (correct + notSure + incorrect));
    }

    public DounatChartView.DonutValues getDonutChartData() {
        return new DounatChartView.DonutValues(total, correct, notSure, incorrect);
    }

    public static final Parcelable.Creator<Summary> CREATOR = new Parcelable.Creator<Summary>() {
        @Override
        public Summary createFromParcel(Parcel source) {
            return new Summary(source);
        }

        @Override
        public Summary[] newArray(int size) {
            return new Summary[size];
        }
    };

}
