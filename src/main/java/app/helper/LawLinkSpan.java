/*
 * Makes a reference inside law text clickable and draws it in a blue color. On click, it strips
 * the delimiters, splits the rest on commas into section, paragraph and letter, and takes an
 * optional leading capital as the law selector. It then opens LawActivity with the law definition
 * and a LawReference.
 */
package app.helper;

import android.app.Activity;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import cz.calbetix.autotest.R;
import cz.calbetix.test.activity.LawActivity;
import cz.calbetix.test.app.App;

import cz.calbetix.test.ResourceProvider;
import cz.calbetix.test.law.LawReference;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

import org.jetbrains.annotations.NotNull;

public final class LawLinkSpan extends ClickableSpan {

    /**
     * Raw reference text, still including its opening and closing delimiter characters.
     */
    final String reference;

    final Activity activity;

    @Override
    public void onClick(@NotNull View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        // Drops the first and last character, which are the # or [ ] delimiters. For example,
        // "[A12,3,b]" becomes "A12,3,b". A reference shorter than two characters would throw here.
        String inner = this.reference.substring(1, this.reference.length() - 1);
        Intrinsics.checkNotNullExpressionValue(inner, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        // Kotlin's split with limit 0 sets no limit, so empty pieces are kept. For example,
        // "12,,b" gives ["12", "", "b"], leaving an empty paragraph slot for a letter-only
        // reference.
        String[] parts = new Regex(",").split(inner, 0).toArray(new String[0]);
        // A leading letter selects the law, the rest is the section number
        boolean startsWithLetter = Character.isLetter(parts[0].charAt(0));
        Character lawLetter;
        if (startsWithLetter) {
            lawLetter = parts[0].charAt(0);
            String section = parts[0].substring(1);
            Intrinsics.checkNotNullExpressionValue(section, "this as java.lang.String).substring(startIndex)");
            // parts[0] is overwritten to hold only the section. For example, "A12" yields the
            // letter 'A' and the section "12".
            parts[0] = section;
        } else {
            lawLetter = null;
        }

        Intent intent = new Intent(this.activity, LawActivity.class);
        // Missing slots become null. For example, "12,3" gives section "12", paragraph "3" and
        // letter null.
        LawReference lawRef = new LawReference(parts[0], parts.length > 1 ? parts[1] : null, parts.length > 2 ? parts[2] : null);
        // lawLetter is null when there is no leading letter; getLawByCode receives it as it is.
        intent.putExtra(LawActivity.EXTRA_LAW_DEFINITION, (new ResourceProvider()).getLawByCode(lawLetter));
        intent.putExtra(LawActivity.EXTRA_LAW_REFERENCE, lawRef);
        this.activity.startActivity(intent);
    }

    @Override
    public void updateDrawState(@NotNull TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // The base call applies the standard link look, including the underline; the color set
        // afterwards replaces the link color.
        super.updateDrawState(ds);
        // The color is resolved through the application instance, not through the span's activity.
        int color = ContextCompat.getColor(App.Companion.getInstance(), R.color.blue_500);
        ds.setColor(color);
    }

    LawLinkSpan(String reference, Activity activity) {
        this.reference = reference;
        this.activity = activity;
    }

}
