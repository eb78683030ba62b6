package cz.calbetix.test.model;

/**
 * Tests are looked up by a string name through this interface.
 */
public interface AbstractTestFactory {
	Test createTest(String name);

	Test createTestByName(String name);

	String[] getTestNames(String name);

	boolean isAvailable(String name);

	final class DefaultImpls {
	}
}
