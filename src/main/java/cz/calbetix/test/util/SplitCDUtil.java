/*
 * Developer helper for sorting questions into C, D or both groups. The C, D and both buttons store
 * a choice for the current question number in the "cd" SharedPreferences file, and the clear
 * button erases every stored choice. Each click then logs all stored choices as Java source for
 * three string-array methods. setColorForCD rereads the stored choice to highlight the matching
 * button.
 */
package cz.calbetix.test.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import cz.calbetix.test.R;
import cz.calbetix.test.model.Question;

import java.util.stream.Stream;

public class SplitCDUtil {

    private void setupComponents(Activity activity, View view, Question question) {
        Button buttonC = null;
        Button buttonD = null;
        Button buttonBoth = null;
        Button buttonClear = null;
        setColorForCD(activity, question, buttonC, buttonD, buttonBoth);
        buttonC.setOnClickListener(v -> {
            // Keyed by question number, so tapping another button for the same question replaces
            // its earlier choice.
            activity.getSharedPreferences("cd", Context.MODE_PRIVATE).edit().putString(question.getNumber(), "c").apply();
            setColorForCD(activity, question, buttonC, buttonD, buttonBoth);
            printCD(activity);
        });
        buttonD.setOnClickListener(v -> {
            activity.getSharedPreferences("cd", Context.MODE_PRIVATE).edit().putString(question.getNumber(), "d").apply();
            setColorForCD(activity, question, buttonC, buttonD, buttonBoth);
            printCD(activity);
        });
        buttonBoth.setOnClickListener(v -> {
            activity.getSharedPreferences("cd", Context.MODE_PRIVATE).edit().putString(question.getNumber(), "both").apply();
            setColorForCD(activity, question, buttonC, buttonD, buttonBoth);
            printCD(activity);
        });
        buttonClear.setOnClickListener(v -> {
            // clear() erases the choices for every question, not only this one, and the buttons
            // are not recolored here.
            activity.getSharedPreferences("cd", Context.MODE_PRIVATE).edit().clear().apply();
            printCD(activity);
        });
    }

    private void printCD(Activity activity) {
        // Each builder starts with a method header, and matching numbers are appended as quoted,
        // comma-separated literals such as "12", "40", ; the closing braces are added later.
        StringBuilder qC = new StringBuilder("protected String[] getQuestionsC() {\nreturn new String[]{");
        StringBuilder qD = new StringBuilder("protected String[] getQuestionsD() {\nreturn new String[]{");
        StringBuilder qBoth = new StringBuilder("protected String[] getQuestions() {\nreturn new String[]{");
        // Map.forEach and Stream need API 24 (N); on older devices the log shows only the
        // unterminated headers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            activity.getSharedPreferences("cd", Context.MODE_PRIVATE).getAll().forEach((number, choice) -> {
                if (choice.equals("c")) {
                    qC.append('"').append(number).append('"').append(", ");
                }
                if (choice.equals("d")) {
                    qD.append('"').append(number).append('"').append(", ");
                }
                if (choice.equals("both")) {
                    qBoth.append('"').append(number).append('"').append(", ");
                }
            });
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Stream.of(qC, qD, qBoth).forEach(sb -> sb.append("};\n}\n"));
        }
        // Logged under tag QUESTIONS: both first, then C, then D, in the map's iteration order.
        Log.i("QUESTIONS", qBoth.toString());
        Log.i("QUESTIONS", qC.toString());
        Log.i("QUESTIONS", qD.toString());
    }

    private void setColorForCD(Activity activity, Question question, Button buttonC, Button buttonD, Button buttonBoth) {
        String split = activity.getSharedPreferences("cd", Context.MODE_PRIVATE).getString(question.getNumber(), null);
        // The stored choice gets blue_50 and the others transparent; with nothing stored (null),
        // all three are transparent.
        buttonC.setBackgroundColor(ContextCompat.getColor(activity, "c".equals(split) ? R.color.blue_50 : R.color.transparent));
        buttonD.setBackgroundColor(ContextCompat.getColor(activity, "d".equals(split) ? R.color.blue_50 : R.color.transparent));
        buttonBoth.setBackgroundColor(ContextCompat.getColor(activity, "both".equals(split) ? R.color.blue_50 : R.color.transparent));
    }
}
