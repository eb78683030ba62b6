/*
 * Coin-consuming ad-hoc test that draws a given number of questions from one source group.
 */
package cz.calbetix.test.model;

import kotlin.jvm.internal.Intrinsics;

public final class AdHocTest extends AbstractTest {
	private final int count;
	private final boolean isAdHoc;
	private int maximumPoints;
	private int minimumForSuccess;
	private final Group sourceGroup;
	private int timeLimitMinutes;

	public AdHocTest(Group sourceGroup, int count) {
		super(true);
		Intrinsics.checkNotNullParameter(sourceGroup, "sourceGroup");
		this.sourceGroup = sourceGroup;
		this.count = count;
		this.isAdHoc = true;
	}

	@Override
	public int getTimeLimit() {
		return this.timeLimitMinutes;
	}

	@Override
	public boolean isAdHoc() {
		return this.isAdHoc;
	}

	@Override
	public int getMaximumPoints() {
		return this.maximumPoints;
	}

	@Override
	public int getMinimumForSuccess() {
		return this.minimumForSuccess;
	}

	@Override
	public Group[] getGroups() {
		// A new group is built on each call, so its subset is drawn afresh. A PREDEFINED_TEST
		// source is not shuffled and yields its first count questions. count must not exceed the
		// source's question count.
		return new Group[]{new AdHocGroupFactory(this.sourceGroup, this.count,
				this.sourceGroup.getType() != GroupType.PREDEFINED_TEST).create()};
	}
}
