/*
 * Test mode: the answer can be changed freely, only the chosen card is highlighted, correctness is
 * never revealed and the explanation panel stays hidden. Each tap overwrites the stored letter.
 * colorAnswers resets all cards to neutral, then marks the one matching the stored answer.
 */
package cz.calbetix.test.fragment;

import cz.calbetix.test.coin.CoinService;
import cz.calbetix.test.model.Question;

public class TestQuestionFragment extends QuestionFragment {

    /**
     * Returning false keeps the panel hidden even after an answer is stored.
     */
    @Override
    protected boolean showExplanation() {
        return false;
    }

    @Override
    protected void setChosenAnswer(String chosenAnswer) {
        // CoinService.coinUsed is called only for the first answer. For example, picking "a" then
        // "c" calls it once and leaves "c" stored.
        if (question.getChosenAnswer() == null) { // do not charge twice for same question
            CoinService.coinUsed();
        }

        question.setChosenAnswer(chosenAnswer);
    }

    /**
     * Chosen - selected color
     */
    @Override
    protected void colorAnswers(Question question) {
        // set neutral
        setColorNeutral(optionA);
        setColorNeutral(optionB);
        setColorNeutral(optionC);
        setColorNeutral(optionD);

        // chosen
        if ("a".equals(question.getChosenAnswer())) setColorChosen(optionA);
        else if ("b".equals(question.getChosenAnswer())) setColorChosen(optionB);
        else if ("c".equals(question.getChosenAnswer())) setColorChosen(optionC);
        else if ("d".equals(question.getChosenAnswer())) setColorChosen(optionD);
    }

}
