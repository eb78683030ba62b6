/*
 * Holds a private constant 0, the success minimum the group factories pass.
 */
package cz.calbetix.test.model;

public final class GroupKt {
	private static final int NO_MINIMUM = 0;
}
