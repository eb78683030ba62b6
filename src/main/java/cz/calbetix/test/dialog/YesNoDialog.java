/*
 * Builds and shows a two-button confirmation dialog that runs one callback for the positive button
 * and another for the negative one. Callers create an instance with the activity, title and
 * message, then call show. The shorter constructors fill in defaults and delegate to the full one:
 * a no-op negative callback, and the application's yes/no string resources as button labels.
 */
package cz.calbetix.test.dialog;

import android.app.Activity;
import android.text.Html;

import androidx.appcompat.app.AlertDialog;

import cz.calbetix.test.R;
import cz.calbetix.test.app.App;

public class YesNoDialog {
    /**
     * Shared no-op used as the negative callback by the four-argument constructor, so "No" only
     * dismisses the dialog.
     */
    private static final Runnable DUMMY = () -> {};

    private final Activity activity;
    private final String title;
    private final String message;
    private final String yes;
    private final String no;
    private final Runnable yesCallback;
    private final Runnable noCallback;

    public YesNoDialog(Activity activity, String title, String message, Runnable yesCallback) {
        this(activity, title, message, yesCallback, DUMMY);
    }

    /**
     * Button labels come from the application's string resources, so App.getInstance() must already be
     * initialised.
     */
    public YesNoDialog(Activity activity, String title, String message, Runnable yesCallback, Runnable noCallback) {
        this(activity,
                title,
                message,
                App.getInstance().getString(R.string.yes),
                App.getInstance().getString(R.string.no),
                yesCallback,
                noCallback);
    }

    public YesNoDialog(Activity activity, String title, String message, String yes, String no, Runnable yesCallback, Runnable noCallback) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.yes = yes;
        this.no = no;
        this.yesCallback = yesCallback;
        this.noCallback = noCallback;
    }

    /**
     * Each call builds and shows a new AlertDialog. Both buttons close it after running their
     * callback.
     */
    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setPositiveButton(yes, (dialog, id) -> yesCallback.run());
        builder.setNegativeButton(no, (dialog, id) -> noCallback.run());
        // The message is parsed as HTML, so markup such as bold tags or line breaks renders
        // formatted, and literal "<" or "&" characters in plain text may be read as markup.
        builder.setMessage(Html.fromHtml(message));
        builder.setTitle(title);
        builder.create().show();
    }
}
