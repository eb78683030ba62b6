/*
 * Builds THEME groups of 10 questions, with 7 needed for success, whose question numbers depend on
 * a ZPZ_Test.Type. TRACK passes the common list and the C list to ArrayUtil.concatAll, BUS passes
 * the common and D lists, and BOTH passes all three.
 */
package cz.calbetix.autotest.model.group;

import androidx.annotation.NonNull;

import cz.calbetix.autotest.model.test.ZPZ_Test;
import cz.calbetix.autotest.util.ArrayUtil;
import cz.calbetix.test.model.GroupFactory;
import cz.calbetix.test.model.GroupType;

public abstract class AbstractZPZGroupFactory extends GroupFactory {

	ZPZ_Test.Type type;

	AbstractZPZGroupFactory(String name, ZPZ_Test.Type type) {
		// Must be assigned before the builder call, because getQuestionNumbers switches on type; a
		// null type makes that switch throw NullPointerException.
		this.type = type;
		builder.name(name).type(GroupType.THEME).subsetSize(10).minimumForSuccess(7)
				.questionNumbers(getQuestionNumbers());
	}

	@NonNull
	public final String[] getQuestionNumbers() {
		switch (type) {
			case TRACK:
				return ArrayUtil.concatAll(getQuestions(), getQuestionsC());
			case BUS:
				return ArrayUtil.concatAll(getQuestions(), getQuestionsD());
			case BOTH:
				return ArrayUtil.concatAll(getQuestions(), getQuestionsC(), getQuestionsD());
			default:
				throw new IllegalArgumentException("Unknown ZPZ test type " + type);
		}
	}

	/**
	 * The defaults are empty, so a subclass overrides only the lists it has.
	 */
	protected String[] getQuestions() {
		return new String[]{};
	}

	protected String[] getQuestionsC() {
		return new String[]{};
	}

	protected String[] getQuestionsD() {
		return new String[]{};
	}

}
