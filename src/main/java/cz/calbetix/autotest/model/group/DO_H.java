package cz.calbetix.autotest.model.group;

import androidx.annotation.NonNull;

/**
 * Subject area H of the road passenger carrier competence exam (DO_Test).
 */
public class DO_H extends AbstractGroupFactory {
	public DO_H(int subsetSize) {
		super("H. Bezpečnost silničního provozu", subsetSize);
	}

	/**
	 * The 7 question numbers of this area; getQuestionNumbers returns this same array, not a copy.
	 */
	public static String[] QUESTIONS = {
			"15080001",
			"15080002",
			"15080003",
			"15080004",
			"15080005",
			"15080006",
			"15080007",
	};

	@NonNull
	public String[] getQuestionNumbers() {
		return QUESTIONS;
	}
}
