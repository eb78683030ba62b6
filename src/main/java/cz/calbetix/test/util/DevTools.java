/*
 * Developer helpers that fake progress by filling chosen answers, building score and mock-test
 * history, starring questions, resetting the test type or setting coin balances. Each private
 * handler takes a MenuItem and returns true, the shape of a menu click listener that reports the
 * click handled. addDevTools has an empty body.
 */
package cz.calbetix.test.util;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import cz.calbetix.test.app.App;
import cz.calbetix.test.app.ConfigService;
import cz.calbetix.test.banner.UseDarkModeBanner;
import cz.calbetix.test.coach.CoachService;
import cz.calbetix.test.coach.MockTestHistoryService;
import cz.calbetix.test.coin.CoinService;
import cz.calbetix.test.model.AdHocTest;
import cz.calbetix.test.model.Group;
import cz.calbetix.test.model.GroupType;
import cz.calbetix.test.model.Question;
import cz.calbetix.test.model.Test;
import cz.calbetix.test.star.StarService;

import java.util.List;

import lombok.SneakyThrows;

public class DevTools {
    public static void addDevTools(Toolbar toolbar) {
    }

    private static boolean resetTestType(MenuItem item) {
        App.getInstance().saveTestType(null);
        UseDarkModeBanner.clearAnswer();
        return true;
    }

    private static boolean fillRandomAnswers(MenuItem item) {
        fillQuestionsRandom(App.getInstance().getQuestions());
        return true;
    }

    private static boolean fillCorrectAnswers(MenuItem item) {
        fillQuestionsCorrect(App.getInstance().getQuestions());
        return true;
    }

    private static boolean fillHalfRandomAnswers(MenuItem item) {
        List<Question> questions = App.getInstance().getQuestions();
        // Fills the first 40 percent, truncated: 25 questions give 10, and 7 give 2.
        fillQuestionsRandom(questions.subList(0, (int) (questions.size() * 0.4d)));
        return true;
    }

    private static boolean prepareMockHistory(MenuItem item) {
        // Takes the group holding all questions of the saved test type from the coach statistics
        // of a practice test.
        Group allGroup = CoachService.getStatistics(App.getInstance().getTestFactory().createPracticeTest(App.getInstance().getSavedTestType())).get(GroupType.ALL).getGroup();
        // Three rounds, each answering the first 40 percent of a freshly generated ad-hoc test
        // over the whole group and feeding the answers into the scores.
        for(int i=0;i<3;i++) {
            AdHocTest adHocTest = new AdHocTest(allGroup, allGroup.getQuestionCount());
            List<Question> questions = adHocTest.generate().getQuestions();
            fillQuestionsRandom(questions.subList(0, (int) (questions.size() * 0.4d)));
            CoachService.updateScoreForTestQuestions(questions);
        }

        Test test = App.getInstance().getTestFactory().createExamTest(App.getInstance().getSavedTestType());
        List<Question> questions = test.generate().getQuestions();

        // Toggling flips stars, so questions already starred become unstarred; the exam must have
        // at least seven questions or get throws.
        for(int i = 0; i < 7; i++){
            StarService.toggleStar(questions.get(i).getNumber());
        }

        // Five results as fractions of the maximum, truncated: with 50 points they are 10, 17, 27,
        // 21 and 42.
        final int maximumPoints = test.getMaximumPoints();
        MockTestHistoryService.addResult(App.getInstance().getSavedTestType(), (int)(maximumPoints*0.21));
        // Each pause blocks the calling thread about 10 ms, spacing the results in time.
        sleep(10);
        MockTestHistoryService.addResult(App.getInstance().getSavedTestType(), (int)(maximumPoints*0.34));
        sleep(10);
        MockTestHistoryService.addResult(App.getInstance().getSavedTestType(), (int)(maximumPoints*0.55));
        sleep(10);
        MockTestHistoryService.addResult(App.getInstance().getSavedTestType(), (int)(maximumPoints*0.42));
        sleep(10);
        MockTestHistoryService.addResult(App.getInstance().getSavedTestType(), (int)(maximumPoints*0.85));

        // Sent after all writes, so receivers registered for TEST_TYPE_CHANGED see the new history
        // when they react.
        Broadcast.sendLocal(App.getInstance(), Broadcast.TEST_TYPE_CHANGED);

        return true;
    }

    private static boolean resetCoins(MenuItem item) {
        CoinService.forceValue(0);
        return true;
    }

    private static boolean fillCoinsToMax(MenuItem item) {
        CoinService.forceValue(ConfigService.INSTANCE.getCoinMaxAmount());
        return true;
    }

    @SneakyThrows
    private static void sleep(int millis){
        Thread.sleep(millis);
    }

    private static void fillQuestionsRandom(List<Question> questions) {
        for (Question question : questions) {
            // Roughly half get the correct answer and the rest get "a"; where "a" is correct, both
            // branches match, so at least half end up correct.
            if (Math.random() < 0.5) {
                question.setChosenAnswer(question.getCorrectAnswer());
            } else {
                question.setChosenAnswer("a");
            }
        }
    }

    private static void fillQuestionsCorrect(List<Question> questions) {
        for (Question question : questions) {
            question.setChosenAnswer(question.getCorrectAnswer());
        }
    }
}
