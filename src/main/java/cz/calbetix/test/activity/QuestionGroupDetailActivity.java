/*
 * Shows one question group: a header with stats, a practice button, and a continue button,
 * followed by a list of its questions. Each resume rebuilds the group's AnswerSummary from a
 * freshly created practice test, so results from tests started here show on return. Practice runs
 * through an optional category dialog, then a check of the question limit and coin balance, then a
 * background task that generates an AdHocTest and opens FeedbackQuestionActivity. The list's first
 * visible position is tracked as a "continue from" point and persisted per group ID on pause.
 */
package cz.calbetix.test.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AbsListView;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.QuestionGroupDetailActivityBinding;
import app.binding.QuestionGroupDetailHeaderBinding;
import app.dialog.PracticeSetupDialog;
import app.test.summary.AnswerSummary;
import app.test.summary.GroupSummary;
import app.test.summary.ScoreTracker;
import app.ui.QuestionListAdapter;
import app.helper.AppInitializer;
import app.helper.CoinsDialogHelper;
import app.helper.PrefsHelper;
import app.helper.ScrollPositionKeeper;
import app.helper.ThemeHelper;
import app.helper.ToolbarSetup;
import app.helper.VersionComparator;
import app.helper.WaitDialogTask;

import cz.calbetix.autotest.R;
import cz.calbetix.test.app.App;
import cz.calbetix.test.coin.CoinService;
import cz.calbetix.test.model.AbstractTest;
import cz.calbetix.test.model.AdHocTest;
import cz.calbetix.test.model.Group;
import cz.calbetix.test.model.GroupType;
import cz.calbetix.test.model.Question;
import cz.calbetix.test.model.Test;
import cz.calbetix.test.model.TestInstance;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class QuestionGroupDetailActivity extends AppCompatActivity {
    /**
     * Groups of these types still list their questions, but their percentages show "-" and the
     * stats container is hidden.
     */
    private static final EnumSet<GroupType> HIDDEN_GROUP_TYPES = EnumSet.of(GroupType.UNKNOWN, GroupType.TROUBLE_MAKERS);

    private QuestionGroupDetailActivityBinding binding;
    private QuestionGroupDetailHeaderBinding header;
    private final ScrollPositionKeeper listStateHelper;
    /**
     * Index of the first visible list item. Index 0 is the header, so a question row starts at 1.
     * It is stored in PrefsHelper under the group ID key.
     */
    private int continuePosition;

    public static void start(Activity activity, Group group) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(group, "group");
        Intent intent = new Intent(activity, QuestionGroupDetailActivity.class);
        intent.putExtra("GROUP_ID", group.getKey());
        activity.startActivity(intent);
    }

    public QuestionGroupDetailActivity() {
        listStateHelper = new ScrollPositionKeeper();
    }


    /**
     * A limit of 0 means unlimited. With 30 questions and a limit of 20 this returns 20. With a
     * limit of 0 it returns 30.
     */
    private int clampToPracticeLimit(int questionCount) {
        int limit = getPracticeQuestionLimit();
        return limit != 0 ? Math.min(questionCount, limit) : questionCount;
    }
    /**
     * The preference is stored as a string, defaulting to "0". A value that is not an integer
     * makes parseInt throw NumberFormatException.
     */
    private int getPracticeQuestionLimit() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        String key = getString(R.string.practiceQuestionCount_key);
        Intrinsics.checkNotNullExpressionValue(key, "getString(R.string.practiceQuestionCount_key)");
        String value = sp.getString(key, "0");
        Intrinsics.checkNotNull(value);
        return Integer.parseInt(value);
    }

    private void setupViews() {
        var toolbar = binding.toolbarLayout;
        ToolbarSetup.setupBackNavigation(toolbar, this);
        ToolbarSetup.setupSearch(toolbar, this);

        // The coins card is shown only when practice is not freely allowed, because only then do
        // coins gate a test.
        header.coinsCard.setVisibility(CoinsDialogHelper.isPracticeAllowed() ? View.GONE : View.VISIBLE);

        binding.questionList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                Intrinsics.checkNotNullParameter(view, "view");
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                Intrinsics.checkNotNullParameter(view, "view");
                // The check for firstVisibleItem > 0 ignores the header row. Once the user scrolls
                // to a new position, that position becomes the continue point and the button is
                // hidden until the next resume.
                if (firstVisibleItem != continuePosition && firstVisibleItem > 0) {
                    continuePosition = firstVisibleItem;
                    header.continueButton.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    private void startGroupTest(final Group group, AnswerSummary summary) {
        final PracticeSetupDialog dialog = new PracticeSetupDialog(this, group, summary);

        // With several categories the dialog picks the group first and then calls
        // checkLimitAndStart; otherwise the group is checked directly.
        if (dialog.hasMultipleCategories()) {
            dialog.show(this::checkLimitAndStart);
        } else {
            checkLimitAndStart(group);
        }
    }

    /**
     * Coins gate the test only when practice is not allowed. For example, with a 30-question
     * group, a limit of 20, and 12 coins, startCount is 20, which exceeds 12. The dialog then
     * offers a 12-question test. With 0 coins the dialog has no action, and no test starts.
     */
    private void checkLimitAndStart(Group group) {
        int practiceLimit = CoinService.getCoinsRemaining();
        int startCount = clampToPracticeLimit(group.getQuestionCount());

        boolean isSufficient = startCount <= practiceLimit;

        if (!CoinsDialogHelper.isPracticeAllowed() && !isSufficient) {
            if (practiceLimit > 0) {
                CoinsDialogHelper.showNoCoinsDialog(this, practiceLimit, () -> runAdHocTestAsync(group, practiceLimit));
            } else {
                CoinsDialogHelper.showNoCoinsDialog(this, 0, null);
            }
        } else {
            runAdHocTestAsync(group, startCount);
        }
    }

    private void bindHeader(final Group group, AnswerSummary summary) {
        header.coinsCard.refresh();

        binding.toolbarLayout.toolbar.setTitle(group.getName());
        header.title.setText(group.getName());
        // An empty group hides the practice button and the list title. A group of a hidden type
        // still shows the chart and the button, but not the percentages.
        boolean isEmpty = group.getQuestionCount() == 0;
        boolean isHiddenType = HIDDEN_GROUP_TYPES.contains(group.getType());
        header.totalCount.setValue(summary.getTotal());
        header.successPct.setValue(!isEmpty && !isHiddenType ? summary.getCorrectPercent() + "%" : "-");
        header.successRate.setValue(!isEmpty && !isHiddenType ? summary.getAnsweredPercent() + "%" : "-");
        header.statContainer.setVisibility(isEmpty || isHiddenType ? View.GONE : View.VISIBLE);
        header.statImage.setDataAnimate(summary.toChartData());
        header.practiceButton.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        header.practiceButton.setOnClickListener((view) -> {
            startGroupTest(group, summary);
        });

        if (getPracticeQuestionLimit() == 0) {
            header.practiceButton.setText(R.string.startPractice);
        } else {
            String limitText = getString(R.string.startPracticeLimit, getPracticeQuestionLimit());
            header.practiceButton.setText(limitText);
        }

        header.settingsButton.setOnClickListener((view) -> {
            SettingsActivity.start(QuestionGroupDetailActivity.this);
        });
        header.questionListTitle.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        if (group.getType() != GroupType.PREDEFINED_TEST) {
            // The sort happens in place on the group's own array, so it reorders the question
            // numbers used by createQuestions below. Predefined tests keep their given order.
            Arrays.sort(group.getQuestionNumbers(), new VersionComparator());
        }

        final List<Question> questions = App.Companion.getInstance().getQuestionFactory().createQuestions(
                    group);
        binding.questionList.setAdapter(new QuestionListAdapter(this, questions, true, null));
        binding.questionList.setOnItemClickListener((parent, view, position, id) -> {
            // The list position is offset by one because the header view occupies position 0.
            // Tapping the second row (position 2) opens the question at index 1.
            App.Companion.getInstance().setCurrentTest(new TestInstance(questions, position - 1));
            startActivity(new Intent(this, ViewQuestionActivity.class));
        });

    }


    /**
     * The count is clamped to the group size again, because the caller may pass a coin balance
     * larger than the group.
     */
    public final void startAdHocTest(Group group, int startCount) {
        Intrinsics.checkNotNullParameter(group, "group");
        AbstractTest test = new AdHocTest(group, Math.min(startCount, group.getQuestionCount()));
        App.Companion.getInstance().setCurrentTest(test.generate());
        startActivity(new Intent(this, FeedbackQuestionActivity.class));
    }

    @SuppressLint("StaticFieldLeak" )
    public final void runAdHocTestAsync(final Group group, final int startCount) {
        Intrinsics.checkNotNullParameter(group, "group");
        new WaitDialogTask(this) {
            protected void runInBackground(Unit... params) {
                Intrinsics.checkNotNullParameter(params, "params");
                startAdHocTest(group, startCount);
            }

            @Override
            public Unit doInBackground(Unit... params) {
                runInBackground(params);
                return Unit.INSTANCE;
            }
        }.execute();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so that it is in effect when views are
        // inflated.
        ThemeHelper.instance.applyTheme(this);
        super.onCreate(savedInstanceState);

        binding = QuestionGroupDetailActivityBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        // The header is inflated with the list as its parent but not attached. It is then added as
        // a non-selectable list header, which shifts every question row down by one position.
        header = QuestionGroupDetailHeaderBinding.inflate(getLayoutInflater(), binding.questionList, false);
        binding.questionList.addHeaderView(header.getRoot(), null, false);

        setupViews();

        AppInitializer.instance.setupActivity(this);
    }

    @Override
    protected void onPause() {
        // The current test is saved here because onResume restores it. Scroll state and the
        // continue position are saved on each pause as well.
        App.Companion.getInstance().saveCurrentTest();
        listStateHelper.captureScroll(binding.questionList);
        String groupIdExtra = getIntent().getStringExtra("GROUP_ID");
        PrefsHelper.instance.putInt(groupIdExtra, this.continuePosition);
        super.onPause();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(savedInstanceState, "savedInstanceState");
        this.listStateHelper.restoreState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        // The saved test type must exist, and the report must contain this group ID. Otherwise a
        // checkNotNull call throws.
        App.Companion.getInstance().restoreCurrentTest();

        var testFactory = App.Companion.getInstance().getTestFactory();
        String testType = App.Companion.getInstance().getSavedTestType();
        Intrinsics.checkNotNull(testType);
        Test test = testFactory.createPracticeTest(testType);

        var report = ScoreTracker.buildSummary(test);

        String groupId = getIntent().getStringExtra("GROUP_ID");
        Intrinsics.checkNotNull(groupId);
        GroupSummary groupSummary = report.findByGroupId(groupId);
        Intrinsics.checkNotNull(groupSummary);
        bindHeader(groupSummary.getGroup(), groupSummary.getSummary());

        listStateHelper.applyScrollAfterLayout(binding.questionList);
        continuePosition = PrefsHelper.instance.getInt(groupId);
        header.continueButton.setText(getString(R.string.continueFromX, continuePosition));
        // The adapter count includes the header. With continuePosition 5 and 41 items, the button
        // reads "continue from 5" and is shown. Positions 0 and 1, the header and the first
        // question, keep it hidden.
        boolean isContinueVisible = continuePosition > 1 && continuePosition < binding.questionList.getAdapter().getCount();
        header.continueButton.setVisibility(isContinueVisible ? View.VISIBLE : View.INVISIBLE);
        header.continueButton.setOnClickListener((view) -> {
            binding.questionList.setSelectionFromTop(continuePosition, 0);
        });
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        // ScrollPositionKeeper holds the list position across recreation. onResume applies it once
        // layout has happened.
        this.listStateHelper.saveState(outState);
        super.onSaveInstanceState(outState);
    }
}
