/*
 * Builds and shows a two-button confirmation alert whose message is rendered from HTML. Callers
 * construct it with a title, message and one Runnable per button, then call show(), which wires
 * each button to run its callback. The shorter constructor takes the button labels from app string
 * resources, and the shared no-op Runnable serves a button that should only close the dialog.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.Html;

import androidx.appcompat.app.AlertDialog;

import cz.calbetix.autotest.R;
import cz.calbetix.test.app.App;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDialog {
	/**
	 * The companion gives Kotlin-style callers ConfirmDialog.Companion.getNoOpCallback(), which
	 * returns the same static no-op.
	 */
	public static final Companion Companion = new Companion(null);

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker defaultConstructorMarker) {
			this();
		}

		public final Runnable getNoOpCallback() {
			return ConfirmDialog.getNoOpCallback();
		}
	}

	private final Activity activity;
	private final String title;
	private final String message;
	private final String yesText;
	private final String noText;
	private final Runnable yesCallback;
	private final Runnable noCallback;

	public ConfirmDialog(final Activity activity, final String title, final String message, final Runnable yesCallback, final Runnable noCallback) {
		// Labels are resolved through the App singleton, so App.Companion.getInstance() must
		// already be available when this constructor runs.
		this(activity, title, message, App.Companion.getInstance().getString(R.string.yes), App.Companion.getInstance().getString(R.string.no), yesCallback, noCallback);
	}

	public ConfirmDialog(Activity activity, String title, String message, String yes, String no, Runnable yesCallback, Runnable noCallback) {
		// A null argument throws here and names the parameter, rather than failing later inside
		// show() or a button click.
		Intrinsics.checkNotNullParameter(activity, "activity");
		Intrinsics.checkNotNullParameter(title, "title");
		Intrinsics.checkNotNullParameter(message, "message");
		Intrinsics.checkNotNullParameter(yes, "yes");
		Intrinsics.checkNotNullParameter(no, "no");
		Intrinsics.checkNotNullParameter(yesCallback, "yesCallback");
		Intrinsics.checkNotNullParameter(noCallback, "noCallback");
		this.activity = activity;
		this.title = title;
		this.message = message;
		this.yesText = yes;
		this.noText = no;
		this.yesCallback = yesCallback;
		this.noCallback = noCallback;
	}

	/**
	 * A single shared Runnable that does nothing, suitable as yesCallback or noCallback.
	 */
	private static final Runnable NO_OP_CALLBACK = () -> noOp();

	private static final void noOp() {
	}

	public static final Runnable getNoOpCallback() {
		return NO_OP_CALLBACK;
	}

	private static final void onYesClicked(ConfirmDialog confirmDialog, DialogInterface dialog, int which) {
		Intrinsics.checkNotNullParameter(confirmDialog, "confirmDialog");
		confirmDialog.yesCallback.run();
	}

	private static final void onNoClicked(ConfirmDialog confirmDialog, DialogInterface dialog, int which) {
		Intrinsics.checkNotNullParameter(confirmDialog, "confirmDialog");
		confirmDialog.noCallback.run();
	}

	public final void show() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
		// Each listener runs its callback, and AlertDialog dismisses itself once the listener
		// returns.
		builder.setPositiveButton(this.yesText, (dialog, which) -> onYesClicked(this, dialog, which));
		builder.setNegativeButton(this.noText, (dialog, which) -> onNoClicked(this, dialog, which));
		// Html.fromHtml parses tags in message, so plain text containing '<' or '&' must be
		// escaped to show literally.
		builder.setMessage(Html.fromHtml(this.message));
		builder.setTitle(this.title);
		Dialog dialog = builder.create();
		Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
		dialog.show();
	}
}
