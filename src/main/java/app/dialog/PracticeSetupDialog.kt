/*
 * Builds and shows a dialog that offers three ways to practise a question group: every question,
 * only the questions with no recorded answer, or only those marked incorrect or not sure. Each
 * option row shows a count taken from the AnswerSummary. Rows whose category is empty are hidden.
 * Tapping a row passes either the whole group or a filtered copy to the caller's ValueCallback and
 * dismisses the dialog. Callers can use hasMultipleCategories first to decide whether the choice
 * is worth showing at all.
 */
package app.dialog

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TableRow
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.test.summary.AnswerSummary
import app.test.summary.ScoreTracker
import app.helper.ValueCallback
import cz.calbetix.autotest.R
import cz.calbetix.test.model.Group
import cz.calbetix.test.model.GroupType
import cz.calbetix.test.model.GrowingGroupFactory

class PracticeSetupDialog(private val activity: Activity, private val group: Group, private val summary: AnswerSummary) {
    
    /**
     * Counts how many of the three categories are non-empty and reports whether there are at least
     * two. For example, with correct 3, unknown 0, incorrect 2 and total 10, all three checks pass
     * (unknownCount is 10 - 5 = 5), so the result is true.
     */
    fun hasMultipleCategories(): Boolean {
        var categoryCount = 0
        if (hasAnyAnswers(summary)) categoryCount++
        if (hasUnknown(summary)) categoryCount++
        if (hasTroubleMakers(summary)) categoryCount++
        return categoryCount > 1
    }
    
    /**
     * The dialog is created before the rows are bound, because every row's click listener needs it
     * in order to dismiss it. The cancel button has no listener of its own, so it only closes the
     * dialog and the callback is never called.
     */
    fun show(callback: ValueCallback<Group>) {
        val builder = AlertDialog.Builder(activity)
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout is inflated with no parent because the dialog supplies its own container
        // through setView.
        val dialogView = inflater.inflate(R.layout.practice_setup_dialog, null)
        builder.setView(dialogView)
        builder.setNegativeButton(android.R.string.cancel, null)
        
        val dialog = builder.create()
        bindOptions(dialogView, dialog, callback)
        
        dialog.show()
    }
    
    private fun bindOptions(view: View, dialog: AlertDialog, callback: ValueCallback<Group>) {
        bindAllOption(view, callback, dialog)
        bindUnknownOption(view, callback, dialog)
        bindTroubleMakersOption(view, callback, dialog)
    }
    
    private fun bindTroubleMakersOption(view: View, callback: ValueCallback<Group>, dialog: AlertDialog) {
        val troubleCountView = view.findViewById<TextView>(R.id.practice_setup_trouble_makers_count)
        // This count adds incorrect and unknown answers, while the filter below keeps questions
        // typed INCORRECT or NOT_SURE.
        troubleCountView.text = formatCount(summary.incorrect + summary.unknown)
        
        val troubleMakers = view.findViewById<TableRow>(R.id.practice_setup_trouble_makers)
        troubleMakers.setOnClickListener { 
            val filteredGroup = filterGroupByTypes(group, setOf(
                GroupType.INCORRECT,
                GroupType.NOT_SURE
            ))
            callback.accept(filteredGroup)
            dialog.dismiss()
        }
        
        // The visibility is set after the listener is attached, so a hidden row still keeps a
        // listener.
        troubleMakers.visibility = if (hasTroubleMakers(summary)) View.VISIBLE else View.GONE
    }
    
    /**
     * Keeps the questions in the source group's order, looks up each question's current type in
     * the ScoreTracker singleton, and copies only the questions whose type is in the set into a
     * new AD_HOC group. The source group is not changed.
     */
    private fun filterGroupByTypes(group: Group, types: Set<GroupType>): Group {
        val builder = GrowingGroupFactory(null, GroupType.AD_HOC)
        group.questionNumbers
            .filter { types.contains(ScoreTracker.instance.getGroupType(it)) }
            .forEach { builder.addQuestionNumber(it) }
        return builder.build()
    }
    
    /**
     * This row is always visible. It passes the original group through without filtering.
     */
    private fun bindAllOption(view: View, callback: ValueCallback<Group>, dialog: AlertDialog) {
        val allQuestions = view.findViewById<TableRow>(R.id.practice_setup_all)
        allQuestions.setOnClickListener { 
            callback.accept(group)
            dialog.dismiss()
        }
        val allCountView = view.findViewById<TextView>(R.id.practice_setup_all_count)
        allCountView.text = formatCount(summary.total)
    }
    
    private fun bindUnknownOption(view: View, callback: ValueCallback<Group>, dialog: AlertDialog) {
        val unknownCountView = view.findViewById<TextView>(R.id.practice_setup_unknown_count)
        unknownCountView.text = formatCount(unknownCount(summary))
       
        val unknown = view.findViewById<TableRow>(R.id.practice_setup_unknown)
        unknown.setOnClickListener { 
            val filteredGroup = filterGroupByTypes(group, setOf(GroupType.UNKNOWN))
            callback.accept(filteredGroup)
            dialog.dismiss()
        }
        unknown.visibility = if (hasUnknown(summary)) View.VISIBLE else View.GONE
    }
    
    /**
     * getQuantityString chooses the plural form that matches the count, and the number is put in
     * front of it. A count of 5 gives "5" followed by the form the resources define for 5.
     */
    private fun formatCount(count: Int): String {
        val plural = activity.resources.getQuantityString(R.plurals.questions, count)
        return "$count $plural"
    }
    
    private fun hasUnknown(summary: AnswerSummary): Boolean {
        return unknownCount(summary) > 0
    }
    
    /**
     * This check reads summary.unknown directly, unlike hasUnknown, which uses the derived
     * unknownCount.
     */
    private fun hasTroubleMakers(summary: AnswerSummary): Boolean {
        return summary.incorrect > 0 || summary.unknown > 0
    }
    
    private fun hasAnyAnswers(summary: AnswerSummary): Boolean {
        return (summary.correct + summary.unknown + summary.incorrect) > 0
    }
    
    // Questions that fall into none of the counted answer categories
    private fun unknownCount(summary: AnswerSummary): Int {
        return summary.total - (summary.correct + summary.unknown + summary.incorrect)
    }
}
