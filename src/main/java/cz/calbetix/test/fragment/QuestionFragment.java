/*
 * Base fragment that shows one multiple-choice question with option cards A–D and an explanation
 * panel. onCreateView inflates the layout, looks up the views and attaches click listeners.
 * onResume then loads the question at the position argument and renders it through showQuestion. A
 * tap runs selectAnswer, then the subclass's setChosenAnswer and colorAnswers, then
 * BaseQuestionActivity.onAnswerSelected if the host is that activity. Subclasses decide how
 * answers are stored, how cards are colored and whether the explanation may show; the color
 * helpers map each card state to theme attributes.
 */
package cz.calbetix.test.fragment;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import cz.calbetix.test.R;
import cz.calbetix.test.activity.BaseQuestionActivity;
import cz.calbetix.test.app.App;
import cz.calbetix.test.explanation.ExplanationService;
import cz.calbetix.test.explanation.ReportProblemService;
import cz.calbetix.test.model.Question;
import cz.calbetix.test.model.QuestionImageLoader;
import cz.calbetix.test.util.LawLinkUtils;
import cz.calbetix.test.util.ThemeUtil;

import org.jetbrains.annotations.NotNull;

public abstract class QuestionFragment extends Fragment {

    /**
     * Argument key for the index into App.getInstance().getQuestions(); if it is missing, onResume
     * uses 0.
     */
    public static final String POSITION_KEY = "position";

    /**
     * Reassigned on every onResume and null before the first one, so click handlers and rendering
     * rely on onResume having run.
     */
    protected Question question;
    private int position;
    /**
     * Package-private so the subclasses in this package can color the cards directly.
     */
    CardView optionA;
    CardView optionB;
    CardView optionC;
    CardView optionD;
    private TextView questionText;
    private ImageView questionImage;
    protected View explanation;
    private TextView explanationText;
    private Button explanationVote;
    private Button explanationReport;

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment framework.
        View root = inflater.inflate(R.layout.test_question, container, false);

        initComponents(root);

        // Each letter serves twice: uppercased as the card label, and lowercase as the value
        // stored as the chosen answer and compared with getCorrectAnswer.
        setUpAnswerButton(optionA,"a");
        setUpAnswerButton(optionB,"b");
        setUpAnswerButton(optionC,"c");
        setUpAnswerButton(optionD,"d");

        setUpExplanationVoteButton();
        setUpExplanationReportButton();

