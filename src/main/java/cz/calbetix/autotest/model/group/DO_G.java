/*
 * Supplies one exam group: its title and subset size go to AbstractGroupFactory, and
 * getQuestionNumbers gives its fixed pool of twelve question numbers.
 */
package cz.calbetix.autotest.model.group;

import androidx.annotation.NonNull;

/**
 * Subject area G of the road passenger carrier competence exam (DO_Test).
 */
public class DO_G extends AbstractGroupFactory {
	public DO_G(int subsetSize) {
		super("G. Technické normy a technické aspekty provozu", subsetSize);
	}

	public static String[] QUESTIONS = {
			"15070001",
			"15070002",
			"15070003",
			"15070004",
			"15070005",
			"15070006",
			"15070007",
			"15070008",
			"15070009",
			"15070010",
			"15070011",
			"15070012",
	};

	@NonNull
	public String[] getQuestionNumbers() {
		// Returns the shared static array itself, not a copy.
		return QUESTIONS;
	}
}
