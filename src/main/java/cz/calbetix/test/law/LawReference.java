/*
 * Parcelable pointer into a law text, made of a paragraph number, an optional subsection block and
 * an optional letter. LawProvider.findLawItem matches these against P, K and L lines.
 */
package cz.calbetix.test.law;

import android.os.Parcel;
import android.os.Parcelable;

public class LawReference implements Parcelable {

    public static final Creator<LawReference> CREATOR = new Creator<LawReference>() {
        @Override
        public LawReference createFromParcel(Parcel in) {
            return new LawReference(in);
        }

        @Override
        public LawReference[] newArray(int size) {
            return new LawReference[size];
        }
    };

    private String paragraph;
    private String block;
    private String letter;

    public LawReference(String paragraph, String block, String letter) {
        this.paragraph = paragraph;
        this.block = block;
        this.letter = letter;
    }

    public String getParagraph() {
        return paragraph;
    }

    public String getBlock() {
        return block;
    }

    public String getLetter() {
        return letter;
    }

    /**
     * Fields are read in the same order writeToParcel writes them: paragraph, block, letter.
     * Parcel string methods carry null, so an absent block or letter stays null after the round
     * trip.
     */
    protected LawReference(Parcel in) {
        paragraph = in.readString();
        block = in.readString();
        letter = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(paragraph);
        dest.writeString(block);
        dest.writeString(letter);
    }
}
