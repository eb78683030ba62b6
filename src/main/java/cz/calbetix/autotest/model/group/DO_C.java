package cz.calbetix.autotest.model.group;

import androidx.annotation.NonNull;

/**
 * Subject area C of the road passenger carrier competence exam (DO_Test).
 */
public class DO_C extends AbstractGroupFactory {
	public DO_C(int subsetSize) {
		super("C. Sociální právo", subsetSize);
	}

	/**
	 * The 12 question numbers of this area; getQuestionNumbers returns this same array, not a
	 * copy.
	 */
	public static String[] QUESTIONS = {
			"15030001",
			"15030002",
			"15030003",
			"15030004",
			"15030005",
			"15030006",
			"15030007",
			"15030008",
			"15030009",
			"15030010",
			"15030011",
			"15030012",
	};

	@NonNull
	public String[] getQuestionNumbers() {
		return QUESTIONS;
	}
}
