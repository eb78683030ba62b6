/*
 * Builds a 600×400 image of the mock-test history and offers it through a share chooser.
 * shareMockTestHistory paints a background band for the chart and a card-colored footer holding
 * the launcher icon, the app name and a summary line. It then renders the chart view into an inset
 * bitmap. share writes the JPEG into a share_images cache folder, exposes it through a
 * FileProvider URI, and sends it with a subject and an HTML message ending in the store link. The
 * share event is logged afterwards in either outcome.
 */
package cz.calbetix.test.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import cz.calbetix.test.R;
import cz.calbetix.test.app.App;
import cz.calbetix.test.coach.CoachService;
import cz.calbetix.test.coach.MockTestHistoryService;
import cz.calbetix.test.view.MyChartView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.jetbrains.annotations.NonNls;

public class ShareUtil {
    private static final int FULL_WIDTH = 600;
    private static final int FULL_HEIGHT = 400;
    private static final int TITLE_HEIGHT = 100;
    /**
     * Chart band height is half the width, 300 px, which leaves a 100 px footer up to FULL_HEIGHT.
     */
    private static final int CHART_HEIGHT = FULL_WIDTH / 2;
    /**
     * Inset on every side of the chart band, so the chart bitmap is 540×240.
     */
    private static final int CHART_MARGIN = 30;
    @NonNls
    public static final String GOOGLE_PLAY_URL = "https://play.google.com/store/apps/details?id=";

    public static void shareMockTestHistory(Context context, MyChartView chartView) {
        Bitmap bitmap = Bitmap.createBitmap(FULL_WIDTH, FULL_HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // Draw background
        Paint backgroundPaint = new Paint();
        backgroundPaint.setColor(ThemeUtil.INSTANCE.getColor(context, R.attr.colorBackgroundWhite));
        backgroundPaint.setStyle(Paint.Style.FILL);
        // The chart sits on the background band.
        canvas.drawRect(0, 0, FULL_WIDTH, CHART_HEIGHT, backgroundPaint);
        Paint paint = new Paint();
        paint.setColor(ThemeUtil.INSTANCE.getColor(context, R.attr.colorBackgroundCard));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, CHART_HEIGHT, FULL_WIDTH, FULL_HEIGHT, paint);

        Drawable icon = context.getResources().getDrawable(R.mipmap.ic_launcher);
        // The icon is scaled into a 60×60 box from (20, 320) to (80, 380), inside the footer.
        canvas.drawBitmap(convertToBitmap(icon), null, new Rect(20, FULL_HEIGHT - 80, 80, FULL_HEIGHT - 20), null);

        // write text to the image
        Paint textPaint = new Paint();
        textPaint.setColor(ThemeUtil.INSTANCE.getColor(context, android.R.attr.textColorPrimary));
        textPaint.setTextSize(16);
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(true);
        // Baselines at y=345 and y=365 stack the title above the summary, to the right of the icon
        // at x=100.
        canvas.drawText(context.getString(R.string.app_name), 100, FULL_HEIGHT - 55, textPaint);
        MockTestHistoryService.History history = MockTestHistoryService.getHistory(App.getInstance().getSavedTestType());
        // The success rate comes from statistics over a freshly created exam test of the saved
        // type, while the counts come from that type's stored history.
        String successRate = CoachService.getStatistics(App.getInstance().getTestFactory().createExamTest(App.getInstance().getSavedTestType())).getSuccessRate();
        String summary = context.getString(R.string.exam_history_summary, history.getTotal(), history.getSuccess(), history.getFailed(), successRate);
        textPaint.setColor(ThemeUtil.INSTANCE.getColor(context, android.R.attr.textColorSecondary));
        textPaint.setFakeBoldText(false);
        canvas.drawText(summary, 100, FULL_HEIGHT - 35, textPaint);

        // The chart draws into its own bitmap sized to the inset area, which is then placed
        // unscaled into the rectangle (30,30)-(570,270).
        Bitmap graphBitmap = Bitmap.createBitmap(FULL_WIDTH - CHART_MARGIN * 2, CHART_HEIGHT - CHART_MARGIN * 2, Bitmap.Config.ARGB_8888);
        Canvas graphCanvas = new Canvas(graphBitmap);
        chartView.drawWithMode(graphCanvas, MyChartView.RenderMode.BITMAP);
        canvas.drawBitmap(graphBitmap, null, new Rect(CHART_MARGIN, CHART_MARGIN, FULL_WIDTH - CHART_MARGIN, CHART_HEIGHT - CHART_MARGIN), null);

        share(context, bitmap, summary);
        TrackerUtil.shareHistory(history);
    }

    private static Bitmap convertToBitmap(Drawable drawable) {
        // Rasterizes the drawable at its intrinsic size by setting its bounds to the whole canvas
        // before drawing.
        Bitmap mutableBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mutableBitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return mutableBitmap;
    }

    private static void share(Context context, Bitmap finalBitmap, String summary) {
        File myDir = new File(context.getCacheDir(), "share_images");
        if (!myDir.exists()) {
            // A failed mkdir shows a toast; the later save into the missing folder then fails too
            // and shows the else-branch toast.
            boolean wasSuccessful = myDir.mkdir();

            if (!wasSuccessful){
                Toast.makeText(context, R.string.ups_something_went_wrong, Toast.LENGTH_LONG).show();
            }
        }

        // The name comes from a localized string, so each share overwrites the previous image of
        // that name.
        File file = new File(myDir, context.getString(R.string.history) + ".jpg");
        if (saveResultToFile(file, finalBitmap)) {
            Intent share = new Intent(Intent.ACTION_SEND);
            // FileProvider requires this authority and the cache folder to be covered by the
            // provider's configured paths, or getUriForFile throws.
            Uri uriForFile = FileProvider.getUriForFile(context, "cz.calbetix.autotest.fileprovider", file);
            String appName = context.getString(R.string.app_name);
            String subject = appName + ": " + context.getString(R.string.my_mock_tests_history);
            // HTML with <br> breaks, converted by Html.fromHtml below so the summary, invitation
            // and store link arrive as separate paragraphs.
            String msg = summary + "<br><br>" + context.getString(R.string.i_use_application_from_google_play, appName) + "<br><br>" +
                    GOOGLE_PLAY_URL + context.getPackageName();
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_STREAM, uriForFile);
            share.putExtra(Intent.EXTRA_SUBJECT, subject);
            //noinspection deprecation
            share.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(msg));
            //set correct flags for a share intent
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            //and start the activity
            context.startActivity(Intent.createChooser(share, context.getString(R.string.share_via)));
        } else {
            Toast.makeText(context, R.string.ups_something_went_wrong, Toast.LENGTH_LONG).show();
        }
    }

    private static boolean saveResultToFile(File file, Bitmap bitmap) {
        // The JPEG is built in memory first and then written in one go; the stream is closed
        // whether or not the write fails.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Quality 100 is the maximum JPEG quality.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

        try (FileOutputStream fo = new FileOutputStream(file)) {
            fo.write(bytes.toByteArray());
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
