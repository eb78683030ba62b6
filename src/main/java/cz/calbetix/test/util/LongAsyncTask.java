/*
 * Runs the subclass's doTask off the main thread while a non-cancelable spinner dialog with a wait
 * message covers the screen. The dialog is dismissed once the task returns; doInBackground returns
 * 0, which carries no meaning.
 */
package cz.calbetix.test.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import cz.calbetix.test.R;

public abstract class LongAsyncTask extends AsyncTask<Void, Void, Integer> {
    private final Context context;
    private ProgressDialog dialog;

    public LongAsyncTask(Context context) {
        this.context = context;
    }

    @Override
    protected void onPreExecute() {
        dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(context.getString(R.string.wait_please));
        // Non-cancelable so the user cannot dismiss the dialog before doTask finishes.
        dialog.setCancelable(false);
        dialog.show();
    }


    @Override
    protected Integer doInBackground(Void... params) {
        doTask();
        return 0;
    }

    @Override
    protected void onPostExecute(Integer result) {
        dialog.dismiss();
    }

    protected abstract void doTask();

}
