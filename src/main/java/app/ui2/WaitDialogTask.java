package app.ui2;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import task.ReturnCode;

import cz.calbetix.autotest.R;

public abstract class WaitDialogTask extends AsyncTask<ReturnCode, ReturnCode, ReturnCode> {

    private ProgressDialog dialog;
    private final Context context;

    public WaitDialogTask(final Context context) {
        this.context = context;
    }

    @Override
    protected void onPostExecute(ReturnCode returnCode) {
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
