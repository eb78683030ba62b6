package cz.calbetix.autotest.model.group;

import androidx.annotation.NonNull;

/**
 * Subject area A of the road passenger carrier competence exam (DO_Test).
 */
public class DO_A extends AbstractGroupFactory {
	public DO_A(int subsetSize) {
		super("A. Občanské právo", subsetSize);
	}

	/**
	 * The 12 question numbers of this area; getQuestionNumbers returns this same array, not a
	 * copy.
	 */
	public static String[] QUESTIONS = {
			"15010001",
			"15010002",
			"15010003",
			"15010004",
			"15010005",
			"15010006",
			"15010007",
			"15010008",
			"15010009",
			"15010010",
			"15010011",
			"15010012",
	};

	@NonNull
	public String[] getQuestionNumbers() {
		return QUESTIONS;
	}
}
