/*
 * Checks how QuestionFactory builds a Question from its file by number: text, points and
 * explanation, answer shuffling with the correct letter following its answer, the mix flag that
 * keeps the order, the image flag, and a placeholder for a number with no file.
 */
package cz.calbetix.test.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import cz.calbetix.test.app.App;

@RunWith(RobolectricTestRunner.class)
public class QuestionFactoryTest {
	private final QuestionFactory factory = App.getInstance().getQuestionFactory();

	/**
	 * Maps a letter to its answer text; any letter other than a to d falls through to E.
	 */
	private static String answer(Question q, String letter) {
		switch (letter) {
			case "a": return q.getA();
			case "b": return q.getB();
			case "c": return q.getC();
			case "d": return q.getD();
			default: return q.getE();
		}
	}

	@Test
	public void loadsQuestionFileWithShuffledAnswersAndTheCorrectLetterFollowing() {
		Set<String> orders = new HashSet<>();
		for (int i = 0; i < 20; i++) {
			Question q = factory.createQuestion("10060013");
			assertEquals("10060013", q.getNumber());
			assertEquals("Kdo je účastníkem provozu na pozemních komunikacích?", q.getQuestion());
			// The correct letter is looked up anew on each load, so the right text must follow
			// wherever the shuffle puts it.
			assertEquals("Každý, kdo se přímým způsobem účastní provozu.", answer(q, q.getCorrectAnswer()));
			assertEquals(2, q.getPoints());
			assertTrue(q.getExplanation().contains("/A4,,b/"));
			orders.add(q.getA() + q.getB() + q.getC());
		}
		// Collecting the first three answers over 20 loads checks that the order changed at least
		// once, relying on 20 loads not all drawing the same order.
		assertTrue(orders.size() > 1);
	}

	@Test
	public void explicitAnswersWithCorrectKeyFollowTheShuffleToo() {
		for (int i = 0; i < 10; i++) {
			Question q = factory.createQuestion("11080027");
			assertEquals("Část komunikace určená především pro provoz vozidel.", answer(q, q.getCorrectAnswer()));
			// D stays null on every load, so no shuffle moves an answer into the empty slot.
			assertNull(q.getD());
		}
	}

	@Test
	public void mixNoKeepsTheAnswerOrder() {
		for (int i = 0; i < 5; i++) {
			Question q = factory.createQuestion("06060505");
			// With mix off, A, B and the correct letter a stay the same on every load.
			assertFalse(q.isMix());
			assertEquals("Ano, se zvýšenou opatrností.", q.getA());
			assertEquals("Ne, nikdy.", q.getB());
			assertEquals("a", q.getCorrectAnswer());
		}
	}

	@Test
	public void expPlusAppendsAndImagesMarkTheQuestion() {
		Question q = factory.createQuestion("06040232");
		// The explanation has two parts joined by a double br, the second citing /A5,1,c/.
		assertEquals("Řidičský průkaz musí mít řidič vždy u sebe.<br><br>Viz též /A5,1,c/.", q.getExplanation());
		assertFalse(q.hasImages());
		assertTrue(factory.createQuestion("08120016").hasImages());
	}

	@Test
	public void missingFileGivesThePlaceholder() {
		// A number with no question file still gives a Question that keeps the number, with the
		// Ups... text and no correct answer.
		Question q = factory.createQuestion("00000000");
		assertEquals("00000000", q.getNumber());
		assertEquals("Ups...", q.getQuestion());
		assertNull(q.getCorrectAnswer());
	}
}
