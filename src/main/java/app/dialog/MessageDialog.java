/*
 * Shows a single-button alert with a plain-text title and message. Subclasses supply
 * onOkClicked(), which runs when the neutral OK button is pressed and the dialog closes.
 */
package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

public abstract class MessageDialog {
	private final Activity activity;
	private final String title;
	private final String message;

	public MessageDialog(final Activity activity, final String title, final String message) {
		Intrinsics.checkNotNullParameter(activity, "activity");
		Intrinsics.checkNotNullParameter(title, "title");
		Intrinsics.checkNotNullParameter(message, "message");
		this.activity = activity;
		this.title = title;
		this.message = message;
	}

	public abstract void onOkClicked();

	public final void show() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		// The label is the platform's own OK string, so it needs no app resource.
		builder.setNeutralButton(android.R.string.ok, (dialog, which) -> onOkClicked());
		builder.setMessage(message);
		builder.setTitle(title);
		builder.create().show();
	}
}
