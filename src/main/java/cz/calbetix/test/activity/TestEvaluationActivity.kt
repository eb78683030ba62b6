/*
 * Shows the result of the current test. On every resume it restores that test in App, evaluates it
 * through EvaluationService and fills a summary header above a question list: percentage, bar
 * chart, score label, per-group results and title. The list shows either all questions or only
 * those passing matchesFilter, and header buttons switch between the two. Tapping a question
 * stores its index in App and opens ViewQuestionActivity. Whether the test is ad hoc changes the
 * score text, the filter and the title. The header is inflated in onCreate, which must come before
 * onResume uses it.
 */
package cz.calbetix.test.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import cz.calbetix.autotest.R
import cz.calbetix.test.app.App
import cz.calbetix.test.evaluation.Evaluation
import cz.calbetix.test.evaluation.EvaluationService
import cz.calbetix.test.evaluation.GroupEvaluationAdapter
import cz.calbetix.test.model.Question
import cz.calbetix.test.view.BarChartView
import app.binding.ResultSummaryBinding
import app.binding.TestEvaluationActivityBinding
import app.ui.QuestionListAdapter
import app.helper.AppInitializer
import app.helper.ThemeHelper
import app.helper.ToolbarSetup

class TestEvaluationActivity : Activity() {
	
	private lateinit var binding: TestEvaluationActivityBinding
	private lateinit var header: ResultSummaryBinding
	
	/**
	 * The !! throws if there is no current test after restoring. The success rate is computed once
	 * and shared by the chart and the title.
	 */
	private fun showEvaluation(score: Evaluation) {
		val test = App.getInstance().currentTest!!
		val isAdHoc = test.isAdHoc()
		val successRate = score.getSuccessRate(isAdHoc)
		updateChart(score, isAdHoc, successRate)
		setScoreText(score, isAdHoc)
		showAnswerHeaders(score)
		setTitleForScore(score, isAdHoc, successRate)
		toggleFilterViews(score, isAdHoc)
	}

	private fun showAnswerHeaders(score: Evaluation) {
		val hasAnswers = score.groupEvaluations.size > 0
		header.groupsHeadline.visibility = if (hasAnswers) View.VISIBLE else View.GONE
		header.groupsList.visibility = if (hasAnswers) View.VISIBLE else View.GONE
		if (hasAnswers) {
			// Old rows are removed first because this runs on every resume and would otherwise
			// stack duplicate group rows.
			header.groupsList.removeAllViews()
			val adapter = GroupEvaluationAdapter(this, score.groupEvaluations)
			for (i in 0 until adapter.count)
				header.groupsList.addView(adapter.getView(i, null, header.groupsList))
		}
	}

	private fun setScoreText(score: Evaluation, isAdHoc: Boolean) {
		// For example, an ad hoc test with 12 answered and 3 skipped shows "12", with the skipped
		// plural for 3 followed by the question plural for 12.
		val scoreText = (if (isAdHoc) score.questionAnswered else score.points).toString()
		header.pointsOrCount.text = scoreText
		if (isAdHoc) {
			val label = resources.getQuantityString(R.plurals.questions, score.questionAnswered)
			if (score.questionSkipped > 0)
				header.pointsOrCountLabel.text = resources.getQuantityString(R.plurals.plus_n_skipped,
					score.questionSkipped, score.questionSkipped) + " " + label
			else
				header.pointsOrCountLabel.text = label
		} else
			header.pointsOrCountLabel.text = resources.getQuantityString(R.plurals.points, score.points)
	}

	private fun updateChart(score: Evaluation, isAdHoc: Boolean, successRate: Long) {
		val color: Int = EvaluationService.getResultColor(this, score.isSuccess, isAdHoc)
		header.summaryPercentage.text = "$successRate%"
		header.summaryPercentage.setTextColor(color)
		// The maximum points value fills both of the last two numeric fields.
		header.barChart.setDataAnimate(BarChartView.BarData(score.points.toFloat(), score.totalPoints.toFloat(), score.getMaxPoints(isAdHoc).toFloat(), score.getMaxPoints(isAdHoc).toFloat(), color))
	}

	private fun setTitleForScore(score: Evaluation, isAdHoc: Boolean, successRate: Long) {
		binding.toolbarLayout.toolbar.apply {
			// This is the base title; ad hoc tests overwrite it by rate: 96 gives well_done, 70 to
			// 95 gives it_could_be_better, and 69 or less gives try_it_better.
			title = if (score.isSuccess) getString(R.string.well_done) else getString(R.string.try_it_better)
			if (isAdHoc) {
				if (successRate > 95)
					setTitle(getString(R.string.well_done))
				else if (successRate < 70)
					setTitle(R.string.try_it_better)
				else
					setTitle(R.string.it_could_be_better)
			}
		}
	}

