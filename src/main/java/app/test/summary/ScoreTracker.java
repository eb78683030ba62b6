/*
 * Keeps a per-question score in the "question-score" preferences, moved by each answer passed to
 * recordAnswers. getGroupType and buildSummary read those floats, treating 42 as never answered
 * and splitting the rest at ±0.2 into incorrect, not sure and correct. buildSummary also smooths
 * each score and weights it by group. It then formats the total against the test's pass minimum as
 * the report's note.
 */
package app.test.summary;

import android.content.Context;
import android.content.SharedPreferences;

import app.math.RoundingMath;

import cz.calbetix.autotest.R;
import cz.calbetix.test.app.App;
import cz.calbetix.test.model.Group;
import cz.calbetix.test.model.GroupType;
import cz.calbetix.test.model.GrowingGroupFactory;
import cz.calbetix.test.model.Question;
import cz.calbetix.test.model.Test;

import cz.calbetix.test.star.StarService;

import java.util.EnumSet;
import java.util.List;

public final class ScoreTracker {

	public static final ScoreTracker instance = new ScoreTracker();

	private ScoreTracker() { super(); }

	// maps a stored score from <-0.5, 0.5> onto <0, 1>
	private final float smoothScore(float score) {
		// Two quadratic halves meet at 0 -> 0.5: -0.25 gives 0.25*0.25*2 = 0.125, and 0.25 gives 1
		// - 0.125 = 0.875.
		if(score <= -0.5f) return 0f;
		else if(score >= 0.5f) return 1f;
		else if(score < 0f) {
			score = 0.5f + score;
			return score * score * 2f;
		}
		else
			return 1f - (score = 0.5f - score) * score * 2f;
	}

	private final String formatScore(float score, float max, float limit) {
		// Below the limit the percentage grows with the square of score/limit: score 20 and limit
		// 50 give 50*0.16 = 8. Above it the percentage grows linearly: score 65, limit 50 and max
		// 75 give 15*50/25 + 50 = 80.
		return String.valueOf(score < limit
			// 0 -> limit = <0, 50%>
			? RoundingMath.roundFloatToLong(50f * score * score / limit / limit)
			// limit -> max = <50%, 100%>
			: RoundingMath.roundFloatToLong((score - limit) * 50f / (max - limit) + 50f));
	}

	private final void updateScore(String questionId, boolean correct) {
		SharedPreferences sharedPreferences = App.Companion.getInstance()
			.getSharedPreferences("question-score", Context.MODE_PRIVATE);
		float value = sharedPreferences.getFloat(questionId, 0f);
		// Exponential average starting from 0: a correct answer gives 0.3, another 0.51, then a
		// wrong one 0.057. A value inside (-1, 1) stays inside, so it can never reach the 42
		// marker.
		float score = 0.7f * value
			+ 0.3f * (correct ? 1 : -1);
		SharedPreferences.Editor edit = sharedPreferences.edit();
		edit.putFloat(questionId, score);
		edit.apply();
	}

	public static final void clearScores() {
		// Afterwards every question reads as the 42 marker, so getGroupType returns UNKNOWN for
		// all of them.
		App.Companion
			.getInstance()
				.getSharedPreferences("question-score", Context.MODE_PRIVATE)
					.edit()
						.clear()
							.apply();
	}

	private final void markCorrect(String questionId) { updateScore(questionId, true); }

	private final void markIncorrect(String questionId) { updateScore(questionId, false); }

