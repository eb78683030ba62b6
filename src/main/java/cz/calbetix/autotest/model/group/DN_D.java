package cz.calbetix.autotest.model.group;

import androidx.annotation.NonNull;

/**
 * Subject area D of the road goods carrier competence exam (DN_Test).
 */
public class DN_D extends AbstractGroupFactory {
	public DN_D(int subsetSize) {
		super("D. Daňové právo", subsetSize);
	}

	/**
	 * The 7 question numbers of this area; getQuestionNumbers returns this same array, not a copy.
	 */
	public static String[] QUESTIONS = {
			"14040001",
			"14040002",
			"14040003",
			"14040004",
			"14040005",
			"14040006",
			"14040007",
	};

	@NonNull
	public String[] getQuestionNumbers() {
		return QUESTIONS;
	}
}
