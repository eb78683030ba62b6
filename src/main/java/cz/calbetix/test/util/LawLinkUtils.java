/*
 * Turns law text with inline references into styled, clickable text. splitParts first rewrites
 * slash-delimited references such as /A12,3/ into #...# markers. It then cuts the string into
 * plain runs and keyword runs, where a keyword run opens with # or [ and closes with # or ].
 * createSpans converts each run to HTML, using bold section labels built from localized paragraph
 * and letter shorthands. Reference runs also get a click handler that opens LawActivity with the
 * parsed law code, section, paragraph and letter, and renderParagraph concatenates the resulting
 * spans in order.
 */
package cz.calbetix.test.util;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import cz.calbetix.test.R;
import cz.calbetix.test.ResourceProvider;
import cz.calbetix.test.activity.LawActivity;
import cz.calbetix.test.app.App;
import cz.calbetix.test.law.LawReference;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NonNls;

public class LawLinkUtils {
    /**
     * Optional single uppercase letter in front of a section number; on click it selects which law
     * is opened.
     */
    @NonNls
    private static final String LAW_CODE = "[A-Z]?";
    /**
     * Section number: one or more digits matched reluctantly, optionally followed by one lowercase
     * letter, for example 12 or 12a.
     */
    @NonNls
    private static final String PARAGRAPH_NUMBER = "[0-9]+?[a-z]?";

    // Split keywords to be bold and not, and render html to such text
    public static CharSequence renderParagraph(Activity activity, String paragraph) {
        // TextUtils.concat keeps each part's spans, so the bold labels and click handlers survive
        // the join.
        return TextUtils.concat(createSpans(activity, splitParts(paragraph)));
    }

    public static String[] splitParts(@NonNls String definition) {
        // The four rewrites cover section only, section with paragraph, section with letter
        // (double comma), and section with paragraph and letter; "see /B5a,2,c/" becomes "see
        // #B5a,2,c#". Each pattern needs the closing slash right after its own shape, so a
        // reference matches only one of them.
        definition = definition.replaceAll("/(" + LAW_CODE + PARAGRAPH_NUMBER + ")/", "#$1#");
        definition = definition.replaceAll("/(" + LAW_CODE + PARAGRAPH_NUMBER + "),([0-9]+?)/", "#$1,$2#");
        definition = definition.replaceAll("/(" + LAW_CODE + PARAGRAPH_NUMBER + "),,([a-z]+?)/", "#$1,,$2#");
        definition = definition.replaceAll("/(" + LAW_CODE + PARAGRAPH_NUMBER + "),([0-9]+?),([a-z]+?)/", "#$1,$2,$3#");
        List<String> expressions = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        // Tracks whether the builder holds an open marker; # both opens and closes a keyword, so
        // what it means depends on this flag.
        boolean isKeyword = false;
        for (int i = 0; i < definition.length(); i++) {
            char c = definition.charAt(i);
            // if this char ([ or #) starts a new keyword, save the previous word
            if (!isKeyword && (c == '[' || c == '#')) {
                if (sb.length() > 0) {
                    expressions.add(sb.toString());
                    sb = new StringBuilder();
                }
                sb.append(c);
                isKeyword = true;
            } else if (isKeyword && (c == ']' || c == '#')) {
                // append ending ] and save keyword
                expressions.add(sb.append(c).toString());
                sb = new StringBuilder();
                isKeyword = false;
            } else {
                // Any other character, including [ inside a keyword or ] outside one, goes into
                // the current run.
                sb.append(c);
            }
        }
        // Flushes trailing plain text, or an unterminated keyword, which is kept as it is.
        if (sb.length() > 0) {
            expressions.add(sb.toString());
        }
        return expressions.toArray(new String[expressions.size()]);
    }

