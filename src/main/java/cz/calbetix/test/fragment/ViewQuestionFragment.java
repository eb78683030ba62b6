/*
 * Read-only review: taps change nothing, and the explanation panel is allowed whenever the test
 * type supports it. Coloring reads the already stored answer. Unlike the feedback mode, there is
 * no early return, so the correct card is green even for an unanswered question, and a card turns
 * red only when the stored answer differs from the correct one.
 */
package cz.calbetix.test.fragment;

import cz.calbetix.test.model.Question;

public class ViewQuestionFragment extends QuestionFragment {

    /**
     * Does nothing, so the stored answer is never changed from this screen.
     */
    @Override
    protected void setChosenAnswer(String chosenAnswer) {
        // view only...
    }

    /**
     * Overriding this as well skips the recoloring and the activity's onAnswerSelected
     * notification, not just storing the answer.
     */
    @Override
    protected void selectAnswer(String answer) {
        // view only...
    }

    @Override
    protected boolean showExplanation() {
        return true;
    }

    /**
     * Chosen: this id correct - Green, otherwise - Red
     */
    @Override
    protected void colorAnswers(Question question) {
        // set neutral
        setColorNeutral(optionA);
        setColorNeutral(optionB);
        setColorNeutral(optionC);
        setColorNeutral(optionD);

        // correct - green
        if ("a".equals(question.getCorrectAnswer())) setColorGreen(optionA);
        else if ("b".equals(question.getCorrectAnswer())) setColorGreen(optionB);
        else if ("c".equals(question.getCorrectAnswer())) setColorGreen(optionC);
        else if ("d".equals(question.getCorrectAnswer())) setColorGreen(optionD);

        // incorrect - red
        if ("a".equals(question.getChosenAnswer()) && !"a".equals(question.getCorrectAnswer())) setColorRed(optionA);
        else if ("b".equals(question.getChosenAnswer()) && !"b".equals(question.getCorrectAnswer())) setColorRed(optionB);
        else if ("c".equals(question.getChosenAnswer()) && !"c".equals(question.getCorrectAnswer())) setColorRed(optionC);
        else if ("d".equals(question.getChosenAnswer()) && !"d".equals(question.getCorrectAnswer())) setColorRed(optionD);
    }

}
