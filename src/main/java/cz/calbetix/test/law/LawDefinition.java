/*
 * Describes one law text bundled as an asset and acts as a clickable card resource. A click logs
 * the choice and opens LawActivity with this object as an extra. Equality and hash code use only
 * assetName, so LawProvider's caches key on the asset file.
 */
package cz.calbetix.test.law;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;

import cz.calbetix.test.activity.LawActivity;
import cz.calbetix.test.resource.AbstractResource;
import app.helper.AnalyticsLogger;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode(of = "assetName", callSuper = false)
public class LawDefinition extends AbstractResource implements Parcelable {

    /**
     * Creates instances through the Parcel constructor, which reads fields in the order
     * writeToParcel writes them.
     */
    public static final Creator<LawDefinition> CREATOR = new Creator<LawDefinition>() {
        @Override
        public LawDefinition createFromParcel(Parcel in) {
            return new LawDefinition(in);
        }

        @Override
        public LawDefinition[] newArray(int size) {
            return new LawDefinition[size];
        }
    };

    /**
     * Parcels cannot hold a bare char here, so this is written as a one-character string and read
     * back from its first character.
     */
    private char code;
    private String assetName;
    private String lawName;
    private String lawNumber;
    private int imageResource;

    public LawDefinition(char code, String assetName, String lawName, String lawNumber, @DrawableRes int imageResource) {
        this.code = code;
        this.assetName = assetName;
        this.lawName = lawName;
        this.lawNumber = lawNumber;
        this.imageResource = imageResource;
    }

    /**
     * Fields are read in the write order: code, assetName, lawNumber, lawName. charAt(0) needs a
     * non-empty code string.
     */
    protected LawDefinition(Parcel in) {
        this.code = in.readString().charAt(0);
        this.assetName = in.readString();
        this.lawNumber = in.readString();
        this.lawName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Character.toString(code));
        dest.writeString(assetName);
        dest.writeString(lawNumber);
        dest.writeString(lawName);
    }

    @Override
    public String getTitle() {
        return lawName;
    }

    /**
     * Cards show the law number as their source line.
     */
    @Override
    public String getSource() {
        return lawNumber;
    }

    @Override
    public void onCardClicked(Context context) {
        AnalyticsLogger.logLawResourceSelected(this);
        Intent intent = new Intent(context, LawActivity.class);
        // The definition travels as a Parcelable, so LawActivity receives a copy rebuilt through
        // CREATOR, not this instance.
        intent.putExtra(LawActivity.EXTRA_LAW_DEFINITION, this);
        context.startActivity(intent);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
