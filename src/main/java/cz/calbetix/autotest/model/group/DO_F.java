package cz.calbetix.autotest.model.group;

import androidx.annotation.NonNull;

/**
 * Subject area F of the road passenger carrier competence exam (DO_Test).
 */
public class DO_F extends AbstractGroupFactory {
	public DO_F(int subsetSize) {
		super("F. Přístup na trh", subsetSize);
	}

	/**
	 * The 12 question numbers of this area; getQuestionNumbers returns this same array, not a
	 * copy.
	 */
	public static String[] QUESTIONS = {
			"15060001",
			"15060002",
			"15060003",
			"15060004",
			"15060005",
			"15060006",
			"15060007",
			"15060008",
			"15060009",
			"15060010",
			"15060011",
			"15060012",
	};

	@NonNull
	public String[] getQuestionNumbers() {
		return QUESTIONS;
	}
}
