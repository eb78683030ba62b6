package cz.calbetix.autotest.model.group;

import androidx.annotation.NonNull;

/**
 * Subject area C of the road goods carrier competence exam (DN_Test).
 */
public class DN_C extends AbstractGroupFactory {
	public DN_C(int subsetSize) {
		super("C. Sociální právo", subsetSize);
	}

	/**
	 * The 12 question numbers of this area; getQuestionNumbers returns this same array, not a
	 * copy.
	 */
	public static String[] QUESTIONS = {
			"14030001",
			"14030002",
			"14030003",
			"14030004",
			"14030005",
			"14030006",
			"14030007",
			"14030008",
			"14030009",
			"14030010",
			"14030011",
			"14030012",
	};

	@NonNull
	public String[] getQuestionNumbers() {
		return QUESTIONS;
	}
}
