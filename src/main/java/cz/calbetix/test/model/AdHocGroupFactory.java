/*
 * Derives an AD_HOC group from an existing one, keeping its name and question numbers but taking a
 * chosen subset size and shuffle flag.
 */
package cz.calbetix.test.model;

import kotlin.jvm.internal.Intrinsics;

public final class AdHocGroupFactory extends GroupFactory {
	private final Group group;
	private final boolean shuffle;
	private final int subsetSize;

	public AdHocGroupFactory(Group group, int subsetSize, boolean shuffle) {
		Intrinsics.checkNotNullParameter(group, "group");
		this.group = group;
		this.subsetSize = subsetSize;
		this.shuffle = shuffle;
	}

	public Group create() {
		// The success minimum is reset to 0.
		return new Group(this.group.getName(), GroupType.AD_HOC, this.shuffle, this.subsetSize,
				this.group.getQuestionNumbers(), 0);
	}
}
