package cz.calbetix.test.model;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Collects question numbers one at a time, then builds an unshuffled group of them.
 */
public final class GrowingGroupFactory extends GroupFactory {
	private String name;
	private final ArrayList<String> questionNumbers;
	private final GroupType type;

	public GrowingGroupFactory(String name, GroupType type) {
		Intrinsics.checkNotNullParameter(type, "type");
		this.name = name;
		this.type = type;
		this.questionNumbers = new ArrayList<>();
	}

	public GrowingGroupFactory(String name, GroupType type, int mask, DefaultConstructorMarker marker) {
		// Mask bit 1 defaults the name to null, which build turns into an empty string.
		this((mask & 1) != 0 ? null : name, type);
	}

	public final boolean addQuestionNumber(String questionNumber) {
		Intrinsics.checkNotNullParameter(questionNumber, "questionNumber");
		return this.questionNumbers.add(questionNumber);
	}

	public Group build() {
		// Mask 44 defaults shuffle to true, so the false passed is ignored; subsetSize and minimum
		// become 0.
		Group group = new Group(this.name != null ? this.name : "", this.type, false, 0,
				this.questionNumbers.toArray(new String[0]), 0, 44, null);
		return group;
	}
}
