/*
 * Searches the question bank for the query of a search intent and lists the hits. handleIntent
 * runs findQuestions in a WaitDialogTask and binds its list. findQuestions keeps questions from
 * the saved test type's theme groups whose number equals the query or whose texts contain it,
 * ignoring case and diacritics. Tapping a hit makes a test built from the hits current, and
 * onResume puts the previous test back.
 */
package cz.calbetix.test.activity;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.QuestionListAdapter;
import app.binding.SearchActivityBinding;
import app.helper.AppInitializer;
import app.helper.ThemeHelper;
import app.helper.ToolbarSetup;
import app.helper.WaitDialogTask;

import kotlin.Unit;

import cz.calbetix.test.app.App;
import cz.calbetix.test.model.Group;
import cz.calbetix.test.model.GroupType;
import cz.calbetix.test.model.Question;
import cz.calbetix.test.model.TestInstance;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.Regex;

public final class SearchActivity extends AppCompatActivity {

    /**
     * Holds a stateless form of the diacritic stripping: it compiles a new Kotlin Regex on every
     * call instead of sharing a matcher.
     */
    public static final class Companion {

        private Companion() {
        }

        public final String stripDiacritics(final String text) {
            String normalized = Normalizer.normalize(text, Normalizer.Form.NFKD);
            // NFKD splits an accented letter into its base letter and combining marks, which the
            // regex then deletes, so "Příklad" becomes "Priklad".
            return new Regex("\\p{InCombiningDiacriticalMarks}+").replace(normalized, "");
        }
    }
  private SearchActivityBinding binding;
  private Matcher combiningMarksMatcher = Pattern.compile("\\p{InCombiningDiacriticalMarks}+").matcher("");
  public static final Companion Companion = new Companion();

  /**
   * Built by findQuestions for the current query; matchesQuery uses it, so findQuestions must set
   * it before the first match.
   */
  private Matcher queryMatcher;
  private List<Question> results;
  /** The test that was current when a hit was opened; onResume makes it current again. */
  private TestInstance testInProgress;

  private boolean matchesQuery(String text) {
    // Both sides are compared without diacritics, and matches() must cover the whole text, which
    // the pattern's leading and trailing .* allow.
    return this.queryMatcher.reset(stripDiacritics(text)).matches();
  }

   private void handleIntent(final Intent intent) {
    if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
      String query = intent.getStringExtra(SearchManager.QUERY);
      binding.toolbarLayout.toolbar.setTitle(query);
      binding.toolbarLayout.toolbar.setSubtitle("");
      // The lookup runs in the task's doInBackground, and the list is bound only in onPostExecute,
      // after results has been assigned.
      new WaitDialogTask(this) {

        protected void loadResults(final Unit... units) {
          results = findQuestions(query);
        }

        @Override
        public Unit doInBackground(final Unit... units) {
          loadResults(units);
          return Unit.INSTANCE;
        }

        @Override
        protected void onPostExecute(final Unit returnCode) {
          super.onPostExecute(returnCode);
          // The subtitle shows the hit count followed by x, so 12 hits give "12x".
          binding.toolbarLayout.toolbar.setSubtitle(results.size() + "x");
          binding.searchResultListView.setAdapter(new QuestionListAdapter(SearchActivity.this, results, true, query));
          binding.searchResultListView.setOnItemClickListener((adapterView, view, position, id) -> openQuestion(SearchActivity.this, adapterView, view, position, id));
        }

        private static final void openQuestion(SearchActivity searchActivity, AdapterView<?> adapterView, View view, int position, long id) {
          // The current test is stored in testInProgress before it is replaced, so onResume can
          // make it current again when the user comes back.
          searchActivity.testInProgress = App.Companion.getInstance().getCurrentTest();
          // The new current test covers every hit and starts at the tapped position.
          App.Companion.getInstance().setCurrentTest(new TestInstance(searchActivity.results, position));
          searchActivity.startActivity(new Intent(searchActivity, ViewQuestionActivity.class));
        }
      }.execute();
    }
  }

   private List<Question> findQuestions(String query) {
    List<Question> list = new ArrayList<>();
    // Trim characters up to and including space from both ends
    String normalizedQuery = stripDiacritics(query).trim();
    // Pattern.quote makes regex characters in the query literal and (?i) ignores case, so "brzda"
    // also matches "Brzdá" once that text is stripped.
    this.queryMatcher = Pattern.compile("(?i).*" + Pattern.quote(normalizedQuery) + ".*").matcher("");
    // Only groups of an exam test built for the saved test type are searched; requireNonNull
    // throws if no test type is saved.
    for (Group group : App.Companion.getInstance().getTestFactory().createExamTest(Objects.requireNonNull(App.Companion.getInstance().getSavedTestType())).getGroups()) {
      if (group.getType() == GroupType.THEME) {
        for (String questionNumber : group.getQuestionNumbers()) {
          Question question = App.Companion.getInstance().getQuestionFactory().createQuestion(questionNumber);
          // The number is compared with the raw query, not the stripped one; C, note and
          // explanation are skipped when null.
          if (Objects.equals(query, question.getNumber()) || matchesQuery(question.getQuestion()) || matchesQuery(question.getA()) || matchesQuery(question.getB()) || (question.getC() != null && matchesQuery(question.getC())) || ((question.getNote() != null && matchesQuery(question.getNote())) || (question.getExplanation() != null && matchesQuery(question.getExplanation())))) {
            list.add(question);
          }
        }
      }
    }
    return list;
  }

  // Decomposes the text and removes combining diacritical marks
  private String stripDiacritics(final String text) {
    String normalized = Normalizer.normalize(text, Normalizer.Form.NFKD);
    return combiningMarksMatcher.reset(normalized).replaceAll("");
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    ThemeHelper.instance.applyTheme(this);
    super.onCreate(savedInstanceState);
    binding = SearchActivityBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    ToolbarSetup.applyDefaultTheme(binding.toolbarLayout, this);
    ToolbarSetup.setupBackNavigation(binding.toolbarLayout, this);
    ToolbarSetup.setupSearch(binding.toolbarLayout, this);
    this.handleIntent(getIntent());
    AppInitializer.instance.setupActivity(this);
  }

  @Override
  protected void onNewIntent(final Intent intent) {
    super.onNewIntent(intent);
    // A search delivered to this running instance replaces the shown results.
    this.handleIntent(intent);
  }

  @Override
  protected void onPause() {
    // Saves the current test before another activity such as ViewQuestionActivity takes over.
    App.Companion.getInstance().saveCurrentTest();
    super.onPause();
  }

  @Override
  protected void onResume() {
    // On return from a hit, the test that was in progress becomes current again, so opening a
    // search hit does not lose it.
    if (testInProgress != null) {
      App.Companion.getInstance().setCurrentTest(testInProgress);
      testInProgress = null;
    }
    App.Companion.getInstance().restoreCurrentTest();
    super.onResume();
  }
}
