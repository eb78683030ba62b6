/*
 * Renders a 600x400 share card and hands it to the system share chooser. shareChart paints the
 * chart, app icon, app name and an exam-history summary onto one bitmap. shareBitmap saves it as a
 * JPEG under the cache directory through saveBitmap, exposes it via FileProvider and starts the
 * chooser. Both the history counts and the pass-chance note are looked up by the test type saved
 * in App, which must be non-null. After sharing, the history is sent to AnalyticsLogger.
 */
package app.helper;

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

import cz.calbetix.autotest.R;
import cz.calbetix.test.app.App;
import cz.calbetix.test.model.AbstractTestFactory;
import cz.calbetix.test.view.MyChartView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

import app.test.summary.ScoreTracker;
import cz.calbetix.test.coach.MockTestHistoryService;

public final class ShareHelper {
    public static final ShareHelper instance = new ShareHelper();

    private ShareHelper() {
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        // The bitmap takes the drawable's intrinsic size, and the bounds are set to the whole
        // canvas so the drawable fills it.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    private boolean saveBitmap(final File outputFile, final Bitmap bitmap) {
        final ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Compresses into memory first at maximum JPEG quality and writes the bytes in one call
        // afterwards.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        boolean result;

        // Try-with-resources closes the stream on both paths, and an IOException becomes false so
        // the caller can show an error toast.
        try (FileOutputStream fileOutputStream = new FileOutputStream(outputFile)) {
            fileOutputStream.write(bos.toByteArray());
            result = true;
        } catch (IOException e) {
            result = false;
        }

        return result;
    }

    private void shareBitmap(Context ctx, Bitmap bitmap, String summaryText) {
        final File cachePath = new File(ctx.getCacheDir(), "share_images");

        // Creates the cache subfolder on first use. If it cannot be created, a toast is shown and
        // the save is still attempted.
        if (!cachePath.exists() && !cachePath.mkdir()){
            Toast.makeText(ctx, R.string.ups_something_went_wrong, Toast.LENGTH_LONG).show();
        }

        // The file name comes from a localized string, so each share overwrites the same file.
        File shareFile = new File(cachePath, ctx.getString(R.string.history) + ".jpg");
        boolean saved = saveBitmap(shareFile, bitmap);

        if (saved) {
            final Intent shareIntent = new Intent(Intent.ACTION_SEND);
            // getUriForFile turns the cache file into a content URI under this authority, so other
            // apps never receive a raw file path.
            Uri shareUri = FileProvider.getUriForFile(ctx, "cz.calbetix.autotest.fileprovider", shareFile);
            String appName = ctx.getString(R.string.app_name);
            String shareTitle = appName + ": " + ctx.getString(R.string.my_mock_tests_history);
            // The text is the summary, then a localized line naming the app and the store, then
            // the store URL appended directly.
            String shareText = summaryText + ctx.getString(R.string.i_use_application_from_store, appName, StoreLink.instance.getStoreName()) + StoreLink.instance.getShareUri();
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
            // Html.fromHtml turns any markup in the combined text into styled text before it is
            // attached.
            shareIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(shareText));
            // Without this grant the receiving app could not read the content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            ctx.startActivity(Intent.createChooser(shareIntent, ctx.getString(R.string.share_via)));
        } else {
            Toast.makeText(ctx, R.string.ups_something_went_wrong, Toast.LENGTH_LONG).show();
        }
    }

    public void shareChart(Context ctx, MyChartView chartView) {
        // Layout: a top band (y 0 to 300) holds the chart, and a bottom strip (300 to 400) holds
        // the icon at x 20 to 80 and text starting at x 100, with baselines at 345 and 365.
        Bitmap bitmap = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint colorPaint = new Paint();
        colorPaint.setColor(ThemeHelper.instance.resolveThemeAttribute(ctx, R.attr.colorBackgroundWhite));
        colorPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, 600, 300, colorPaint);

        colorPaint = new Paint();
        colorPaint.setColor(ThemeHelper.instance.resolveThemeAttribute(ctx, R.attr.colorBackgroundCard));
        colorPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 300, 600, 400, colorPaint);

        Drawable drawable = ctx.getResources().getDrawable(R.mipmap.ic_launcher);
        Bitmap bitmapDraw = drawableToBitmap(drawable);
        canvas.drawBitmap(bitmapDraw, null, new Rect(20, 320, 80, 380), null);

        Paint paint = new Paint();
        paint.setColor(ThemeHelper.instance.resolveThemeAttribute(ctx, android.R.attr.textColorPrimary));
        paint.setTextSize(16);
        paint.setAntiAlias(true);
        paint.setFakeBoldText(true);
        canvas.drawText(ctx.getString(R.string.app_name), 100, 345, paint);

        // requireNonNull throws if no test type has been saved yet. The same type selects both the
        // history and the exam used for the note.
        MockTestHistoryService.History history = MockTestHistoryService.getHistory(Objects.requireNonNull(App.Companion.getInstance().getSavedTestType()));
        AbstractTestFactory factory = App.Companion.getInstance().getTestFactory();
        // Builds a fresh exam test from the factory and takes the note from ScoreTracker's summary
        // of it as the chance text.
        String chance = ScoreTracker.buildSummary(factory.createExamTest(Objects.requireNonNull(App.Companion.getInstance().getSavedTestType()))).getNote();
        // Format arguments are in the order total, success, failed, chance. This same string is
        // drawn on the card and reused as the start of the share text.
        String summaryText = ctx.getString(R.string.exam_history_summary, history.getTotal(), history.getSuccess(), history.getFailed(), chance);
        paint.setColor(ThemeHelper.instance.resolveThemeAttribute(ctx, android.R.attr.textColorSecondary));
        paint.setFakeBoldText(false);
        canvas.drawText(summaryText, 100, 365, paint);

        // Draw chart
        Bitmap myBitmap = Bitmap.createBitmap(540, 240, Bitmap.Config.ARGB_8888);
        Canvas imageCanvas = new Canvas(myBitmap);
        // The chart renders offscreen at 540x240. It is placed at 30..570 by 30..270, the same
        // size, so it is not scaled and keeps a 30 px margin inside the 600x300 top band: (600 -
        // 540) / 2 = 30.
        chartView.drawWithMode(imageCanvas, MyChartView.RenderMode.BITMAP);
        canvas.drawBitmap(myBitmap, null, new Rect(30, 30, 570, 270), null);

        shareBitmap(ctx, bitmap, summaryText);
        // Logged after shareBitmap returns, whether or not the image could be saved.
        AnalyticsLogger.instance.logHistoryShared(history);
    }
}
