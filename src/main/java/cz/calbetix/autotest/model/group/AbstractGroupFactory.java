/*
 * Base for THEME question groups; subclasses supply question numbers, which the constructor puts
 * into the inherited builder together with the name and subset size.
 */
package cz.calbetix.autotest.model.group;

import cz.calbetix.test.model.GroupFactory;
import cz.calbetix.test.model.GroupType;

public abstract class AbstractGroupFactory extends GroupFactory {
	public AbstractGroupFactory(String name, int subsetSize) {
		builder.name(name).type(GroupType.THEME).subsetSize(subsetSize)
				.questionNumbers(getQuestionNumbers());
	}

	/**
	 * Runs from the constructor before subclass instance fields are set, so implementations should
	 * return static data.
	 */
	protected abstract String[] getQuestionNumbers();
}
