package cz.calbetix.test.util;

import android.text.TextUtils;
import android.widget.TextView;

public final class TextViewUtil {

    public static void makeSingleLine(TextView textView) {
        textView.setMaxLines(1);
        textView.setLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
    }

    public static void makeMultiLine(TextView textView) {
        // Lines(0) clears the fixed line count and maxLines 100, set after it, lets the height
        // follow the content. Ellipsize set by makeSingleLine is left in place.
        textView.setLines(0);
        textView.setMaxLines(100);
    }

    public static void makeMultiLine(TextView... textViews) {
        for (TextView textView : textViews) {
            makeMultiLine(textView);
        }
    }
}
