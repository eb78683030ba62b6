/*
 * Pairs a question group with its answer-count summary so that both can travel together through a
 * Parcel.
 */
package cz.calbetix.test.coach;

import android.os.Parcel;
import android.os.Parcelable;

import cz.calbetix.test.model.Group;

public class GroupWithSummary implements Parcelable {
    Group group;
    Summary summary;

    /**
     * Leaves both the group and the summary null.
     */
    public GroupWithSummary() {}

    public GroupWithSummary(Group group, Summary summary) {
        this.group = group;
        this.summary = summary;
    }

    public Group getGroup() {
        return group;
    }

    public Summary getSummary() {
        return summary;
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them; each nested parcelable is
     * loaded with its own class's loader.
     */
    private GroupWithSummary(Parcel in) {
        this.group = in.readParcelable(Group.class.getClassLoader());
        this.summary = in.readParcelable(Summary.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.group, flags);
        dest.writeParcelable(this.summary, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable; it rebuilds instances through the private Parcel constructor.
     */
    public static final Parcelable.Creator<GroupWithSummary> CREATOR = new Parcelable.Creator<GroupWithSummary>() {
        @Override
        public GroupWithSummary createFromParcel(Parcel source) {
            return new GroupWithSummary(source);
        }

        @Override
        public GroupWithSummary[] newArray(int size) {
            return new GroupWithSummary[size];
        }
    };

}
