/*
 * Feedback mode: the first tap locks in an answer, after which the correct option turns green, a
 * wrong pick turns red, and the explanation panel may appear. The base selectAnswer first calls
 * setChosenAnswer, which stores the letter only while none is stored, then calls colorAnswers,
 * which reads that stored letter. showExplanation becomes true once an answer is stored, so the
 * panel is hidden before the first tap.
 */
package cz.calbetix.test.fragment;

import cz.calbetix.test.coin.CoinService;
import cz.calbetix.test.model.Question;

public class FeedbackQuestionFragment extends QuestionFragment {

    @Override
    protected void setChosenAnswer(String chosenAnswer) {
        // Later taps leave the stored answer alone and do not call CoinService.coinUsed again. The
        // base selectAnswer still recolors from the first stored letter.
        if (!answerIsChosen()) {
            question.setChosenAnswer(chosenAnswer);
            CoinService.coinUsed();

            // Needed here because onResume does not run again after a tap, and showExplanation has
            // only just turned true.
            setExplanationPanel();
        }
    }

    @Override
    protected boolean showExplanation() {
        return answerIsChosen();
    }

    /**
     * A null chosen answer means the question is still unanswered.
     */
    private boolean answerIsChosen() {
        return question.getChosenAnswer() != null;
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

        // With no stored answer, all four cards stay neutral, so the correct option is not
        // revealed before a choice.
        if (question.getChosenAnswer() == null) {
            return;
        }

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
