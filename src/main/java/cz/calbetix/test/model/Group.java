/*
 * Named set of question numbers with a type, shuffle flag, subset size and success minimum, which
 * passes between Android components as a Parcelable. getSubset picks the questions actually asked,
 * and getKey gives a type-qualified identifier. writeToParcel and Creator must handle the fields
 * in one fixed order.
 */
package cz.calbetix.test.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Group implements Parcelable {
	public static final Parcelable.Creator<Group> CREATOR = new Creator();
	private String name;
	private String[] questionNumbers;
	private int minimumForSuccess;
	private boolean isShuffle;
	private int subsetSize;
	private GroupType type;

	public Group(String name, GroupType type, boolean isShuffle, int subsetSize, String[] questionNumbers,
			int minimumForSuccess) {
		Intrinsics.checkNotNullParameter(name, "name");
		Intrinsics.checkNotNullParameter(type, "type");
		Intrinsics.checkNotNullParameter(questionNumbers, "questionNumbers");
		this.name = name;
		this.type = type;
		this.isShuffle = isShuffle;
		this.subsetSize = subsetSize;
		this.questionNumbers = questionNumbers;
		this.minimumForSuccess = minimumForSuccess;
	}

	public final List<String> getSubset() {
		// Works on a fresh list, so shuffling never reorders the stored array, and the result is a
		// subList view of that list. subsetSize must lie between 0 and the question count, or
		// subList throws IndexOutOfBoundsException. With 0 the subset is empty.
		List<String> list = ArraysKt.toList(this.questionNumbers);
		if (this.isShuffle) {
			list = CollectionsKt.shuffled(list);
		}
		return list.subList(0, this.subsetSize);
	}

	public final String getKey() {
		// Type then name, e.g. type THEME with name Signs gives THEME/Signs.
		return this.type + "/" + this.name;
	}

	public final int getMinimumForSuccess() {
		return this.minimumForSuccess;
	}

	public int describeContents() {
		return 0;
	}

	public final String getName() {
		return this.name;
	}

	public final String[] getQuestionNumbers() {
		return this.questionNumbers;
	}

	public final int getSubsetSize() {
		return this.subsetSize;
	}

	public final int getQuestionCount() {
		return this.questionNumbers.length;
	}

	public final GroupType getType() {
		return this.type;
	}

	public String toString() {
		return this.name;
	}

	public void writeToParcel(Parcel out, int flags) {
		Intrinsics.checkNotNullParameter(out, "out");
		out.writeString(this.name);
		// The type is written as its constant name and read back with GroupType.valueOf, and the
		// shuffle flag travels as 1 or 0.
		out.writeString(this.type.name());
		out.writeInt(this.isShuffle ? 1 : 0);
		out.writeInt(this.subsetSize);
		out.writeStringArray(this.questionNumbers);
		out.writeInt(this.minimumForSuccess);
	}

	public static final class Creator implements Parcelable.Creator<Group> {
		@Override
		public final Group createFromParcel(Parcel parcel) {
			Intrinsics.checkNotNullParameter(parcel, "parcel");
			// Java evaluates arguments left to right, so the reads follow the write order: name,
			// type, shuffle, subset size, numbers, minimum.
			return new Group(parcel.readString(), GroupType.valueOf(parcel.readString()),
					parcel.readInt() != 0, parcel.readInt(), parcel.createStringArray(),
					parcel.readInt());
		}

		@Override
		public final Group[] newArray(int size) {
			return new Group[size];
		}
	}
}
