package cz.calbetix.autotest.model.group;

import androidx.annotation.NonNull;

/**
 * Subject area H of the road goods carrier competence exam (DN_Test).
 */
public class DN_H extends AbstractGroupFactory {
	public DN_H(int subsetSize) {
		super("H. Bezpečnost silničního provozu", subsetSize);
	}

	/**
	 * The 7 question numbers of this area; getQuestionNumbers returns this same array, not a copy.
	 */
	public static String[] QUESTIONS = {
			"14080001",
			"14080002",
			"14080003",
			"14080004",
			"14080005",
			"14080006",
			"14080007",
	};

	@NonNull
	public String[] getQuestionNumbers() {
		return QUESTIONS;
	}
}