	// Picks the initial question list and hides the toggle button that is not applicable
	private fun toggleFilterViews(score: Evaluation, isAdHoc: Boolean) {
		// All correct shows the full list and hides "show wrong". No points and nothing skipped
		// shows the filtered list and hides "show all". Otherwise the filtered list shows with
		// both buttons.
		if (score.isAllCorrect(isAdHoc)) {
			showAllQuestions(isAdHoc)
			header.showWrong.visibility = View.GONE
		} else if (score.points == 0 && score.questionSkipped == 0) {
			showFilteredQuestions(isAdHoc)
			header.showAll.visibility = View.GONE
		} else
			showFilteredQuestions(isAdHoc)
	}

	private fun filterQuestions(questions: List<Question>, isAdHoc: Boolean): List<Question> {
		val filteredQuestions = mutableListOf<Question>()
		for (q in questions)
			if (matchesFilter(q, isAdHoc))
				filteredQuestions.add(q)
		
		return filteredQuestions
	}

	/**
	 * Linear search by question number. An unknown or null id gives 0, which opens the first
	 * question.
	 */
	private fun indexOfQuestion(id: String?): Int {
		for ((i, q) in App.getInstance().questions.withIndex())
			if (id == q.number)
				return i
		return 0
	}

	private fun setupViews() {
		header = ResultSummaryBinding.inflate(layoutInflater)
		// Added as a non-selectable header, it shifts list positions by one, so item clicks
		// identify questions by view tag, not by position.
		binding.questionList.addHeaderView(header.root, null, false)
		
		binding.toolbarLayout.toolbar.setTitle(R.string.Evaluation)
		
		ToolbarSetup.applyDefaultTheme(binding.toolbarLayout, this)
	}

	private fun matchesFilter(q: Question, isAdHoc: Boolean): Boolean {
		// In ad hoc tests only answered wrong questions pass. Otherwise every question not
		// answered correctly passes, unanswered ones included.
		return if (isAdHoc) q.chosenAnswer != null && !q.isCorrectlyAnswered else !q.isCorrectlyAnswered
	}

	private fun setQuestionList(questions: List<Question?>) {
		binding.questionList.adapter = QuestionListAdapter(this, questions, false, null)
		binding.questionList.setOnItemClickListener { p, v, pos, id -> onQuestionItemSelected(p, v, pos, id) }
	}

	private fun onQuestionItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
		// The cast expects each question row to carry its number as a String tag.
		val qId = view.tag as String
		App.getInstance().currentIndex = indexOfQuestion(qId)
		startActivity(Intent(this, ViewQuestionActivity::class.java))
	}

	private fun showAllQuestions(isAdHoc: Boolean) {
		header.allQuestionsTitle.visibility = View.VISIBLE
		header.wrongQuestionsTitle.visibility = View.GONE
		setQuestionList(App.getInstance().questions)
		// Each view installs the listener for the opposite button, and that listener keeps the
		// same isAdHoc value.
		header.showWrong.setOnClickListener { v -> onShowWrongClick(isAdHoc, v) }
	}

	private fun onShowWrongClick(isAdHoc: Boolean, v: View?) {
		showFilteredQuestions(isAdHoc)
	}

	private fun showFilteredQuestions(isAdHoc: Boolean) {
		header.allQuestionsTitle.visibility = View.GONE
		header.wrongQuestionsTitle.visibility = View.VISIBLE
		setQuestionList(filterQuestions(App.getInstance().questions, isAdHoc))
		header.showAll.setOnClickListener { v -> onShowAllClick(isAdHoc, v) }
	}

	private fun onShowAllClick(isAdHoc: Boolean, v: View?) {
		showAllQuestions(isAdHoc)
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		ThemeHelper.instance.applyTheme(this)
		super.onCreate(savedInstanceState)
		
		binding = TestEvaluationActivityBinding.inflate(layoutInflater)
		setContentView(binding.root)
		
		setupViews()
		
		AppInitializer.instance.setupActivity(this)
	}

	override fun onPause() {
		App.getInstance().saveCurrentTest()
		super.onPause()
	}

	override fun onResume() {
		// Restores before evaluating so the result reflects the current test. Because this runs on
		// every resume, returning from a question rebuilds the header and the list.
		App.getInstance().restoreCurrentTest()
		showEvaluation(EvaluationService.evaluate())
		super.onResume()
	}
}
