package cz.calbetix.autotest.model.group;

import androidx.annotation.NonNull;

/**
 * Subject area E of the road passenger carrier competence exam (DO_Test).
 */
public class DO_E extends AbstractGroupFactory {
	public DO_E(int subsetSize) {
		super("E. Obchodní a finanční řízení podniku", subsetSize);
	}

	/**
	 * The 7 question numbers of this area; getQuestionNumbers returns this same array, not a copy.
	 */
	public static String[] QUESTIONS = {
			"15050001",
			"15050002",
			"15050003",
			"15050004",
			"15050005",
			"15050006",
			"15050007",
	};

	@NonNull
	public String[] getQuestionNumbers() {
		return QUESTIONS;
	}
}
