/*
 * Holds the outcome of scoring one test: points earned, answered and total possible points,
 * answered and skipped question counts, the pass threshold, an overall pass flag and per-group
 * results. The fields are package-private so that EvaluationService can fill them in, while other
 * code reads them through the getters and the derived-rate helpers.
 */
package cz.calbetix.test.evaluation;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class Evaluation {
    boolean success = false;
    int points = 0;
    int pointsAnswered = 0;
    int totalPoints = 0;
    int questionAnswered = 0;
    int questionSkipped = 0;
    int required = 0;

    @NonNull
    List<GroupEvaluation> groupEvaluations = new ArrayList<>();

    public boolean isSuccess() {
        return success;
    }

    public int getPoints() {
        return points;
    }

    public int getPointsAnswered() {
        return pointsAnswered;
    }

    public int getTotalPoints() {
        return totalPoints;
    }

    public int getQuestionAnswered() {
        return questionAnswered;
    }

    public int getQuestionSkipped() {
        return questionSkipped;
    }

    public int getRequired() {
        return required;
    }

    @NonNull
    public List<GroupEvaluation> getGroupEvaluations() {
        return groupEvaluations;
    }

    /**
     * Rounds earned points over the chosen maximum to a whole percent, e.g. 42 of 50 gives 84.
     * When the maximum is 0, the division gives NaN for 0 points, which rounds to 0, and Infinity
     * for positive points, which rounds to Long.MAX_VALUE.
     */
    public long getSuccessRate(boolean onlyAnsweredQuestions) {
        return Math.round((double) this.points / getMaxPoints(onlyAnsweredQuestions) * 100);
    }

    /**
     * With true the denominator counts only questions that have a chosen answer, so skipped
     * questions do not lower the rate.
     */
    public int getMaxPoints(boolean onlyAnsweredQuestions) {
        return onlyAnsweredQuestions ? this.pointsAnswered : this.totalPoints;
    }

    public boolean isAllCorrect(boolean onlyAnsweredQuestions) {
        return this.points == getMaxPoints(onlyAnsweredQuestions);
    }
}
