package cz.calbetix.test;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Executor;

/** Drives the app as Android does: the launcher activity from the manifest, then each started screen. */
public final class Screens {
    /**
     * Only static helpers, so there are no instances.
     */
    private Screens() {
    }

    /** The controller of the screen that start() showed last, to pause or resume it. */
    public static ActivityController<? extends Activity> last;

    /** Called with each screen that start() shows, before it settles. */
    public static java.util.function.Consumer<Activity> onShown;

    /** AsyncTasks run their background part at once, so a test sees their result after idle(). */
    public static void directAsyncTasks() {
        // The executor runs each task on the calling thread. Results are still posted to the main
        // looper, so idle() is needed.
        ShadowPausedAsyncTask.overrideExecutor((Executor) Runnable::run);
    }

    /** Starts the activity that the manifest names for MAIN/LAUNCHER and lets it settle. */
    public static Activity launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
        }
        // The first match is used. An explicit class name lets start() load it.
        main.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        return start(main);
    }

    /** Builds, shows and settles the activity an intent names. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws Exception {
        // The intent must name a component; without one getComponent() is null and this throws.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        last = controller;
        // The hook runs before settling, so it sees the first state of a screen, such as the
        // splash before it moves on.
        if (onShown != null) {
            onShown.accept(controller.get());
        }
        settle(controller.get());
        return controller.get();
    }

    /** Runs the main looper and draws the screen until it starts another one or a few seconds pass (the splash fades for 2.75 s). */
    public static void settle(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        // At most 8 steps of 500 ms, that is 4 s, which covers the 2.75 s splash. It stops early
        // once the screen finishes or starts another one.
        for (int i = 0; i < 8 && !activity.isFinishing() && peekNext() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // Drawing on each step lays out and draws the views as the frames of a real device
            // would.
            draw(activity);
        }
        // A last idle runs whatever the final step posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Intent peekNext() {
        // Only peeks, so the intent stays queued for next().
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** The intent of the next started screen; fails when none was started. */
    public static Intent next() {
        // Takes the intent off the queue, so each started screen is returned once.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        return intent;
    }

    /** Follows the next startActivity to its screen. */
    public static Activity follow() throws Exception {
        return start(next());
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Bitmap draw(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Before layout the decor view is 0 x 0, and createBitmap throws on a zero size, so at
        // least 1 x 1 is used.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Writes target/screens/&lt;Activity&gt;.png. */
    public static void png(Activity activity) throws Exception {
        // The path is relative to the working directory. mkdirs() fails quietly if the directory
        // already exists.
        File dir = new File("target/screens");
        dir.mkdirs();
        // One file per activity class, so a later screen of the same class overwrites it.
        try (FileOutputStream out = new FileOutputStream(new File(dir, activity.getClass().getSimpleName() + ".png"))) {
            // PNG is lossless, so the quality of 100 is ignored.
            draw(activity).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Questions of the sample bank for the type: the first question of each of its groups that the bank holds. */
    public static java.util.List<cz.calbetix.test.model.Question> bank(String type) {
        java.util.List<cz.calbetix.test.model.Question> out = new java.util.ArrayList<>();
        cz.calbetix.test.app.App app = cz.calbetix.test.app.App.getInstance();
        for (cz.calbetix.test.model.Group group : app.getTestFactory().createPracticeTest(type).getGroups()) {
            cz.calbetix.test.model.Question q = app.getQuestionFactory().createQuestion(group.getQuestionNumbers()[0]);
            // A group's first question is skipped when the bank lacks its answer or when an
            // earlier group already gave it. The order follows the groups.
            if (q.getCorrectAnswer() != null && out.stream().noneMatch(o -> o.getNumber().equals(q.getNumber()))) {
                out.add(q);
            }
        }
        return out;
    }

    /** Presses a button (DialogInterface.BUTTON_*) of the dialog shown last. */
    public static void pressDialog(int which) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        // The dialog may be an AppCompat or a framework AlertDialog. Any other type throws
        // ClassCastException.
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(which).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(which).performClick();
        }
        // Idling lets the button's handler and anything it posts run.
        idle();
    }

    /** Starts a screen of the app by its class. */
    public static Activity start(Class<? extends Activity> type) throws Exception {
        return start(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The view of the pager page (a fragment with a "position" argument) at the position. */
    public static View page(Activity activity, int position) {
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            // Fragments without a "position" argument read as -1, so they never match a valid
            // position. Pages without a view are skipped.
            if (f.getArguments() != null && f.getArguments().getInt("position", -1) == position && f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + position);
    }

    /** Runs a toolbar menu action of the screen. */
    public static void menu(Activity activity, int itemId) {
        // Uses the first Toolbar under the decor view, and a screen without one throws here.
        // performIdentifierAction runs the item as a tap would.
        find(activity.getWindow().getDecorView(), androidx.appcompat.widget.Toolbar.class).getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    /** The title of the screen's toolbar. */
    public static String title(Activity activity) {
        androidx.appcompat.widget.Toolbar toolbar = find(activity.getWindow().getDecorView(), androidx.appcompat.widget.Toolbar.class);
        // Falls back to the activity title when the screen has no Toolbar.
        return String.valueOf(toolbar == null ? activity.getTitle() : toolbar.getTitle());
    }

    /** The first view of the type under root. */
    public static <T extends View> T find(View root, Class<T> type) {
        // The search is depth first and includes root itself.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the shown text views under root, one a line. */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        // A view that is INVISIBLE or GONE is skipped together with everything under it.
        if (root.getVisibility() == View.VISIBLE) {
            if (root instanceof TextView) {
                out.append(((TextView) root).getText()).append('\n');
            }
            if (root instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                    out.append(texts(((ViewGroup) root).getChildAt(i)));
                }
            }
        }
        return out.toString();
    }

    /** The first shown view under root whose text is the given one. */
    public static View withText(View root, String text) {
        // The whole text must match. contentEquals compares characters, so styling spans do not
        // matter.
        if (root.getVisibility() == View.VISIBLE && root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view showing the text, or its nearest clickable parent. */
    public static void click(Activity activity, String text) {
        View view = withText(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, view);
        // Climbs to the nearest ancestor that has a click listener. If none has one, the topmost
        // view reached is clicked.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }
}
