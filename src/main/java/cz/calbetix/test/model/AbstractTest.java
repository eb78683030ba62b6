/*
 * Base test that turns its groups into a runnable instance. generate draws each group's question
 * subset and loads every numbered question through the app's question factory. It then packages
 * the questions with the groups, the ad-hoc and coin flags, the success minimum and the time
 * limit.
 */
package cz.calbetix.test.model;

import kotlin.collections.CollectionsKt;

import cz.calbetix.test.app.App;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractTest implements Test {
	private final boolean consumesCoins;
	private final int unknownTimeLimit;
	private boolean isAdHoc;

	public AbstractTest(boolean consumesCoins) {
		this.consumesCoins = consumesCoins;
		this.unknownTimeLimit = 60;
	}

	private final Question findQuestion(String number) {
		return App.Companion.getInstance().getQuestionFactory().createQuestion(number);
	}

	public boolean isConsumesCoins() {
		return this.consumesCoins;
	}

	public final int getUnknownTimeLimit() {
		return this.unknownTimeLimit;
	}

	public boolean isAdHoc() {
		return this.isAdHoc;
	}

	@Override
	public TestInstance generate() {
		List<String> questionNumbers = new ArrayList<>();
		for (Group group : getGroups()) {
			// Numbers are appended group by group in getGroups order; a shuffling group draws a
			// fresh random subset on each call.
			CollectionsKt.addAll(questionNumbers, group.getSubset());
		}
		// The list is a Collection, so this returns its own size and the question list gets one
		// slot per number.
		ArrayList<Question> questions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(questionNumbers, 10));
		for (String number : questionNumbers) {
			questions.add(findQuestion(number));
		}
		// The last argument is the time limit in minutes times 60 000 ms, e.g. 30 minutes give
		// 1 800 000 ms.
		return new TestInstance(questions, 0, getGroups(), isAdHoc(), isConsumesCoins(), getMinimumForSuccess(),
				getTimeLimit() * 60 * 1000);
	}
}