    private static Spanned[] createSpans(Activity activity, String[] expressions) {
        // One Spanned per run, in the same order, so concatenation keeps the original text
        // sequence.
        Spanned[] spans = new Spanned[expressions.length];
        for (int i = 0; i < expressions.length; i++) {
            final String expression = expressions[i];
            String paragraph = activity.getString(R.string.law_paragraph_shorthand);
            String letter = activity.getString(R.string.law_letter_shorthand);
            // With a paragraph shorthand of "p.", "#5,2#" renders as
            // "<b>§&nbsp;5&nbsp;p.&nbsp;2</b>". The law-code letter is matched but left out of the
            // label, and bracketed headers get the same labels preceded by a line break.
            String renderedExpression = expression
                    // keywords
                    .replaceAll("#" + LAW_CODE + "(" + PARAGRAPH_NUMBER + ")#", "<b>§&nbsp;$1</b>")
                    .replaceAll("#" + LAW_CODE + "(" + PARAGRAPH_NUMBER + ")," + "([0-9]+?)#",
                            "<b>§&nbsp;$1&nbsp;" + paragraph + "&nbsp;$2</b>")
                    .replaceAll("#" + LAW_CODE + "(" + PARAGRAPH_NUMBER + "),," + "([a-z]+?)#", "<b>§&nbsp;$1&nbsp;" + letter + "&nbsp;$2</b>")
                    .replaceAll("#" + LAW_CODE + "(" + PARAGRAPH_NUMBER + ")," + "([0-9]+?),(" + "[a-z]+?" + ")#",
                            "<b>§&nbsp;$1&nbsp;" + paragraph + "&nbsp;$2&nbsp;" + letter + "&nbsp;$3</b>")
                    // law headers
                    .replaceAll("\\[" + LAW_CODE + "(" + PARAGRAPH_NUMBER + ")]", "<br /><b>§&nbsp;$1</b>")
                    .replaceAll("\\[" + LAW_CODE + "(" + PARAGRAPH_NUMBER + ")," + "([0-9]+?)]",
                            "<br /><b>§&nbsp;$1&nbsp;" + paragraph + "&nbsp;$2</b>")
                    .replaceAll("\\[" + LAW_CODE + "(" + PARAGRAPH_NUMBER + ")," + "," + "([a-z]+?)]", "<br /><b>§&nbsp;$1&nbsp;" + letter + "&nbsp;$2</b>")
                    .replaceAll("\\[" + LAW_CODE + "(" + PARAGRAPH_NUMBER + ")," + "([0-9]+?),(" + "[a-z]+?" + ")]",
                            "<br /><b>§&nbsp;$1&nbsp;" + paragraph + "&nbsp;$2&nbsp;" + letter + "&nbsp;$3</b>")
                    ;
            // A run is clickable only if it was a marker and a pattern turned it into HTML; a
            // marker that matched no pattern still starts with # or [ and renders as plain text.
            if (renderedExpression.startsWith("<") && (expression.startsWith("#") || expression.startsWith("["))) {
                ClickableSpan span = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // Strips the enclosing markers, then splits on commas: "B5,,c" gives
                        // ["B5", "", "c"], so an empty paragraph field stands for the letter-only
                        // form.
                        String postfix = expression.substring(1, expression.length() - 1);
                        final String[] split = postfix.split(",");
                        Character lawCode = null;
                        // A leading letter is the law code and is removed from the section number;
                        // without one, lawCode stays null and getLawByCode receives null.
                        if (Character.isLetter(split[0].charAt(0))) {
                            lawCode = split[0].charAt(0);
                            split[0] = split[0].substring(1);
                        }
                        Intent intent = new Intent(activity, LawActivity.class);
                        // Positions missing from the split become null paragraph and letter
                        // values.
                        LawReference lawReference = new LawReference(split[0], split.length > 1 ? split[1] : null, split.length > 2 ? split[2] : null);
                        intent.putExtra(LawActivity.EXTRA_LAW_DEFINITION, new ResourceProvider().getLawByCode(lawCode));
                        intent.putExtra(LawActivity.EXTRA_LAW_REFERENCE, lawReference);
                        activity.startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // Keeps the default link styling from super but replaces its color with
                        // blue_500.
                        ds.setColor(ContextCompat.getColor(App.getInstance(), R.color.blue_500));
                    }
                };
                Spanned fromHtml = Html.fromHtml(renderedExpression);
                SpannableStringBuilder spannableString = SpannableStringBuilder.valueOf(fromHtml);
                // The click span covers the whole rendered run, including the § label.
                spannableString.setSpan(span, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spans[i] = spannableString;
            } else if (renderedExpression.startsWith(" ")) {
                // keep the leading space, which Html.fromHtml drops
                spans[i] = SpannableStringBuilder.valueOf(" ").append(Html.fromHtml(renderedExpression));
            } else {
                spans[i] = Html.fromHtml(renderedExpression);
            }
        }
        return spans;
    }
}
