package cz.calbetix.autotest.model.group;

import androidx.annotation.NonNull;

/**
 * Subject area B of the road goods carrier competence exam (DN_Test).
 */
public class DN_B extends AbstractGroupFactory {
	public DN_B(int subsetSize) {
		super("B. Obchodní právo", subsetSize);
	}

	/**
	 * The 7 question numbers of this area; getQuestionNumbers returns this same array, not a copy.
	 */
	public static String[] QUESTIONS = {
			"14020001",
			"14020002",
			"14020003",
			"14020004",
			"14020005",
			"14020006",
			"14020007",
	};

	@NonNull
	public String[] getQuestionNumbers() {
		return QUESTIONS;
	}
}
