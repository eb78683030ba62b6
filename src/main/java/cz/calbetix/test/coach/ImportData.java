/*
 * Carries imported data as a test type string plus three string-keyed maps for scores, mock tests
 * and starred entries, with value-based equality, hashing and text. Any of the maps may be null.
 */
package cz.calbetix.test.coach;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ImportData {

	private String testType;
	private Map<String, ?> scores;
	private Map<String, ?> mockTests;
	private Map<String, ?> starred;

	public final Map<String, ?> getMockTests() {
		return this.mockTests;
	}

	public final Map<String, ?> getScores() {
		return this.scores;
	}

	public final Map<String, ?> getStarred() {
		return this.starred;
	}

	public final String getTestType() {
		return this.testType;
	}

	public final boolean isScoresEmpty() {
		Map<String, ?> scores = this.scores;
		// A null scores map counts as empty, so callers get true both when no map was read and
		// when it has no entries.
		return scores != null ? scores.isEmpty() : true;
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof ImportData)) {
			return false;
		}
		ImportData data = (ImportData) other;

		// Intrinsics.areEqual is null-safe, so two null fields compare equal; otherwise it uses
		// equals, so maps match by content.
		if (!Intrinsics.areEqual(this.testType, data.testType)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.scores, data.scores)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.mockTests, data.mockTests)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.starred, data.starred)) {
			return false;
		}
		return true;
	}

	public int hashCode() {
		// Uses the usual multiply-by-31 folding with each null map adding 0; with all three maps
		// null the result is testType's hash times 29791.
		int hash = this.testType.hashCode();
		hash *= 31;
		Map<String, ?> scores = this.scores;
		hash += scores == null ? 0 : scores.hashCode();
		hash *= 31;

		Map<String, ?> mockTests = this.mockTests;
		hash += mockTests == null ? 0 : mockTests.hashCode();
		hash *= 31;

		Map<String, ?> starred = this.starred;
		hash += starred == null ? 0 : starred.hashCode();
		return hash;
	}

	public String toString() {
		return "ImportData(testType=" + this.testType + ", scores=" + this.scores + ", mockTests=" + this.mockTests
				+ ", starred=" + this.starred + ")";
	}
}
