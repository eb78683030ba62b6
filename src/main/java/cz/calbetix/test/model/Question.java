/*
 * Holds one exam question: its text, up to five option texts, the correct and chosen answer
 * letters, and extras such as image, video, points and explanation. isCorrectlyAnswered grades the
 * question by comparing the two letters. The star flag is not stored here; it is read from
 * StarService by number on each call.
 */
package cz.calbetix.test.model;

import cz.calbetix.test.star.StarService;

/**
 * One question as QuestionFactory reads it from questions/&lt;number&gt;; stored by Gson inside the
 * current TestInstance. Answers are letters "a".."e"; a null chosen answer means skipped.
 */
public class Question {
	private String number;
	private String question;
	private String a;
	private String b;
	private String c;
	private String d;
	private String e;
	private String correctAnswer;
	private String chosenAnswer;
	private boolean images;
	private String image;
	/**
	 * Defaults to true unless a setter or the loaded data sets false.
	 */
	private boolean mix = true;
	private String videoUrl;
	/**
	 * Each question is worth 1 point unless it is set otherwise.
	 */
	private int points = 1;
	private String explanation;

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getQuestion() {
		return question;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	/**
	 * Lets callers tell a loaded question text from a missing one.
	 */
	public boolean hasQuestion() {
		return question != null;
	}

	public String getA() {
		return a;
	}

	public void setA(String a) {
		this.a = a;
	}

	public String getB() {
		return b;
	}

	public void setB(String b) {
		this.b = b;
	}

	public String getC() {
		return c;
	}

	public void setC(String c) {
		this.c = c;
	}

	public String getD() {
		return d;
	}

	public void setD(String d) {
		this.d = d;
	}

	public String getE() {
		return e;
	}

	public void setE(String e) {
		this.e = e;
	}

	public String getCorrectAnswer() {
		return correctAnswer;
	}

	public void setCorrectAnswer(String correctAnswer) {
		this.correctAnswer = correctAnswer;
	}

	public String getChosenAnswer() {
		return chosenAnswer;
	}

	public void setChosenAnswer(String chosenAnswer) {
		this.chosenAnswer = chosenAnswer;
	}

	public boolean isCorrectlyAnswered() {
		// A null correct answer always grades false, even when the chosen answer is also null. A
		// skipped question, with a null choice, grades false too, because equals(null) is false.
		return correctAnswer != null && correctAnswer.equals(chosenAnswer);
	}

	public boolean hasImages() {
		return images;
	}

	public void setImages(boolean images) {
		this.images = images;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public boolean isMix() {
		return mix;
	}

	public void setMix(boolean mix) {
		this.mix = mix;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public int getPoints() {
		return points;
	}

	public void setPoints(int points) {
		this.points = points;
	}

	public String getExplanation() {
		return explanation;
	}

	public void setExplanation(String explanation) {
		this.explanation = explanation;
	}

	public boolean hasExplanation() {
		return explanation != null;
	}

	/**
	 * No question file carries a note.
	 */
	public String getNote() {
		return null;
	}

	public boolean isStarred() {
		// Looked up on every call, so a star set through StarService shows at once without
		// updating this object.
		return StarService.isChecked(number);
	}
}
