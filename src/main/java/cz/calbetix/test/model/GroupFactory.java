/*
 * Base for group factories: each factory gets its own Builder, and by default build returns what
 * that builder produces.
 */
package cz.calbetix.test.model;

/**
 * Base for the classes that build Group instances; subclasses fill the builder (defaults as
 * Group's: shuffled, subset 0, minimum 0) or override build.
 */
public abstract class GroupFactory {
	/**
	 * There is one builder per factory instance. Each setter returns the same Builder so calls can
	 * chain, and every build call makes a new Group from the current settings.
	 */
	protected final Builder builder = new Builder();

	public Group build() {
		return builder.build();
	}

	public static final class Builder {
		private String name = "";
		private GroupType type = GroupType.THEME;
		private int subsetSize;
		private int minimumForSuccess;
		private String[] questionNumbers = new String[0];

		public Builder name(String name) {
			this.name = name;
			return this;
		}

		public Builder type(GroupType type) {
			this.type = type;
			return this;
		}

		public Builder subsetSize(int subsetSize) {
			this.subsetSize = subsetSize;
			return this;
		}

		public Builder minimumForSuccess(int minimumForSuccess) {
			this.minimumForSuccess = minimumForSuccess;
			return this;
		}

		public Builder questionNumbers(String[] questionNumbers) {
			this.questionNumbers = questionNumbers;
			return this;
		}

		public Group build() {
			// Unset values fall back to an empty name, the THEME type and no question numbers.
			return new Group(name, type, true, subsetSize, questionNumbers, minimumForSuccess);
		}
	}
}
