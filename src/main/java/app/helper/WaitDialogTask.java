/*
 * Base AsyncTask that shows a non-cancelable spinner with a "please wait" message on the UI thread
 * before the background work starts, then dismisses it in onPostExecute once the work finishes.
 * Subclasses supply doInBackground, and the dialog lives only between these two callbacks.
 */
package app.helper;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import kotlin.Unit;

import cz.calbetix.autotest.R;

public abstract class WaitDialogTask extends AsyncTask<Unit, Unit, Unit> {

    private ProgressDialog dialog;
    private final Context context;

    public WaitDialogTask(final Context context) {
        this.context = context;
    }

    @Override
    protected void onPostExecute(Unit returnCode) {
        dialog.dismiss();
    }

    @Override
    protected void onPreExecute() {
        dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(context.getString(R.string.wait_please));
        dialog.setCancelable(false);
        dialog.show();
    }
}
