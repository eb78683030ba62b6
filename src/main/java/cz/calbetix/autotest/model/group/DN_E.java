package cz.calbetix.autotest.model.group;

import androidx.annotation.NonNull;

/**
 * Subject area E of the road goods carrier competence exam (DN_Test).
 */
public class DN_E extends AbstractGroupFactory {
	public DN_E(int subsetSize) {
		super("E. Obchodní a finanční řízení podniku", subsetSize);
	}

	/**
	 * The 7 question numbers of this area; getQuestionNumbers returns this same array, not a copy.
	 */
	public static String[] QUESTIONS = {
			"14050001",
			"14050002",
			"14050003",
			"14050004",
			"14050005",
			"14050006",
			"14050007",
	};

	@NonNull
	public String[] getQuestionNumbers() {
		return QUESTIONS;
	}
}
