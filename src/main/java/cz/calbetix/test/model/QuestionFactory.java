/*
 * Builds Question objects from text assets under questions/, each named by its question number.
 * createQuestion opens the asset, and parseQuestion reads its key=value lines into a Question. The
 * companion's shuffleAnswers then reorders the answers and moves the correct-answer letter, and
 * normalizeSeparators fixes trailing punctuation for the new order. An asset that cannot be opened
 * or read gives an Ups... placeholder. Malformed content, such as a repeated question key or a
 * non-numeric images or points value, still throws.
 */
package cz.calbetix.test.model;

import cz.calbetix.test.app.App;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class QuestionFactory {
	public static final Companion Companion = new Companion(null);
	private final String assetPathPrefix = "questions/";

	// Swaps the trailing "." / "," of the first answers so the punctuation stays consistent.
	private final void normalizeSeparators(Question question) {
		// With two answers, A ending in a period and B in a comma swap endings, so red. and blue,
		// become red, and blue.
		if (StringsKt.endsWith(question.getA(), ".", false) && StringsKt.endsWith(question.getB(), ",", false)
				&& question.getC() == null) {
			question.setA(replaceLastChar(question.getA(), ","));
			question.setB(replaceLastChar(question.getB(), "."));
		}
		// With three answers where A ends in a period and B and C in commas, A and C trade endings
		// so only the last one ends with a period.
		if (StringsKt.endsWith(question.getA(), ".", false) && StringsKt.endsWith(question.getB(), ",", false)
				&& question.getC() != null) {
			String answerC = question.getC();
			Intrinsics.checkNotNull(answerC);
			if (StringsKt.endsWith(answerC, ",", false)) {
				question.setA(replaceLastChar(question.getA(), ","));
				String answerC2 = question.getC();
				Intrinsics.checkNotNull(answerC2);
				question.setC(replaceLastChar(answerC2, "."));
			}
		}
		// With three answers where B ends in a period and A and C in commas, B and C trade
		// endings. The checks run in turn on the updated values, and after either three-answer
		// swap the later check no longer matches.
		if (StringsKt.endsWith(question.getA(), ",", false) && StringsKt.endsWith(question.getB(), ".", false)
				&& question.getC() != null) {
			String answerC3 = question.getC();
			Intrinsics.checkNotNull(answerC3);
			if (StringsKt.endsWith(answerC3, ",", false)) {
				question.setB(replaceLastChar(question.getB(), ","));
				String answerC4 = question.getC();
				Intrinsics.checkNotNull(answerC4);
				question.setC(replaceLastChar(answerC4, "."));
			}
		}
	}

	private final Question createErrorQuestion(String number) {
		// The number is kept so the failed question can still be traced.
		Question question = new Question();
		question.setNumber(number);
		question.setQuestion("Ups...");
		return question;
	}

	private final Question parseQuestion(String number, InputStream inputStream) {
		Question question = new Question();
		question.setNumber(number);
		// optionCount counts "o"/"o*" options seen; once one appears, plain a–e keys are ignored,
		// and a fifth option is dropped.
		int optionCount = 0;
		// try-with-resources closes the reader and with it the asset stream, also when parsing
		// throws.
		try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream))) {
			for (String line = bufferedReader.readLine(); line != null; line = bufferedReader.readLine()) {
				// An empty line ends the question, and anything after it is never read.
				if (!(line.length() > 0)) {
					break;
				}
				// Lines without = are skipped. The key is the text before the first =, so the
				// value may itself contain =.
				int separatorIndex = StringsKt.indexOf(line, "=", 0, false);
				if (separatorIndex >= 0) {
					String key = line.substring(0, separatorIndex);
					Intrinsics.checkNotNullExpressionValue(key, "this as java.lang.String\u2026ing(startIndex, endIndex)");
					String value = line.substring(separatorIndex + 1);
					Intrinsics.checkNotNullExpressionValue(value, "this as java.lang.String).substring(startIndex)");
					if (Intrinsics.areEqual("question", key)) {
						// A second question line escapes as a RuntimeException, which
						// createQuestion does not catch.
						if (question.hasQuestion()) {
							throw new RuntimeException("question= is duplicated in #" + question.getNumber());
						}
						question.setQuestion(value);
					} else if (Intrinsics.areEqual("a", key) && optionCount == 0) {
						question.setA(value);
					} else if (Intrinsics.areEqual("b", key) && optionCount == 0) {
						question.setB(value);
					} else if (Intrinsics.areEqual("c", key) && optionCount == 0) {
						// The literal value null clears answer C instead of storing the text.
						if (Intrinsics.areEqual("null", value)) {
							question.setC(null);
						} else {
							question.setC(value);
						}
					} else if (Intrinsics.areEqual("d", key) && optionCount == 0) {
						question.setD(value);
					} else if (Intrinsics.areEqual("e", key) && optionCount == 0) {
						question.setE(value);
					} else if (Intrinsics.areEqual("o", key) && optionCount == 0) {
						question.setA(value);
						optionCount++;
					} else if (Intrinsics.areEqual("o*", key) && optionCount == 0) {
						question.setA(value);
						optionCount++;
						question.setCorrectAnswer("a");
					} else if (Intrinsics.areEqual("o", key) && optionCount == 1) {
						question.setB(value);
						optionCount++;
					} else if (Intrinsics.areEqual("o*", key) && optionCount == 1) {
						question.setB(value);
						optionCount++;
						question.setCorrectAnswer("b");
					} else if (Intrinsics.areEqual("o", key) && optionCount == 2) {
						question.setC(value);
						optionCount++;
					} else if (Intrinsics.areEqual("o*", key) && optionCount == 2) {
						question.setC(value);
						optionCount++;
						question.setCorrectAnswer("c");
					} else if (!Intrinsics.areEqual("o", key) || optionCount != 3) {
						if (Intrinsics.areEqual("o*", key) && optionCount == 3) {
							question.setD(value);
							optionCount++;
							question.setCorrectAnswer("d");
						} else if (Intrinsics.areEqual("correct", key)) {
							question.setCorrectAnswer(value);
						} else if (Intrinsics.areEqual("images", key)) {
							// Any positive integer enables images; a non-numeric value throws
							// NumberFormatException.
							question.setImages(Integer.parseInt(value) > 0);
						} else if (Intrinsics.areEqual("mix", key) && Intrinsics.areEqual("no", value)) {
							question.setMix(false);
						} else if (Intrinsics.areEqual("img", key) || Intrinsics.areEqual("image", key)) {
							question.setImages(true);
							question.setImage(value);
						} else if (Intrinsics.areEqual("videoUrl", key)) {
							question.setVideoUrl(value);
						} else if (Intrinsics.areEqual("points", key)) {
							question.setPoints(Integer.parseInt(value));
						} else if (!Intrinsics.areEqual("exp", key)) {
							if (Intrinsics.areEqual("exp+", key)) {
								// exp+ appends to the explanation so far, separated by two HTML
								// line breaks.
								value = question.getExplanation() + "<br><br>" + value;
								question.setExplanation(value);
							}
						} else {
							question.setExplanation(value);
						}
					} else {
						question.setD(value);
						optionCount++;
					}
				}
			}
		} catch (IOException e) {
			return createErrorQuestion(number);
		}
		// Shuffling runs before normalization so that the punctuation fix sees the final answer
		// order.
		Companion.shuffleAnswers(question);
		normalizeSeparators(question);
		return question;
	}

	private final String replaceLastChar(String text, String replacement) {
		// Drops the last character and appends the replacement, so red. with a comma gives red,;
		// the text must be non-empty.
		String substring = text.substring(0, text.length() - 1);
		Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
		return substring + replacement;
	}

	public final List<Question> createQuestions(Group group) {
		Intrinsics.checkNotNullParameter(group, "group");
		List<Question> questions = new ArrayList<>();
		// Loads every question number of the group in stored order, regardless of its subset size
		// or shuffle flag.
		for (String number : group.getQuestionNumbers()) {
			questions.add(createQuestion(number));
		}
		return questions;
	}

	public final Question createQuestion(String number) {
		Intrinsics.checkNotNullParameter(number, "number");
		Question question;
		try {
			// A missing asset also ends in the catch below and gives the placeholder question.
			InputStream stream = App.Companion.getInstance().getAssets().open(this.assetPathPrefix + number);
			Intrinsics.checkNotNullExpressionValue(stream, "App.get().assets.open(assetPathPrefix + number)");
			question = parseQuestion(number, stream);
		} catch (IOException e) {
			question = createErrorQuestion(number);
		}
		return question;
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		private final void shuffleAnswers(Question question) {
			// Questions marked mix=no keep their answers and correct letter unchanged.
			if (!question.isMix()) {
				return;
			}
			String[] answers = {question.getA(), question.getB(), question.getC(), question.getD(), question.getE()};
			String[] letters = {"a", "b", "c", "d", "e"};
			List order = new ArrayList();
			// order gets one entry per non-null answer, numbered 0 to k-1 where k is the number of
			// answers present, and is then shuffled. At least two answers are needed, since A and
			// B are always read from it.
			for (int i = 0; i < 5; i++) {
				if (answers[i] != null) {
					order.add(Integer.valueOf(order.size()));
				}
			}
			Collections.shuffle(order);
			// Slot i takes answers[order[i]]; e.g. order [2, 0, 1] puts the old C in A, the old A
			// in B and the old B in C.
			Object first = order.get(0);
			Intrinsics.checkNotNull(first);
			String answerA = answers[((Number) first).intValue()];
			Intrinsics.checkNotNull(answerA);
			question.setA(answerA);
			Object second = order.get(1);
			Intrinsics.checkNotNull(second);
			String answerB = answers[((Number) second).intValue()];
			Intrinsics.checkNotNull(answerB);
			question.setB(answerB);
			if (question.getC() != null) {
				Object third = order.get(2);
				Intrinsics.checkNotNull(third);
				question.setC(answers[((Number) third).intValue()]);
			}
			if (question.getD() != null) {
				Object fourth = order.get(3);
				Intrinsics.checkNotNull(fourth);
				question.setD(answers[((Number) fourth).intValue()]);
			}
			if (question.getE() != null) {
				Object fifth = order.get(4);
				Intrinsics.checkNotNull(fifth);
				question.setE(answers[((Number) fifth).intValue()]);
			}
			// Move the correct-answer letter to the answer's new position.
			int size = order.size();
			// In that example, a correct answer c matches order[0] = 2 and becomes a. A letter not
			// found among the shuffled entries is left as it is.
			for (int i = 0; i < size; i++) {
				Object index = order.get(i);
				Intrinsics.checkNotNull(index);
				if (Intrinsics.areEqual(letters[((Number) index).intValue()], question.getCorrectAnswer())) {
					question.setCorrectAnswer(letters[i]);
					return;
				}
			}
		}
	}
}
