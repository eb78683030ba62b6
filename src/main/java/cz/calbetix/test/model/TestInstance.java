/*
 * Mutable state of one run of a test: the question list with the index of the current question,
 * the groups, the pass mark and the remaining time in milliseconds, plus ad hoc and coin flags.
 * Only the current index and the remaining time have setters. The list and array are stored as
 * passed in and returned by the getters, so changes made through them show up here.
 */
package cz.calbetix.test.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TestInstance {

	private List<Question> questions;
	
	private int currentQuestion;
	
	private Group[] groups;

	private boolean isAdHoc;

	private boolean consumesCoins;

	private int minimumForSuccess;

	private long timeToEndMilliseconds;

	public TestInstance(List<Question> questions, int currentQuestion) {
		// Short form: no groups, not ad hoc, no coins, a pass mark of zero and no time left.
		this(questions, currentQuestion, new Group[0], false, false, 0, 0);
	}

	public TestInstance(List<Question> questions, int currentQuestion, Group[] groups, boolean isAdHoc, boolean consumesCoins, int minimumForSuccess, long timeToEndMilliseconds) {
		super();
		Intrinsics.checkNotNullParameter(questions, "questions");
		Intrinsics.checkNotNullParameter(groups, "groups");
		this.questions = questions;
		this.currentQuestion = currentQuestion;
		this.groups = groups;
		this.isAdHoc = isAdHoc;
		this.consumesCoins = consumesCoins;
		this.minimumForSuccess = minimumForSuccess;
		this.timeToEndMilliseconds = timeToEndMilliseconds;
	}

	public final int getCurrentQuestion() {
		return currentQuestion;
	}
	
	public final Group[] getGroups() {
		return groups;
	}
	
	public final int getMinimumForSuccess() {
		return minimumForSuccess;
	}
	
	public final List<Question> getQuestions() {
		return questions;
	}
	
	public final long getTimeToEndMilliseconds() {
		return timeToEndMilliseconds;
	}
	
	public final boolean isAdHoc() {
		return isAdHoc;
	}
	
	public final void setCurrentQuestion(int currentQuestion) {
		this.currentQuestion = currentQuestion;
	}

	public final void setTimeToEndMilliseconds(long timeToEndMilliseconds) {
		this.timeToEndMilliseconds = timeToEndMilliseconds;
	}
}
