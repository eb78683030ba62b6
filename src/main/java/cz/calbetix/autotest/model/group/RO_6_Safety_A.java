/*
 * Supplies a fixed list of 58 question numbers to AbstractGroupFactory for a THEME group. It
 * passes the same group name as RO_7_Safety_B and RO_8_Safety_CD, so only the list tells these
 * groups apart.
 */
package cz.calbetix.autotest.model.group;

import androidx.annotation.NonNull;

public class RO_6_Safety_A extends AbstractGroupFactory {

	public RO_6_Safety_A(int subsetSize) {
		super("Zásady bezpečné jízdy", subsetSize);
	}

	/**
	 * Static, so it is initialized before the superclass constructor reads it through
	 * getQuestionNumbers; that method returns this array itself.
	 */
	public static String[] QUESTIONS = {
			"08120022",
			"06050489",
			"06060242",
			"06060276",
			"06060285",
			"06050473",
			"06060279",
			"06050491",
			"06060275",
			"06060464",
			"06060277",
			"06060483",
			"06050504",
			"06060154",
			"06050500",
			"06060284",
			"06060461",
			"06050472",
			"06060412",
			"06050495",
			"06060278",
			"06060459",
			"06060338",
			"06060423",
			"06060240",
			"06050503",
			"06060506",
			"06050480",
			"06060452",
			"06060239",
			"06050468",
			"06050499",
			"08080025",
			"06060421",
			"08080003",
			"06050523",
			"06050605",
			"08120021",
			"06060281",
			"06050445",
			"06060458",
			"06060402",
			"06050476",
			"06050507",
			"06060422",
			"06050501",
			"06060460",
			"06060241",
			"06060243",
			"06060244",
			"06060457",
			"06060280",
			"06050496",
			"06050498",
			"06050517",
			"06040174",
			"06060274",
			"06050485",
	};

	@NonNull
	public String[] getQuestionNumbers() {
		return QUESTIONS;
	}
}
