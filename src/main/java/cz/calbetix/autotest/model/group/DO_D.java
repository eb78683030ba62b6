package cz.calbetix.autotest.model.group;

import androidx.annotation.NonNull;

/**
 * Subject area D of the road passenger carrier competence exam (DO_Test).
 */
public class DO_D extends AbstractGroupFactory {
	public DO_D(int subsetSize) {
		super("D. Daňové právo", subsetSize);
	}

	/**
	 * The 7 question numbers of this area; getQuestionNumbers returns this same array, not a copy.
	 */
	public static String[] QUESTIONS = {
			"15040001",
			"15040002",
			"15040003",
			"15040004",
			"15040005",
			"15040006",
			"15040007",
	};

	@NonNull
	public String[] getQuestionNumbers() {
		return QUESTIONS;
	}
}
