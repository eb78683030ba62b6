/*
 * A variant of RO_9_Related that passes the common list and five extra question numbers to
 * ArrayUtil.concatAll.
 */
package cz.calbetix.autotest.model.group;

import androidx.annotation.NonNull;

import cz.calbetix.autotest.util.ArrayUtil;

public class RO_9_Related_B extends RO_9_Related {
	public RO_9_Related_B(int subsetSize) {
		super(subsetSize);
	}

	/**
	 * Static, so it is initialized before the superclass constructor reads it.
	 */
	private static String[] ADDITIONAL_QUESTIONS = {
			"06050035",
			"06060272",
			"06060309",
			"06060499",
			"06060509",
	};

	@NonNull
	public String[] getQuestionNumbers() {
		return ArrayUtil.concatAll(QUESTIONS, ADDITIONAL_QUESTIONS);
	}
}
