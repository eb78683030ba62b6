/*
 * A variant of RO_9_Related that passes the common list and fifteen extra question numbers to
 * ArrayUtil.concatAll when the superclass constructor asks for its questions.
 */
package cz.calbetix.autotest.model.group;

import androidx.annotation.NonNull;

import cz.calbetix.autotest.util.ArrayUtil;

public class RO_9_Related_CD extends RO_9_Related {
	public RO_9_Related_CD(int subsetSize) {
		super(subsetSize);
	}

	/**
	 * Static rather than an instance field, because the superclass constructor reads it before
	 * this class's instance fields would be assigned.
	 */
	private static String[] ADDITIONAL_QUESTIONS = {
			"11040011",
			"11040012",
			"06050109",
			"06050116",
			"06050117",
			"06050118",
			"06050127",
			"06050130",
			"06060271",
			"06060290",
			"06060312",
			"06060333",
			"06060334",
			"06060494",
			"06060510",
	};

	@NonNull
	public String[] getQuestionNumbers() {
		return ArrayUtil.concatAll(QUESTIONS, ADDITIONAL_QUESTIONS);
	}
}
