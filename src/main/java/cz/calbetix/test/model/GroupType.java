/*
 * Kinds of question group; Group keys and parcels use each constant's name.
 */
package cz.calbetix.test.model;

public enum GroupType {
	THEME,
	AD_HOC,
	ALL,
	STARRED,
	UNKNOWN,
	TROUBLE_MAKERS,
	CORRECT,
	INCORRECT,
	NOT_SURE,
	PREDEFINED_TEST,
	CHANGED_QUESTIONS
}
