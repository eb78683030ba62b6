/*
 * Holds one process-wide App, the test in progress and the test and question factories, and keeps
 * the chosen test type and the current test in shared preferences. onCreate stores the instance,
 * so Companion.getInstance works only after it has run. The index, question and time accessors
 * read currentTest and fail when it is null, so setCurrentTest or restoreCurrentTest must come
 * first. saveCurrentTest writes the in-memory test as Gson JSON, and restoreCurrentTest reads it
 * back only when nothing is held.
 */
package cz.calbetix.test.app;

import android.content.SharedPreferences;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import cz.calbetix.test.TestFactory;

import cz.calbetix.test.model.AbstractTestFactory;
import cz.calbetix.test.model.Question;
import cz.calbetix.test.model.QuestionFactory;
import cz.calbetix.test.model.TestInstance;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.common.GoogleApiAvailability;

import cz.calbetix.test.coach.MockTestHistoryService;

import app.helper.AnalyticsLogger;
import app.helper.AppInitializer;

public final class App extends Application {
    /**
     * Assigned in onCreate and null before that.
     */
    private static App instance;
    public static final Companion Companion = new Companion(null);
    /**
     * Stays null when the Play services check in onCreate does not return 0, so callers of
     * getAnalytics must allow for null.
     */
    private FirebaseAnalytics analytics;
    /**
     * Null until setCurrentTest or restoreCurrentTest assigns it; the delegating getters and
     * setters below all require it non-null.
     */
    private TestInstance currentTest;
    private final AbstractTestFactory testFactory = new TestFactory();
    private final QuestionFactory questionFactory = new QuestionFactory();

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the stored App, or throws UninitializedPropertyAccessException naming "app" when
         * onCreate has not run yet.
         */
        public final App getInstance() {
            App app = App.getInstance();
            if (app != null) {
                return app;
            }
            Intrinsics.throwUninitializedPropertyAccessException("app");
            return null;
        }
    }

    /**
     * Test type and the serialized current test share the "app-state" preferences file, opened in
     * private mode.
     */
    private final SharedPreferences getPreferences() {
        return getSharedPreferences("app-state", MODE_PRIVATE);
    }

    private final void initCrashlytics() {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
    }

    public static final App getInstance() {
        return instance;
    }

    /**
     * Fails through checkNotNull when no test is loaded.
     */
    public final int getCurrentIndex() {
        TestInstance currentTest = this.currentTest;
        Intrinsics.checkNotNull(currentTest);
        return currentTest.getCurrentQuestion();
    }

    public final TestInstance getCurrentTest() {
        return this.currentTest;
    }

    public final FirebaseAnalytics getAnalytics() {
        return this.analytics;
    }

    public final QuestionFactory getQuestionFactory() {
        return this.questionFactory;
    }

    public final List<Question> getQuestions() {
        TestInstance currentTest = this.currentTest;
        Intrinsics.checkNotNull(currentTest);
        return currentTest.getQuestions();
    }

    public final AbstractTestFactory getTestFactory() {
        return this.testFactory;
    }

    /**
     * Null when no type was ever saved or after saveTestType(null).
     */
    public final String getSavedTestType() {
        SharedPreferences preferences = getPreferences();
        String savedType = preferences.getString("TEST_TYPE", null);
        // A saved type flagged by the factory is handed to the summary store, cleared and logged instead of returned
        if (savedType != null && this.testFactory.isObsoleteTestType(savedType)) {
            // Statistics are copied to the successor types before the key is cleared, so the old
            // type's history is kept.
            MockTestHistoryService.copyStatistics(savedType, this.testFactory.getTestTypeSuccessors(savedType));
            // Passing null to putString removes the key, so later calls return null without
            // repeating the migration.
            saveTestType(null);
            AnalyticsLogger.logTestCleared(savedType);
            return null;
        }
        return savedType;
    }

    public final long getTestTime() {
        TestInstance currentTest = this.currentTest;
        Intrinsics.checkNotNull(currentTest);
        return currentTest.getTimeToEndMilliseconds();
    }

    public final void saveCurrentTest() {
        // A null currentTest is stored as the JSON text "null"; apply writes in the background.
        getPreferences().edit().putString("CURRENT_TEST", new Gson().toJson(this.currentTest)).apply();
    }

    public final void restoreCurrentTest() {
        TestInstance currentTest = this.currentTest;
        // Only loads the persisted test when none is held in memory
        if (currentTest == null) {
            // With no stored entry, "{}" gives a TestInstance with default field values rather
            // than null.
            String json = getPreferences().getString("CURRENT_TEST", "{}");
            this.currentTest = new Gson().fromJson(json, TestInstance.class);
        }
    }

    public final void setCurrentIndex(int index) {
        TestInstance currentTest = this.currentTest;
        Intrinsics.checkNotNull(currentTest);
        currentTest.setCurrentQuestion(index);
    }

    public final void setCurrentTest(TestInstance currentTest) {
        this.currentTest = currentTest;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the initializer runs, so anything it calls can already use
        // Companion.getInstance.
        instance = this;
        AppInitializer.instance.init(this);
        // Analytics is only set up when the availability check returns 0
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == 0) {
            this.analytics = FirebaseAnalytics.getInstance(this);
        }
        // Crashlytics collection is turned on at every start, whether or not analytics was set up.
        initCrashlytics();
    }

    public final void saveTestType(String testType) {
        getPreferences().edit().putString("TEST_TYPE", testType).apply();
    }

    public final void setTestTime(long timeToEndMilliseconds) {
        TestInstance currentTest = this.currentTest;
        Intrinsics.checkNotNull(currentTest);
        currentTest.setTimeToEndMilliseconds(timeToEndMilliseconds);
    }
}
