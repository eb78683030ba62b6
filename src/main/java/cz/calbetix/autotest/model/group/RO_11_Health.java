/*
 * Supplies a fixed list of 35 question numbers to AbstractGroupFactory, which builds a THEME group
 * with the caller's subset size.
 */
package cz.calbetix.autotest.model.group;

import androidx.annotation.NonNull;

public class RO_11_Health extends AbstractGroupFactory {
	public RO_11_Health(int subsetSize) {
		super("Zdravotnická příprava", subsetSize);
	}

	/**
	 * Static, so it is ready before the superclass constructor reads it through
	 * getQuestionNumbers, which returns this same array on every call.
	 */
	public static String[] QUESTIONS = {
			"11020013",
			"11020027",
			"11020026",
			"06060268",
			"11020011",
			"11020018",
			"11020024",
			"11020008",
			"11020023",
			"11020029",
			"11020014",
			"11020015",
			"11020012",
			"11020006",
			"09040010",
			"11020010",
			"11020002",
			"11020025",
			"10070001",
			"11020019",
			"09040018",
			"11020021",
			"11020009",
			"11080004",
			"11020022",
			"11020016",
			"06050284",
			"09040014",
			"11020020",
			"11020028",
			"10070002",
			"06040213",
			"11020001",
			"13050001",
			"13090001",
	};

	@NonNull
	public String[] getQuestionNumbers() {
		return QUESTIONS;
	}
}
