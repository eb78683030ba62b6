/*
 * Contract for creating exam and practice tests by test-type name, and for querying type metadata.
 */
package cz.calbetix.test.model;

import java.util.List;

public interface AbstractTestFactory {
	Test createExamTest(String name);

	Test createPracticeTest(String name);

	String[] getTestTypeSuccessors(String name);

	boolean isObsoleteTestType(String name);

	List<Test> createAllVariants();

	boolean supportsExplanation(String name);
}
