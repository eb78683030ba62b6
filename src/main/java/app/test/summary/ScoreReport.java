/*
 * Collects group summaries in insertion order along with a free-text note, and looks them up by
 * group type or key.
 */
package app.test.summary;

import cz.calbetix.test.model.Group;
import cz.calbetix.test.model.GroupType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class ScoreReport {

	private final List<GroupSummary> summaries;

	private String note;

	public ScoreReport() {
		this.summaries = new ArrayList<GroupSummary>();
	}

	public void addGroup(Group group) {
		// The group's question count becomes the total, with every answer count zero.
		summaries.add(new GroupSummary(group, new AnswerSummary(group.getQuestionCount(), 0, 0, 0)));
	}

	/**
	 * Arguments are passed to AnswerSummary in its order: good, wrong, then unknown (not sure).
	 */
	public void addGroupCounts(Group pair, int good, int unknown, int wrong) {
		// The total is the group's question count, not the sum of the three counts.
		summaries.add(new GroupSummary(pair, new AnswerSummary(pair.getQuestionCount(), good, wrong, unknown)));
	}

	public final GroupSummary findByType(GroupType groupType) {
		Iterator iterator = summaries.iterator();
		GroupSummary groupSummary;
		// Returns the first summary in insertion order whose group type matches by identity, or
		// null when none does.
		do {
			if (!iterator.hasNext()) {
				return null;
			}
		} while (((groupSummary = (GroupSummary)iterator.next()).getGroup().getType() != groupType));
		return groupSummary;
	}
	public final GroupSummary findByGroupId(String groupID) {
		Iterator iterator = summaries.iterator();
		GroupSummary groupSummary;
		do {
			if (!iterator.hasNext()) {
				return null;
			}
		} while (!(Objects.equals((groupSummary = (GroupSummary)iterator.next()).getGroup().getKey(), groupID)));
		return groupSummary;
	}

	public final List<GroupSummary> listByType(GroupType groupType) {
		// Returns a fresh list in insertion order, empty when nothing matches.
		ArrayList<GroupSummary> arrayList = new ArrayList<GroupSummary>();
		for (GroupSummary cur:summaries) {
			GroupSummary groupSummary = cur;
			if (groupSummary.getGroup().getType() != groupType) continue;
			arrayList.add(groupSummary);
		}
		return arrayList;
	}

	public final String getNote() {
		return this.note;
	}

	public final void setNote(String string) {
		this.note = string;
	}
}
