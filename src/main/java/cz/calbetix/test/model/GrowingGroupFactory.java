package cz.calbetix.test.model;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Collects question numbers one at a time, then builds a shuffled group of them.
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

	public final boolean addQuestionNumber(String questionNumber) {
		Intrinsics.checkNotNullParameter(questionNumber, "questionNumber");
		return this.questionNumbers.add(questionNumber);
	}

	public Group build() {
		// A null name becomes an empty string.
		return new Group(this.name != null ? this.name : "", this.type, true, 0,
				this.questionNumbers.toArray(new String[0]), 0);
	}
}
