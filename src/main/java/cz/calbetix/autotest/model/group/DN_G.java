/*
 * Supplies one exam group: its title and subset size go to AbstractGroupFactory, and
 * getQuestionNumbers gives its fixed pool of twelve question numbers.
 */
package cz.calbetix.autotest.model.group;

import androidx.annotation.NonNull;

/**
 * Subject area G of the road goods carrier competence exam (DN_Test).
 */
public class DN_G extends AbstractGroupFactory {
	public DN_G(int subsetSize) {
		super("G. Technické normy a technické aspekty provozu", subsetSize);
	}

	public static String[] QUESTIONS = {
			"14070001",
			"14070002",
			"14070003",
			"14070004",
			"14070005",
			"14070006",
			"14070007",
			"14070008",
			"14070009",
			"14070010",
			"14070011",
			"14070012",
	};

	@NonNull
	public String[] getQuestionNumbers() {
		// Returns the shared static array itself, not a copy.
		return QUESTIONS;
	}
}
