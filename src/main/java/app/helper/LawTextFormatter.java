/*
 * Turns a law explanation into styled text where section references appear as bold labels and act
 * as clickable links. splitReferences first rewrites /ref/ markers as #ref#, then cuts the text
 * into plain parts and #...# or [...] reference parts. buildSpans rewrites each part's references
 * into HTML, parses it, and attaches a LawLinkSpan to reference parts. formatLaw joins the results
 * in order. Both steps build their regexes from the same letter and number patterns, so they
 * accept the same reference shapes.
 */
package app.helper;

import android.app.Activity;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

import cz.calbetix.autotest.R;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class LawTextFormatter {

    public static final LawTextFormatter instance = new LawTextFormatter();

    /**
     * An optional capital letter naming the law. It is matched but stays outside the capture
     * groups, so it never appears in the displayed label.
     */
    private static final String letterPattern = "[A-Z]?";

    /**
     * Digits followed by an optional lowercase letter, such as "12" or "12a". The lazy +? still
     * takes all the digits, because the match must reach the delimiter that follows.
     */
    private static final String numberPattern = "[0-9]+?[a-z]?";

    @NotNull
    public static final CharSequence formatLaw(@NotNull Activity activity, @NotNull String explanation) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(explanation, "explanation");
        LawTextFormatter formatter = instance;
        Spanned[] spans = formatter.buildSpans(activity, formatter.splitReferences(explanation));
        // Arrays.copyOf feeds the varargs call with a same-length copy; concat keeps the spans of
        // each part.
        CharSequence result = TextUtils.concat(Arrays.copyOf(spans, spans.length));
        Intrinsics.checkNotNullExpressionValue(result, "concat(*spans)");
        return result;
    }

    @NotNull
    public final String[] splitReferences(@NotNull String original) {
        Intrinsics.checkNotNullParameter(original, "original");
        // Turn /ref/ markers into #ref# markers
        String original2 = new Regex("/(" + letterPattern + numberPattern + ")/").replace(original, "#$1#");
        // The plain form ran first and matches only a lone reference, so comma forms keep their
        // slashes for these later passes. For example, "/12,3/" is skipped by the first regex and
        // becomes "#12,3#" here.
        String original3 = new Regex("/(" + letterPattern + numberPattern + "),([0-9]+?)/").replace(original2, "#$1,$2#");
        // A double comma marks a reference with a letter but no paragraph. For example, "/12,,b/"
        // becomes "#12,,b#".
        String original4 = new Regex("/(" + letterPattern + numberPattern + "),,([a-z]+?)/").replace(original3, "#$1,,$2#");
        String original5 = new Regex("/(" + letterPattern + numberPattern + "),([0-9]+?),([a-z]+?)/").replace(original4, "#$1,$2,$3#");
        // Cut the text into plain parts and #...# or [...] reference parts
        ArrayList<String> parts = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        int length = original5.length();
        // Set to 1 while inside a reference and 0 outside it; references are not nested.
        int bracket = 0;

        for (int index = 0; index < length; ++index) {
            char ch = original5.charAt(index);
            // An opening mark first flushes any pending plain text. For example, "see #12# here"
            // splits into "see ", "#12#" and " here".
            if (bracket == 0 && (ch == '[' || ch == '#')) {
                if (current.length() > 0) {
                    String part = current.toString();
                    Intrinsics.checkNotNullExpressionValue(part, "current.toString()");
                    parts.add(part);
                    current = new StringBuilder();
                }

                current.append(ch);
                bracket = 1;
            } else if (bracket != 0 && (ch == ']' || ch == '#')) {
                String part = current.append(ch).toString();
                Intrinsics.checkNotNullExpressionValue(part, "current.toString()");
                parts.add(part);
                current = new StringBuilder();
                bracket = 0;
            } else {
                current.append(ch);
            }
        }

        // Trailing text is kept as a final part, including a reference that never closed.
        if (current.length() > 0) {
            String part = current.toString();
            Intrinsics.checkNotNullExpressionValue(part, "current.toString()");
            parts.add(part);
        }

        return parts.toArray(new String[0]);
    }

    /**
     * Each part gets its own Spanned in the same slot, so the output order matches the split
     * order.
     */
    private final Spanned[] buildSpans(Activity activity, String[] original) {
        Spanned[] spannedList = new Spanned[original.length];
        int count = original.length;

        for (int i = 0; i < count; ++i) {
            String explanation = original[i];
            String paragraph = activity.getString(R.string.law_paragraph_shorthand);
            Intrinsics.checkNotNullExpressionValue(paragraph, "activity.getString(R.str\u2026.law_paragraph_shorthand)");
            String letter = activity.getString(R.string.law_letter_shorthand);
            Intrinsics.checkNotNullExpressionValue(letter, "activity.getString(R.string.law_letter_shorthand)");
            // Inline #...# references become bold section labels
            String explanation1LawNo = new Regex("#" + letterPattern + "(" + numberPattern + ")#")
                    .replace(explanation, "<b>\u00a7&nbsp;$1</b>");
            // For example, "#A12,3#" becomes bold "§ 12", then the paragraph shorthand, then "3",
            // all joined by non-breaking spaces; the letter A is not shown.
            String explanation2Paragraph = new Regex("#" + letterPattern + "(" + numberPattern + "),([0-9]+?)#")
                    .replace(explanation1LawNo, "<b>\u00a7&nbsp;$1&nbsp;" + paragraph + "&nbsp;$2</b>");
            String explanation3Letter = new Regex("#" + letterPattern + "(" + numberPattern + "),,([a-z]+?)#")
                    .replace(explanation2Paragraph, "<b>\u00a7&nbsp;$1&nbsp;" + letter + "&nbsp;$2</b>");
            // The four inline forms run from the fewest to the most commas; each regex matches
            // only its own exact shape, because the delimiter must follow directly.
            String explanation4ParagraphLetter = new Regex("#" + letterPattern + "(" + numberPattern + "),([0-9]+?),([a-z]+?)#")
                    .replace(explanation3Letter, "<b>\u00a7&nbsp;$1&nbsp;" + paragraph + "&nbsp;$2&nbsp;" + letter + "&nbsp;$3</b>");
            // Block [...] references start on a new line
            String explanation5LawNo = new Regex("\\[" + letterPattern + "(" + numberPattern + ")]")
                    .replace(explanation4ParagraphLetter, "<br /><b>\u00a7&nbsp;$1</b>");
            String explanation6Paragraph = new Regex("\\[" + letterPattern + "(" + numberPattern + "),([0-9]+?)]")
                    .replace(explanation5LawNo, "<br /><b>\u00a7&nbsp;$1&nbsp;" + paragraph + "&nbsp;$2</b>");
            String explanation7Letter = new Regex("\\[" + letterPattern + "(" + numberPattern + "),,([a-z]+?)]")
                    .replace(explanation6Paragraph, "<br /><b>\u00a7&nbsp;$1&nbsp;" + letter + "&nbsp;$2</b>");
            // For example, "[12,3,b]" becomes a line break, then bold "§ 12", the paragraph
            // shorthand, "3", the letter shorthand and "b".
            String explanation8Law = new Regex("\\[" + letterPattern + "(" + numberPattern + "),([0-9]+?),([a-z]+?)]")
                    .replace(explanation7Letter, "<br /><b>\u00a7&nbsp;$1&nbsp;" + paragraph + "&nbsp;$2&nbsp;" + letter + "&nbsp;$3</b>");
            // A link is added only when a substitution produced markup and the original part is
            // a reference. Plain text that starts with '<' gets no link, because it does not start
            // with '#' or '['.
            if (StringsKt.startsWith(explanation8Law, "<", false)
                    && (StringsKt.startsWith(explanation, "#", false) || StringsKt.startsWith(explanation, "[", false))) {
                LawLinkSpan span = new LawLinkSpan(explanation, activity);
                SpannableStringBuilder htmlSpanned = SpannableStringBuilder.valueOf(Html.fromHtml(explanation8Law));
                // The span covers the whole parsed label, so a click anywhere on it opens the law.
                // INCLUSIVE_EXCLUSIVE means text inserted at the start would join the link, while
                // text inserted at the end would not.
                htmlSpanned.setSpan(span, 0, htmlSpanned.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannedList[i] = htmlSpanned;
            } else if (StringsKt.startsWith(explanation8Law, " ", false)) {
                // fromHtml collapses whitespace and drops a leading space, so one literal space is
                // put back to keep this part apart from the preceding label.
                spannedList[i] = SpannableStringBuilder.valueOf(" ").append(Html.fromHtml(explanation8Law));
            } else {
                spannedList[i] = Html.fromHtml(explanation8Law);
            }
        }

        return spannedList;
    }

    private LawTextFormatter() {
    }

}
