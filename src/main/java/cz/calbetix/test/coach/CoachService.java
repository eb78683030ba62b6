/*
 * Keeps a learning score and a last-seen time for each question in two preference files, and turns
 * them into statistics for a test. After a test, updateScoreForTestQuestions moves each answered
 * question's score towards +1 or -1. getStatistics reads every question of every group and sorts
 * it as unscored, incorrect, not sure or correct. It then builds a summary for each group, four
 * extra groups (all, starred, unscored and trouble makers) and an estimated chance of passing.
 * getGroupTypeByScore applies the same thresholds to a single question, and cleanStatistics wipes
 * both files.
 */
package cz.calbetix.test.coach;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import cz.calbetix.test.R;
import cz.calbetix.test.app.App;
import cz.calbetix.test.model.Group;
import cz.calbetix.test.model.GroupType;
import cz.calbetix.test.model.GrowingGroupFactory;
import cz.calbetix.test.model.Question;
import cz.calbetix.test.model.Test;
import cz.calbetix.test.star.StarService;

import java.util.List;

public class CoachService {

    /**
     * Weight of the newest answer in the moving average kept by updateScore; the old score keeps
     * the other 70%.
     */
    private static final float SCORE_PROPAGATION = 0.3f;
    /**
     * Scores within [-0.2, 0.2] count as not sure, lower scores as incorrect and higher ones as
     * correct.
     */
    private static final float NOT_SURE_LIMIT = 0.2f;

    /**
     * Default read for questions with no stored score. Starting from 0, updateScore keeps scores
     * inside (-1, 1), so this value can only mean the question was never answered.
     */
    private static final float NOT_YET_SCORED = 42f;
    private static final long NOT_YET_SEEN = -1L;

    public static final String SCORE_PREF_NAME = "question-score";
    public static final String SEEN_PREF_NAME = "question-seen";

    public static void questionSeen(String questionCode) {
        updateSeen(questionCode);
    }

    private static void correctAnswerChosen(String questionCode) {
        updateScore(questionCode, true);
    }

    private static void incorrectAnswerChosen(String questionCode) {
        updateScore(questionCode, false);
    }

