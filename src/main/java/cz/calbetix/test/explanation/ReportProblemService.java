/*
 * Opens an email app so the user can report a problem, optionally about a specific question.
 * report builds a subject from the app name and version, with the question number when one is
 * given. It builds an HTML body with a prompt and, for a question, its text, a picture note and
 * each option marked as correct or chosen. That body is converted with Html.fromHtml and put in a
 * mailto intent shown through a chooser. The helpers append to one shared StringBuilder in a fixed
 * order, and they read strings through the App instance rather than the passed context.
 */
package cz.calbetix.test.explanation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.calbetix.test.BuildConfig;
import cz.calbetix.test.R;
import cz.calbetix.test.app.App;
import cz.calbetix.test.model.Question;

import org.jetbrains.annotations.NonNls;

public class ReportProblemService {

    public static void report(@NonNull Context context, @Nullable Question question) {
        String problemReportEmail = "report@testapp.example";

        // For example, this gives "AppName 1.2/12", then " - <problem label> 7" when a question is
        // given.
        String subject = context.getString(R.string.app_name) + " " + BuildConfig.VERSION_NAME + "/" + BuildConfig.VERSION_CODE;
        if (question != null) {
            subject += " - " + context.getString(R.string.problem_with_question_number) + " " + question.getNumber();
        }

        StringBuilder text = new StringBuilder();
        text.append(context.getString(R.string.describe_your_issue))
                .append("<br><br><br>");
        if (question != null) {
            appendQuestion(text, question);
        }

        // ACTION_SENDTO with a mailto URI limits the chooser to email apps and sets the recipient
        // through the URI.
        Intent i = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", problemReportEmail, null));
        i.putExtra(Intent.EXTRA_EMAIL, "");
        i.putExtra(Intent.EXTRA_SUBJECT, subject);
        // The HTML is turned into styled text, so breaks, bold and italics carry into the message
        // body.
        i.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(text.toString()));

        context.startActivity(Intent.createChooser(i, context.getString(R.string.send_problem_report)));
    }

    private static void appendQuestion(@NonNull StringBuilder textBuilder, @NonNull Question question) {
        textBuilder.append(getString(R.string.question))
                .append(": <b>").append(question.getQuestion()).append("</b><br>");

        if (question.hasImages()) {
            textBuilder.append("<i>[")
                    .append(getString(R.string.question_contains_a_picture))
                    .append("]</i><br>");
        }

        // Options a to e are always tried in order. appendOption skips any whose text is null, so
        // a three-option question lists only a to c.
        appendOption(textBuilder, "a", question.getA(), question.getCorrectAnswer(), question.getChosenAnswer());
        appendOption(textBuilder, "b", question.getB(), question.getCorrectAnswer(), question.getChosenAnswer());
        appendOption(textBuilder, "c", question.getC(), question.getCorrectAnswer(), question.getChosenAnswer());
        appendOption(textBuilder, "d", question.getD(), question.getCorrectAnswer(), question.getChosenAnswer());
        appendOption(textBuilder, "e", question.getE(), question.getCorrectAnswer(), question.getChosenAnswer());
    }

    private static void appendOption(@NonNull StringBuilder textBuilder,
                                     @NonNull @NonNls String optionLetter,
                                     String text,
                                     @NonNull String correctAnswer,
                                     @Nullable String chosenAnswer) {
        if (text != null) {
            textBuilder.append(optionLetter)
                    .append(") ")
                    .append(text);

            // correctAnswer must be non-null, because equals is called on it.
            if (correctAnswer.equals(optionLetter)) {
                textBuilder.append(" [").append(getString(R.string.correct_answer)).append("]");
            }

            // Calling equals on the letter tolerates a null chosenAnswer for a skipped question.
            // For example, correct "b" and chosen "c" mark b) as correct and c) as chosen, and
            // when both are the same letter that line gets both marks.
            if (optionLetter.equals(chosenAnswer)) {
                textBuilder.append(" [").append(getString(R.string.chosen_answer)).append("]");
            }

            textBuilder.append("<br>");
        }
    }

    /**
     * Uses the application context, so these labels follow the app's locale even when the caller
     * passed a different context.
     */
    private static String getString(int resource) {
        return App.getInstance().getString(resource);
    }
}
