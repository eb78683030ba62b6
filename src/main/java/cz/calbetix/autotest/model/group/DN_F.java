package cz.calbetix.autotest.model.group;

import androidx.annotation.NonNull;

/**
 * Subject area F of the road goods carrier competence exam (DN_Test).
 */
public class DN_F extends AbstractGroupFactory {
	public DN_F(int subsetSize) {
		super("F. Přístup na trh", subsetSize);
	}

	/**
	 * The 12 question numbers of this area; getQuestionNumbers returns this same array, not a
	 * copy.
	 */
	public static String[] QUESTIONS = {
			"14060001",
			"14060002",
			"14060003",
			"14060004",
			"14060005",
			"14060006",
			"14060007",
			"14060008",
			"14060009",
			"14060010",
			"14060011",
			"14060012",
	};

	@NonNull
	public String[] getQuestionNumbers() {
		return QUESTIONS;
	}
}
