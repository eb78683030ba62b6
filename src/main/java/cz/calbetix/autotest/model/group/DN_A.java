package cz.calbetix.autotest.model.group;

import androidx.annotation.NonNull;

/**
 * Subject area A of the road goods carrier competence exam (DN_Test).
 */
public class DN_A extends AbstractGroupFactory {
	public DN_A(int subsetSize) {
		super("A. Občanské právo", subsetSize);
	}

	/**
	 * The 12 question numbers of this area; getQuestionNumbers returns this same array, not a
	 * copy.
	 */
	public static String[] QUESTIONS = {
			"14010001",
			"14010002",
			"14010003",
			"14010004",
			"14010005",
			"14010006",
			"14010007",
			"14010008",
			"14010009",
			"14010010",
			"14010011",
			"14010012",
	};

	@NonNull
	public String[] getQuestionNumbers() {
		return QUESTIONS;
	}
}
