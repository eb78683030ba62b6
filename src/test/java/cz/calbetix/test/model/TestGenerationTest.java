/*
 * Checks the tests the factory builds for several test types and for ad hoc practice. The generate
 * helper creates a type's exam test, generates an instance and walks its question list group by
 * group. Each group must take exactly its subset size of distinct questions from its own pool, in
 * group order, with none left over, and the pass mark and time limit must match the expected
 * values. Further tests cover maximum points, group minimums and pool sizes, obsolete types, and
 * AdHocTest drawing from one group.
 */
package cz.calbetix.test.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import cz.calbetix.test.app.App;

@RunWith(RobolectricTestRunner.class)
public class TestGenerationTest {
	private final AbstractTestFactory factory = App.getInstance().getTestFactory();

	/** Generates the type's mock test and checks that questions follow the groups in order. */
	private TestInstance generate(String type, String[] names, int[] sizes, int minimum, int minutes) {
		// Fully qualified because the org.junit.Test annotation is imported under the same simple
		// name.
		cz.calbetix.test.model.Test test = factory.createExamTest(type);
		TestInstance instance = test.generate();
		Group[] groups = instance.getGroups();
		assertEquals(names.length, groups.length);
		// index runs across the whole question list, so group g's questions must sit right after
		// those of the groups before it.
		int index = 0;
		for (int g = 0; g < groups.length; g++) {
			assertEquals(names[g], groups[g].getName());
			assertEquals(sizes[g], groups[g].getSubsetSize());
			List<String> pool = Arrays.asList(groups[g].getQuestionNumbers());
			HashSet<String> drawn = new HashSet<>();
			for (int i = 0; i < sizes[g]; i++) {
				String number = instance.getQuestions().get(index++).getNumber();
				assertTrue(type + " " + number, pool.contains(number));
				drawn.add(number);
			}
			// The set reaches the group's size only if no question was drawn twice.
			assertEquals(sizes[g], drawn.size());
		}
		assertEquals(index, instance.getQuestions().size());
		assertEquals(minimum, instance.getMinimumForSuccess());
		assertEquals(minimum, test.getMinimumForSuccess());
		// Minutes become milliseconds in long arithmetic, so 30 for B gives 1,800,000.
		assertEquals(minutes * 60000L, instance.getTimeToEndMilliseconds());
		assertFalse(instance.isAdHoc());
		return instance;
	}

	@Test
	public void mockTestB() {
		// B draws 3+4+3+3+3+4+2+2+1 = 25 questions from nine groups, passing at 43 of the 50
		// maximum points in 30 minutes.
		TestInstance instance = generate("B", new String[] { "Pojmy, povinnosti", "Jízda vozidly", "Ostatní ustanovení",
				"Dopravní značky", "Řešení dopravních situací", "Zásady bezpečné jízdy", "Související předpisy",
				"Podmínky provozu vozidel", "Zdravotnická příprava" }, new int[] { 3, 4, 3, 3, 3, 4, 2, 2, 1 }, 43, 30);
		assertEquals(50, factory.createExamTest("B").getMaximumPoints());
		assertEquals(0, instance.getGroups()[0].getMinimumForSuccess());
	}

	@Test
	public void mockTestZpzForTrucksTakesNoBusQuestions() {
		TestInstance instance = generate("ZPZ_C", new String[] { "Teorie pokročilého racionálního řízení a ZBJ",
				"Uplatnění vnitrostátních a mezinárodních právních předpisů",
				"Bezpečnost provozu a ekologický provoz vozidla", "Poskytování služeb a logistiky",
				"Sociálně-právní prostředí v silniční dopravě", "Hospodářské prostředí a organizace dopravního trhu",
				"Zdravotní rizika a jejich předcházení", "Prevence a řešení mimořádných událostí" },
				new int[] { 10, 10, 10, 10, 10, 10, 10, 10 }, 56, 90);
		// Eight groups of 10 give 80 questions with 56 to pass in 90 minutes; the first group also
		// needs 7 of its own and draws 10 of its 25 pool questions.
		Group theory = instance.getGroups()[0];
		assertEquals(7, theory.getMinimumForSuccess());
		assertEquals(25, theory.getQuestionCount());
		// Pool sizes differ by type: the first group has 30 questions for ZPZ_D against 25 for
		// ZPZ_C, and the third 29 for ZPZ_C against 35 for ZPZ_CD.
		assertEquals(30, factory.createExamTest("ZPZ_D").generate().getGroups()[0].getQuestionCount());
		assertEquals(29, factory.createExamTest("ZPZ_C").generate().getGroups()[2].getQuestionCount());
		assertEquals(35, factory.createExamTest("ZPZ_CD").generate().getGroups()[2].getQuestionCount());
	}

	@Test
	public void mockTestDn() {
		// DN draws 10+5+10+5+5+10+10+5 = 60 questions, with 50 to pass in 60 minutes.
		generate("DN", new String[] { "A. Občanské právo", "B. Obchodní právo", "C. Sociální právo", "D. Daňové právo",
				"E. Obchodní a finanční řízení podniku", "F. Přístup na trh",
				"G. Technické normy a technické aspekty provozu", "H. Bezpečnost silničního provozu" },
				new int[] { 10, 5, 10, 5, 5, 10, 10, 5 }, 50, 60);
		assertEquals(100, factory.createExamTest("DO").getMaximumPoints());
	}

	@Test
	public void obsoleteTypesHaveSuccessorsAndNoTest() {
		// The obsolete type CD gets no exam test, createExamTest returning null, while ZPZ expands
		// to three successors in this order.
		assertTrue(factory.isObsoleteTestType("CD"));
		assertFalse(factory.isObsoleteTestType("C"));
		assertArrayEquals(new String[] { "ZPZ_C", "ZPZ_D", "ZPZ_CD" }, factory.getTestTypeSuccessors("ZPZ"));
		assertNull(factory.createExamTest("CD"));
	}

	@Test
	public void adHocPracticeTestFromAGroup() {
		// Drawing 2 from a 3-question theme group gives an ad hoc instance with an AD_HOC group,
		// no pass mark and a zero time limit.
		Group source = new Group("Značky", GroupType.THEME, true, 0, new String[] { "06050274", "06050252", "08120016" }, 5);
		TestInstance instance = new AdHocTest(source, 2).generate();
		assertTrue(instance.isAdHoc());
		assertEquals(2, instance.getQuestions().size());
		assertEquals(GroupType.AD_HOC, instance.getGroups()[0].getType());
		assertEquals(0, instance.getMinimumForSuccess());
		assertEquals(0, instance.getTimeToEndMilliseconds());
		assertTrue(Arrays.asList(source.getQuestionNumbers()).contains(instance.getQuestions().get(0).getNumber()));

		// A PREDEFINED_TEST group keeps its listed order, so all five runs start with its first
		// two numbers.
		Group predefined = new Group("Test", GroupType.PREDEFINED_TEST, false, 0, source.getQuestionNumbers(), 0);
		for (int i = 0; i < 5; i++) {
			List<Question> questions = new AdHocTest(predefined, 2).generate().getQuestions();
			assertEquals("06050274", questions.get(0).getNumber());
			assertEquals("06050252", questions.get(1).getNumber());
		}
	}
}
