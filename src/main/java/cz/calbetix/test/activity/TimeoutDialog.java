/*
 * Timeout message whose OK button ends the test through the activity's evaluation path.
 */
package cz.calbetix.test.activity;

import app.dialog.MessageDialog;

public final class TimeoutDialog extends MessageDialog {

    final TestQuestionActivity activity;

    TimeoutDialog(TestQuestionActivity activity, String title, String text) {
        super(activity, title, text);
        this.activity = activity;
    }

    @Override
    public void onOkClicked() {
        activity.finishTest();
    }
}
