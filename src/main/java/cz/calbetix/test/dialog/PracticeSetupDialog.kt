/*
 * Offers a dialog for starting practice on a question group, split by the learner's results in a
 * Summary. show inflates the layout, wires three rows and displays the dialog. Tapping a row hands
 * either the whole group or an ad hoc subset to the caller's Consumer and dismisses the dialog.
 * makesSense lets callers decide whether the choice is worth showing.
 */
package cz.calbetix.test.dialog

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TableRow
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import cz.calbetix.test.R
import cz.calbetix.test.coach.CoachService
import cz.calbetix.test.coach.Summary
import cz.calbetix.test.model.Group
import cz.calbetix.test.model.GroupType
import cz.calbetix.test.model.GrowingGroupFactory
import cz.calbetix.test.util.Consumer

class PracticeSetupDialog(
        private val activity: Activity,
        private val group: Group,
        private val summary: Summary
) {
    /**
     * Listeners are wired in setupView before dialog.show(). The cancel button has no listener and
     * closes the dialog without calling the callback.
     */
    fun show(callback: Consumer<Group>) {
        val builder = AlertDialog.Builder(activity)

        // get the layout inflater
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        val view = inflater.inflate(R.layout.practice_setup_dialog, null)
        builder.setView(view)
                .setNegativeButton(android.R.string.cancel, null)
        val dialog = builder.create()
        setupView(view, dialog, callback)
        dialog.show()
    }

    private fun setupView(view: View, dialog: AlertDialog, callback: Consumer<Group>) {
        setupViewAll(view, callback, dialog)
        setupViewUnknown(view, callback, dialog)
        setupViewTroubleMakers(view, callback, dialog)
    }

    private fun setupViewTroubleMakers(view: View, callback: Consumer<Group>, dialog: AlertDialog) {
        val troubleMakersCount = view.findViewById<TextView>(R.id.practice_setup_trouble_makers_count)
        // Trouble makers are the not sure plus incorrect answers, so notSure 2 and incorrect 3
        // give a count of 5.
        troubleMakersCount.text = getQuestionCountText(summary.notSure + summary.incorrect)
        val row = view.findViewById<TableRow>(R.id.practice_setup_trouble_makers)
        row.setOnClickListener {
            callback.accept(filter(group, setOf(GroupType.INCORRECT, GroupType.NOT_SURE)))
            dialog.dismiss()
        }
        // The row is hidden when both counts are zero, so an empty subset cannot be picked here.
        row.visibility = if (hasTroubles(summary)) View.VISIBLE else View.GONE
    }

    /**
     * Builds a new AD_HOC group holding, in source order, each question number whose type from
     * CoachService.getGroupTypeByScore is in types.
     */
    private fun filter(group: Group, types: Set<GroupType>): Group {
        val factory = GrowingGroupFactory(null, GroupType.AD_HOC)
        group.questionNumbers
                .filter { types.contains(CoachService.getGroupTypeByScore(it)) }
                .forEach { factory.addQuestionNumber(it) }
        return factory.build()
    }

    private fun setupViewUnknown(view: View, callback: Consumer<Group>, dialog: AlertDialog) {
        val unknownCount = view.findViewById<TextView>(R.id.practice_setup_unknown_count)
        // notSeen is total minus all answered questions, so total 20 with 5 correct, 3 incorrect
        // and 2 not sure leaves 10.
        unknownCount.text = getQuestionCountText(notSeen(summary))
        val row = view.findViewById<TableRow>(R.id.practice_setup_unknown)
        row.setOnClickListener {
            callback.accept(filter(group, setOf(GroupType.UNKNOWN)))
            dialog.dismiss()
        }
        row.visibility = if (hasNotSeen(summary)) View.VISIBLE else View.GONE
    }

    private fun setupViewAll(view: View, callback: Consumer<Group>, dialog: AlertDialog) {
        view.findViewById<TableRow>(R.id.practice_setup_all).setOnClickListener {
            callback.accept(group)
            dialog.dismiss()
        }
        val allCount = view.findViewById<TextView>(R.id.practice_setup_all_count)
        allCount.text = getQuestionCountText(summary.total)
    }

    /**
     * Joins the number with the plural form the resources choose for that count, so the wording
     * follows the locale's plural rules.
     */
    private fun getQuestionCountText(count: Int): String {
        return count.toString()  + " " + (activity.resources.getQuantityString(R.plurals.questions, count))
    }

    /**
     * True when at least two of troubles, unseen and seen are non-empty. A summary with total 10
     * and all 10 correct has only seen questions, so it scores 1 and returns false, since the
     * troubles and unknown rows would both be hidden.
     */
    fun makesSense(): Boolean {
        return (boolToInt(hasTroubles(summary)) + boolToInt(hasNotSeen(summary)) + boolToInt(hasSeen(summary))) > 1
    }

    private fun hasTroubles(s: Summary) = s.notSure > 0 || s.incorrect > 0

    private fun notSeen(s: Summary) = s.total - (s.correct + s.incorrect + s.notSure)

    private fun hasNotSeen(s: Summary) = notSeen(s) > 0

    private fun hasSeen(s: Summary) = s.correct + s.incorrect + s.notSure > 0

    private fun boolToInt(b: Boolean) = if (b) 1 else 0
}
