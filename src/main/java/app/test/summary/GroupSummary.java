/*
 * Pairs a Group with its AnswerSummary and parcels them back to back, group first.
 */
package app.test.summary;

import android.os.Parcel;
import android.os.Parcelable;

import cz.calbetix.test.model.Group;

public final class GroupSummary implements Parcelable {

	public static final Parcelable.Creator<GroupSummary> CREATOR =
		new GroupSummaryCreator();
	private Group group;
	private AnswerSummary summary;
	public final Group getGroup() {
		return this.group;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public final AnswerSummary getSummary() {
		return this.summary;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Both fields must be non-null here; the group's data precedes the summary's four ints,
		// the order createFromParcel reads them back.
		group.writeToParcel(parcel, flags);
		summary.writeToParcel(parcel, flags);
	}

	public GroupSummary(Group group, AnswerSummary answerSummary) {
		super();
		this.group = group;
		this.summary = answerSummary;
	}

	public static final class GroupSummaryCreator implements Parcelable.Creator<GroupSummary> {

		@Override
		public final GroupSummary createFromParcel(Parcel parcel) {
			// Argument order matters: the group is read before the summary, mirroring
			// writeToParcel.
			return new GroupSummary(
				Group.CREATOR.createFromParcel(parcel),
				AnswerSummary.CREATOR.createFromParcel(parcel)
			);
		}

		@Override
		public final GroupSummary[] newArray(int size) {
			return new GroupSummary[size];
		}
	}
}
