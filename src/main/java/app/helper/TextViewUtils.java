/*
 * Forces a TextView to one line and ends text that does not fit with a trailing ellipsis.
 */
package app.helper;

import android.text.TextUtils;
import android.widget.TextView;

public final class TextViewUtils {
    public static final TextViewUtils instance = new TextViewUtils();

    private TextViewUtils() {
    }

    public static void setSingleLine(TextView view) {
        view.setMaxLines(1);
        view.setLines(1);
        view.setEllipsize(TextUtils.TruncateAt.END);
    }
}
