package cz.calbetix.autotest.model.group;

import androidx.annotation.NonNull;

/**
 * Subject area B of the road passenger carrier competence exam (DO_Test).
 */
public class DO_B extends AbstractGroupFactory {
	public DO_B(int subsetSize) {
		super("B. Obchodní právo", subsetSize);
	}

	/**
	 * The 7 question numbers of this area; getQuestionNumbers returns this same array, not a copy.
	 */
	public static String[] QUESTIONS = {
			"15020001",
			"15020002",
			"15020003",
			"15020004",
			"15020005",
			"15020006",
			"15020007",
	};

	@NonNull
	public String[] getQuestionNumbers() {
		return QUESTIONS;
	}
}