    public static Statistics getStatistics(@NonNull Test test) {
        Statistics statistics = new Statistics();

        // Each factory collects question numbers into one extra group; the factories are built
        // only after every group has been scanned.
        GrowingGroupFactory growingGroupFactory = new GrowingGroupFactory(App.getInstance().getString(R.string.coach_all_ques), GroupType.ALL);
        GrowingGroupFactory growingGroupFactoryStarred = new GrowingGroupFactory(App.getInstance().getString(R.string.coach_started), GroupType.STARRED);
        GrowingGroupFactory growingGroupFactoryUnknown = new GrowingGroupFactory(App.getInstance().getString(R.string.coach_unseen_ques), GroupType.UNKNOWN);
        GrowingGroupFactory growingGroupFactoryMistakes = new GrowingGroupFactory(App.getInstance().getString(R.string.coach_trouble_makers_ques), GroupType.TROUBLE_MAKERS);

        SharedPreferences scorePrefs = App.getInstance().getSharedPreferences(SCORE_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences seenPrefs = App.getInstance().getSharedPreferences(SEEN_PREF_NAME, Context.MODE_PRIVATE);

        // Expected success on an unscored question: 0.25 for the two test classes picked by simple
        // class name, and 0.33 for all others.
        float unknownPercent = "DO_Test".equals(test.getClass().getSimpleName()) || "DN_Test".equals(test.getClass().getSimpleName()) ? 0.25f : 0.33f;

        int total = 0;
        float scoreSum = 0;
        int scoredGroupSubsetSize = 0;

        int allCorrect = 0;
        int allNotSure = 0;
        int allIncorrect = 0;

        int starredCorrect = 0;
        int starredNotSure = 0;
        int starredIncorrect = 0;

        for (Group group : test.getGroups()) {
            // Only the group's first question is created, and its point value weights the whole
            // group. Each group needs at least one question number.
            Question question = App.getInstance().getQuestionFactory().createQuestion(group.getQuestionNumbers()[0]);

            int correct = 0;
            int notSure = 0;
            int incorrect = 0;

            int groupTotal = 0;
            float groupScoreSum = 0;
            for (String codeNum : group.getQuestionNumbers()) {
                float score = scorePrefs.getFloat(codeNum, NOT_YET_SCORED);
                seenPrefs.getLong(codeNum, NOT_YET_SEEN);

                boolean checked = StarService.isChecked(codeNum);

                if (checked) {
                    growingGroupFactoryStarred.addQuestionNumber(codeNum);
                }

                // Exact float comparison works because the sentinel default comes back unchanged.
                // For example, -0.3 is incorrect, 0.1 is not sure and 0.5 is correct.
                if (score == NOT_YET_SCORED) {
                    growingGroupFactoryUnknown.addQuestionNumber(codeNum);
                } else if (score < -NOT_SURE_LIMIT) {
                    incorrect++;
                    allIncorrect++;

                    growingGroupFactoryMistakes.addQuestionNumber(codeNum);

                    if (checked) {
                        starredIncorrect++;
                    }
                } else if (score > NOT_SURE_LIMIT) {
                    correct++;
                    allCorrect++;

                    if (checked) {
                        starredCorrect++;
                    }
                } else {
                    notSure++;
                    allNotSure++;

                    // Not-sure questions join the trouble makers group along with the incorrect
                    // ones.
                    growingGroupFactoryMistakes.addQuestionNumber(codeNum);

                    if (checked) {
                        starredNotSure++;
                    }
                }

                growingGroupFactory.addQuestionNumber(codeNum);

                // Adds the question's chance of success: unknownPercent if it is unscored,
                // otherwise its mapped probability. For example, a score of 0.5 plus one unscored
                // question in a 0.33 test gives (1 + 0.33) / 2 = 0.665.
                groupScoreSum += score == NOT_YET_SCORED ? unknownPercent : scoreToProbability(score);
                groupTotal++;
            }

            float groupSummPct = groupScoreSum / groupTotal;
            // Expected points are subsetSize questions, each worth the first question's points,
            // times the average chance; maximum points build up on the next line. For example,
            // subset 2, 3 points and chance 0.5 give 3 expected out of 6.
            scoreSum += group.getSubsetSize() * question.getPoints() * groupSummPct;
            scoredGroupSubsetSize += question.getPoints() * group.getSubsetSize();
            statistics.addGroup(group, correct, notSure, incorrect);
        }

        statistics.setSuccessRate(calculateSuccessProbability(scoreSum, scoredGroupSubsetSize, test.getMinimumForSuccess()));

        // The four extra groups are added after the test's own groups; the unscored and trouble
        // makers groups carry zero counts.
        statistics.addGroup(growingGroupFactory.build(), allCorrect, allNotSure, allIncorrect);
        statistics.addGroup(growingGroupFactoryStarred.build(), starredCorrect, starredNotSure, starredIncorrect);
        statistics.addGroup(growingGroupFactoryUnknown.build());
        statistics.addGroup(growingGroupFactoryMistakes.build());

        return statistics;
    }

    /**
     * Classifies one question with the same sentinel and thresholds that getStatistics uses.
     */
    public static GroupType getGroupTypeByScore(String questionCode) {
        SharedPreferences scorePrefs = App.getInstance().getSharedPreferences(SCORE_PREF_NAME, Context.MODE_PRIVATE);
        float score = scorePrefs.getFloat(questionCode, NOT_YET_SCORED);

        GroupType type;
        if (score == NOT_YET_SCORED) {
            type = GroupType.UNKNOWN;
        } else if (score < -NOT_SURE_LIMIT) {
            type = GroupType.INCORRECT;
        } else if (score > NOT_SURE_LIMIT) {
            type = GroupType.CORRECT;
        } else {
            type = GroupType.NOT_SURE;
        }
        return type;
    }

    /**
     * Maps expected points to a percentage string. Below the pass mark it rises quadratically from
     * 0 to 50; from the pass mark it rises linearly from 50 up to 100 at the maximum. For example,
     * with min 40 and max 50, 20 points give 50*400/1600 = 12.5, rounded to 13, and 45 points give
     * 5*50/10 + 50 = 75.
     */
    private static String calculateSuccessProbability(float gainedPoints, float gainableMaxPoints, float minPoints) {
        if (gainedPoints < minPoints) {
            return Long.toString(Math.round(50 * gainedPoints * gainedPoints / minPoints / minPoints));
        }

        return Long.toString(Math.round((gainedPoints - minPoints) * 50 / (gainableMaxPoints - minPoints) + 50));
    }

    private static String makePct(int n, int total) {
        return total == 0 ? "-" : Long.toString(Math.round((double) n * 100 / total)) + "%";
    }

    /**
     * Only answered questions change: correct ones move up, and those with a wrong chosen answer
     * move down. Questions with no chosen answer are left alone.
     */
    public static void updateScoreForTestQuestions(@NonNull List<Question> questions) {
        for (Question question : questions) {
            if (question.isCorrectlyAnswered()) {
                correctAnswerChosen(question.getNumber());
            } else if (question.getChosenAnswer() != null) {
                incorrectAnswerChosen(question.getNumber());
            }
        }
    }

    private static void updateScore(String questionCode, boolean correct) {
        SharedPreferences scorePrefs = App.getInstance().getSharedPreferences(SCORE_PREF_NAME, Context.MODE_PRIVATE);

        // Here a missing score starts at 0 rather than the sentinel, so the first answer gives
        // ±0.3. A second correct answer then gives 0.21 + 0.3 = 0.51.
        float score = scorePrefs.getFloat(questionCode, 0);

        int correctInt = correct ? 1 : -1;
        float newScore = score * (1 - SCORE_PROPAGATION) + correctInt * SCORE_PROPAGATION;

        SharedPreferences.Editor editor = scorePrefs.edit();
        editor.putFloat(questionCode, newScore);
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background.
        editor.apply();
    }

    private static void updateSeen(String questionCode) {
        SharedPreferences seenPrefs = App.getInstance().getSharedPreferences(SEEN_PREF_NAME, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = seenPrefs.edit();
        editor.putLong(questionCode, System.currentTimeMillis());
        editor.apply();
    }

    /**
     * Removes every stored score and seen time, so every question reads as unscored afterwards.
     */
    public static void cleanStatistics() {
        SharedPreferences scorePrefs = App.getInstance().getSharedPreferences(SCORE_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences seenPrefs = App.getInstance().getSharedPreferences(SEEN_PREF_NAME, Context.MODE_PRIVATE);
        scorePrefs.edit().clear().apply();
        seenPrefs.edit().clear().apply();
    }

    /**
     * Smooth step from score to probability: 0 at -0.5 or below, 1 at 0.5 or above, with two
     * parabolas meeting at 0.5 when the score is 0. For example, -0.2 gives 2*0.09 = 0.18 and 0.2
     * gives 1 - 0.18 = 0.82.
     */
    private static float scoreToProbability(float score) {
        if (score <= -0.5f) {
            return 0;
        }
        if (score >= 0.5f) {
            return 1;
        }
        if (score < 0) {
            return 2 * (score + 0.5f) * (score + 0.5f);
        }
        return 1 - 2 * (score - 0.5f) * (score - 0.5f);
    }

}
