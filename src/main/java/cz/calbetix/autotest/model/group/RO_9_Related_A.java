/*
 * A variant of RO_9_Related whose additional list is empty, so it adds no question numbers to the
 * common list.
 */
package cz.calbetix.autotest.model.group;

import androidx.annotation.NonNull;

import cz.calbetix.autotest.util.ArrayUtil;

public class RO_9_Related_A extends RO_9_Related {
	public RO_9_Related_A(int subsetSize) {
		super(subsetSize);
	}

	/**
	 * Static, so it is set before the superclass constructor calls getQuestionNumbers.
	 */
	private static String[] ADDITIONAL_QUESTIONS = {};

	@NonNull
	public String[] getQuestionNumbers() {
		return ArrayUtil.concatAll(QUESTIONS, ADDITIONAL_QUESTIONS);
	}
}