	public final GroupType getGroupType(String questionId) {
		// 42 marks a question without any recorded answer
		float score = App.Companion
			.getInstance()
			.getSharedPreferences("question-score", Context.MODE_PRIVATE)
				.getFloat(questionId, 42f);
		// One answer on a fresh question already crosses a threshold: +0.3 is CORRECT and -0.3 is
		// INCORRECT.
		if(score == 42f) return GroupType.UNKNOWN;
		else if(score < -0.2f) return GroupType.INCORRECT;
		else if(score > 0.2f) return GroupType.CORRECT;
		else return GroupType.NOT_SURE;
	}
	public static final ScoreReport buildSummary(Test test) {
		ScoreReport summary = new ScoreReport();
		GrowingGroupFactory allFactory = new GrowingGroupFactory(App.Companion
			.getInstance().getString(R.string.coach_all_ques), GroupType.ALL);
		GrowingGroupFactory starredFactory = new GrowingGroupFactory(App.Companion
			.getInstance().getString(R.string.coach_started),
				GroupType.STARRED);
		GrowingGroupFactory unknownFactory = new GrowingGroupFactory(App.Companion
			.getInstance().getString(R.string.coach_unknown_questions), GroupType.UNKNOWN);
		GrowingGroupFactory troubleFactory = new GrowingGroupFactory(App.Companion
			.getInstance().getString(R.string.coach_trouble_makers_ques), GroupType.TROUBLE_MAKERS);
		SharedPreferences sharedPreferences = App.Companion
			.getInstance().getSharedPreferences("question-score", Context.MODE_PRIVATE);
		String testName = test.getClass().getSimpleName();
		// score assumed for a question without any recorded answer
		float unknownScore = !"DO_Test".equals(testName)
			&& !"DN_Test".equals(testName)
				? 0.33f
				: 0.25f;
		Group[] groups = test.getGroups();
		int allNotSure = 0;
		float weightedScore = 0f;
		int maxScore = 0;
		int allCorrect = 0;
		int allIncorrect = 0;
		int starredCorrect = 0;
		int starredNotSure = 0;
		int starredIncorrect = 0;
		for(Group group : groups) {
			// these groups are counted on their own only
			boolean excluded = EnumSet
				.of(GroupType.PREDEFINED_TEST, GroupType.CHANGED_QUESTIONS)
					.contains(group.getType());
			// Points come from the group's first question, so each group needs at least one
			// question number; that also keeps count above zero for the average below.
			int points = App.Companion.getInstance().getQuestionFactory()
				.createQuestion(group.getQuestionNumbers()[0]).getPoints();
			String[] questionNumbers = group.getQuestionNumbers();
			int count = 0;
			int incorrect = 0;
			int notSure = 0;
			int correct = 0;
			float groupScore = 0f;
			for(String questionNumber : questionNumbers) {
				float score = sharedPreferences.getFloat(questionNumber, 42f);
				boolean starred = StarService.isChecked(questionNumber);
				// Starred questions join the starred group whatever their score, but only scored
				// ones add to the starred counts.
				if(starred && !excluded) {
					starredFactory.addQuestionNumber(questionNumber);
				}
				if(score == 42f) {
					if(!excluded) {
						unknownFactory.addQuestionNumber(questionNumber);
					}
				} else if(score < -0.2f) {
					incorrect += 1;
					if(!excluded) {
						allIncorrect += 1;
						troubleFactory.addQuestionNumber(questionNumber);
						if(starred) {
							starredIncorrect += 1;
						}
					}
				} else if(score > 0.2f) {
					correct += 1;
					if(!excluded) {
						allCorrect += 1;
						if(starred) {
							starredCorrect += 1;
						}
					}
				} else {
					notSure += 1;
					if(!excluded) {
						allNotSure += 1;
						troubleFactory.addQuestionNumber(questionNumber);
						if(starred) {
							starredNotSure += 1;
						}
					}
				}
				if(!excluded) {
					allFactory.addQuestionNumber(questionNumber);
				}
				// Unscored questions add the fixed unknownScore instead of a smoothed value.
				groupScore += score == 42f ? unknownScore : instance.smoothScore(score);
				++count;
			}
			if(!excluded) {
				// Example: subset size 2 and 3 points, with scores of 0.875 and unknown 0.33,
				// average 0.6025; that adds 6*0.6025 = 3.615 to weightedScore and 6 to maxScore.
				weightedScore += group.getSubsetSize() * points * (groupScore / count);
				maxScore += group.getSubsetSize() * points;
			}
			// Excluded groups still get their own summary, while their counts stay out of every
			// aggregate.
			summary.addGroupCounts(group, correct, notSure, incorrect);
		}
		String note = instance
			.formatScore(weightedScore, maxScore, test.getMinimumForSuccess());
		summary.setNote(note);
		// Aggregate groups follow the per-group ones in the order all, starred, unknown, trouble
		// makers; the last two carry only their question count.
		summary.addGroupCounts(allFactory.build(), allCorrect, allNotSure, allIncorrect);
		summary.addGroupCounts(starredFactory.build(), starredCorrect, starredNotSure, starredIncorrect);
		summary.addGroup(unknownFactory.build());
		summary.addGroup(troubleFactory.build());
		return summary;
	}

	public static final void recordAnswers(List<Question> questionList) {
		for (Question question : questionList) {
			if (question.isCorrectlyAnswered()) {
				ScoreTracker.instance.markCorrect(question.getNumber());
				continue;
			}
			// Unanswered questions keep their stored score untouched.
			if (question.getChosenAnswer() == null) continue;
			ScoreTracker.instance.markIncorrect(question.getNumber());
		}
	}
}
