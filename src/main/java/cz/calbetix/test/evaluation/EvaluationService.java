/*
 * Scores the current test from the application's question list and test definition, returning an
 * Evaluation. It totals points over all questions, compares them with the test's minimum, then
 * regroups the questions by number to check each group's own minimum. Any failing group turns the
 * overall result into a failure. It also maps a result state to a themed chart color.
 */
package cz.calbetix.test.evaluation;

import android.content.Context;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import cz.calbetix.test.R;
import cz.calbetix.test.app.App;
import cz.calbetix.test.model.Group;
import cz.calbetix.test.model.Question;
import cz.calbetix.test.util.ThemeUtil;

import java.util.HashMap;
import java.util.Map;

public class EvaluationService {

    /**
     * Reads App.getInstance() for both the questions and the current test, so both must be loaded
     * before this is called.
     */
    public static Evaluation evaluate() {
        Evaluation eval = new Evaluation();

        for (Question question : App.getInstance().getQuestions()) {
            if (question.isCorrectlyAnswered()) {
                eval.points += question.getPoints();
            }

            eval.totalPoints += question.getPoints();

            // A question with no chosen answer counts as skipped and adds nothing to
            // pointsAnswered.
            if (question.getChosenAnswer() == null) {
                eval.questionSkipped++;
            } else {
                eval.pointsAnswered += question.getPoints();
                eval.questionAnswered++;
            }
        }

        eval.required = App.getInstance().getCurrentTest().getMinimumForSuccess();
        // This is only a provisional verdict, because the group loop below can still turn it to
        // false.
        eval.success = eval.points >= eval.required;

        //LOAD GROUP MIN SCORES
        Map<String, Question> questionMap = new HashMap<>(App.getInstance().getQuestions().size());
        // Questions are indexed by number. If two questions share a number, the later one replaces
        // the earlier.
        for (Question question : App.getInstance().getQuestions()) {
            questionMap.put(question.getNumber(), question);
        }

        for (Group group : App.getInstance().getCurrentTest().getGroups()) {
            int points = 0;
            int maxPoints = 0;

            for (String number : group.getQuestionNumbers()) {
                Question question = questionMap.get(number);

                // Group entries whose number matches no loaded question are ignored and add to
                // neither points nor maxPoints.
                if (question != null) {
                    if (question.isCorrectlyAnswered()) {
                        points += question.getPoints();
                    }

                    maxPoints += question.getPoints();
                }
            }

            boolean success = points >= group.getMinimumForSuccess();

            // Meeting the overall minimum is not enough: a single group below its own minimum
            // fails the whole test.
            if (!success) {
                eval.success = false;
            }
            
            // Only groups with a positive minimum are listed in the result, although every group
            // still took part in the pass check above.
            if (group.getMinimumForSuccess() > 0) {
                eval.groupEvaluations.add(new GroupEvaluation(
                        group,
                        points,
                        maxPoints,
                        success,
                        group.getMinimumForSuccess()));
            }
        }

        return eval;
    }

    @ColorInt
    public static int getResultColor(@NonNull Context context, boolean success, boolean adHoc) {
        // The ad-hoc color takes precedence, so success is ignored when adHoc is true.
        int color = adHoc ? R.attr.colorAdHocResult : success ? R.attr.colorChartSuccess : R.attr.colorChartFail;
        return ThemeUtil.INSTANCE.getColor(context, color);
    }
}