        return root;
    }

    private void setUpExplanationVoteButton() {
        // The task receives whichever question is current at click time. Once it finishes, the
        // panel is rebuilt, so the vote button is hidden if
        // ExplanationService.explanationRequested now reports the question as requested.
        explanationVote.setOnClickListener(v -> {
            new ExplanationService.RequestExplanationAsyncTask() {
                @Override
                protected void onPostExecute(Integer s) {
                    if (isAdded()) { // only change text, if Fragment is alive
                        setExplanationPanel();
                    }
                }
            }.execute(question);
        });
    }

    /**
     * Passes the hosting activity and the current question to ReportProblemService.
     */
    private void setUpExplanationReportButton() {
        explanationReport.setOnClickListener(v -> {
            ReportProblemService.report(getActivity(), question);
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // get argument and load data
        position = getArguments().getInt(POSITION_KEY, 0);
        // Fetched fresh on each resume, so state stored on the shared question list is reflected
        // when the fragment returns. An index outside the list throws here.
        question = App.getInstance().getQuestions().get(position);

        // load view
        showQuestion();
    }

    /**
     * The lambda captures the letter, so each card always selects its own option.
     */
    private void setUpAnswerButton(CardView button, final String answer) {
        ((TextView) button.findViewById(R.id.optionLetterTextView)).setText(answer.toUpperCase());
        button.setOnClickListener(v -> selectAnswer(answer));
    }

    /**
     * Order matters: the answer is stored first, colors are then computed from the stored state,
     * and only then is the activity notified.
     */
    protected void selectAnswer(final String answer) {
        setChosenAnswer(answer);
        colorAnswers(question);

        // notify activity
        if (getActivity() instanceof BaseQuestionActivity) {
            ((BaseQuestionActivity) getActivity()).onAnswerSelected(answer, position);
        }
    }

    private void initComponents(View root) {
        optionA = root.findViewById(R.id.optionA);
        optionB = root.findViewById(R.id.optionB);
        optionC = root.findViewById(R.id.optionC);
        optionD = root.findViewById(R.id.optionD);
        questionText = root.findViewById(R.id.questionText);
        questionImage = root.findViewById(R.id.questionImage);
        explanation = root.findViewById(R.id.explanation);
        explanationText = root.findViewById(R.id.explanationText);
        // Lets links inside the text built by LawLinkUtils.renderParagraph respond to taps.
        explanationText.setMovementMethod(LinkMovementMethod.getInstance());
        explanationText.setClickable(true);
        explanationVote = root.findViewById(R.id.explanationVote);
        explanationReport = root.findViewById(R.id.explanationReport);
    }

    /**
     * Runs on every resume and redraws text, visible cards, colors, image and explanation from the
     * question.
     */
    private void showQuestion() {
        // text
        questionText.setText(question.getQuestion());

        // option text
        setOptionText(optionA, question.getA());
        setOptionText(optionB, question.getB());
        setOptionText(optionC, question.getC());
        setOptionText(optionD, question.getD());

        // colors
        colorAnswers(question);

        // image
        QuestionImageLoader.showQuestionImage(getActivity(), questionImage, question);

        // explanation
        setExplanationPanel();
    }

    protected abstract void setChosenAnswer(final String answer);

    protected abstract boolean showExplanation();

    /**
     * The panel shows only when the subclass allows it and the test factory supports explanations
     * for the saved test type. Otherwise it is hidden.
     */
    final void setExplanationPanel() {
        if (getActivity() == null) { // do not display after activity got destroyed
            return;
        }

        // explanation panel
        if (showExplanation() && App.getInstance().getTestFactory().supportsExplanation(App.getInstance().getSavedTestType())) {
            explanation.setVisibility(View.VISIBLE);

            String explanationAsText = question.getExplanation();
            // Null or whitespace-only text counts as having no explanation. That gives three
            // displays: request accepted, no explanation with a vote button, or the rendered
            // explanation.
            if (explanationAsText == null || explanationAsText.trim().length() <= 0) {
                // if request has already been sent, do not show vote button
                if (ExplanationService.explanationRequested(question.getNumber())) {
                    // Once a request exists, an accepted-request message is shown in secondary
                    // color and voting is not offered again.
                    explanationText.setText(getActivity().getString(R.string.explanation_request_accepted));
                    explanationText.setTextColor(ThemeUtil.INSTANCE.getColor(getActivity(), android.R.attr.textColorSecondary));

                    explanationVote.setVisibility(View.GONE);
                } else {
                    // No explanation and no request yet, so the vote button is shown to ask for
                    // one.
                    explanationText.setText(R.string.this_question_has_no_explanation_sofar);
                    explanationText.setTextColor(ThemeUtil.INSTANCE.getColor(getActivity(), android.R.attr.textColorSecondary));

                    explanationVote.setVisibility(View.VISIBLE);
                }
            } else {
                // render explanation with law links
                explanationText.setText(LawLinkUtils.renderParagraph(getActivity(), explanationAsText));
                // Primary color sets a real explanation apart from the secondary-colored
                // placeholder messages.
                explanationText.setTextColor(ThemeUtil.INSTANCE.getColor(getActivity(), android.R.attr.textColorPrimary));

                explanationVote.setVisibility(View.GONE);
            }
        } else {
            explanation.setVisibility(View.GONE);
        }
    }

    /**
     * Colors anwers based on chosen answer on parameter object.
     */
    protected abstract void colorAnswers(Question question);

    /**
     * A null option hides its card. For example, a question with no D text shows only A–C.
     */
    private void setOptionText(CardView option, String text) {
        // display
        option.setVisibility(text == null ? View.GONE : View.VISIBLE);

        // set text
        if (text != null) {
            ((TextView)option.findViewById(R.id.optionTextView)).setText(text);
        }
    }

    /**
     * Resolves three theme attributes against the activity's theme via ThemeUtil: card background,
     * letter color and option text color.
     */
    private void setColor(CardView optionContainer, @AttrRes int cardBackgroundColor, @AttrRes int letterColor, @AttrRes int textColor) {
        optionContainer.setCardBackgroundColor(ThemeUtil.INSTANCE.getColor(getActivity(), cardBackgroundColor));
        ((TextView) optionContainer.findViewById(R.id.optionLetterTextView)).setTextColor(ThemeUtil.INSTANCE.getColor(getActivity(), letterColor));
        ((TextView) optionContainer.findViewById(R.id.optionTextView)).setTextColor(ThemeUtil.INSTANCE.getColor(getActivity(), textColor));
    }

    void setColorNeutral(CardView optionContainer) {
        setColor(optionContainer, R.attr.colorBackgroundCard, android.R.attr.textColorSecondary, android.R.attr.textColorPrimary);
    }

    /**
     * Unlike the neutral state, the chosen, red and green states use inverse text colors on a
     * colored card background.
     */
    void setColorChosen(CardView optionContainer) {
        setColor(optionContainer, R.attr.colorSelectedOption, android.R.attr.textColorSecondaryInverse, android.R.attr.textColorPrimaryInverse);
    }

    void setColorRed(CardView optionContainer) {
        setColor(optionContainer, R.attr.colorChartFail, android.R.attr.textColorSecondaryInverse, android.R.attr.textColorPrimaryInverse);
    }

    void setColorGreen(CardView optionContainer) {
        setColor(optionContainer, R.attr.colorChartSuccess, android.R.attr.textColorSecondaryInverse, android.R.attr.textColorPrimaryInverse);
    }

}
