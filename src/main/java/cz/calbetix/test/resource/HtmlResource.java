/*
 * Resource card backed by an asset path that can be limited to certain test types. When clicked,
 * it logs the choice and opens HtmlResourceActivity with itself passed as a Parcelable extra. Only
 * title, source and asset path survive parceling.
 */
package cz.calbetix.test.resource;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import cz.calbetix.test.activity.HtmlResourceActivity;
import cz.calbetix.test.app.App;
import app.helper.AnalyticsLogger;

import java.util.List;

public class HtmlResource extends AbstractResource implements Parcelable {
    private final String title;
    private final String source;
    private final String assetPath;
    private final int imageResource;
    /**
     * Null means the resource fits every test type; see isRelevant.
     */
    private List<String> forTestTypes = null;

    public String getTitle() {
        return title;
    }

    public String getSource() {
        return source;
    }

    public String getAssetPath() {
        return assetPath;
    }

    public int getImageResource() {
        return imageResource;
    }

    public String getHtml() {
        return null;
    }

    public HtmlResource(String title, String source, String assetPath, int imageResource, List<String> forTestTypes) {
        this.title = title;
        this.source = source;
        this.assetPath = assetPath;
        this.imageResource = imageResource;
        this.forTestTypes = forTestTypes;
    }

    public HtmlResource(String title, String source, String assetPath, int imageResource) {
        this.title = title;
        this.source = source;
        this.assetPath = assetPath;
        this.imageResource = imageResource;
    }

    /**
     * Reads fields in the same order writeToParcel writes them; imageResource is not parceled and
     * comes back as 0, and forTestTypes stays null, so a parceled copy is relevant for every test
     * type.
     */
    protected HtmlResource(Parcel in) {
        title = in.readString();
        source = in.readString();
        assetPath = in.readString();
        imageResource = 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(source);
        dest.writeString(assetPath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HtmlResource> CREATOR = new Creator<HtmlResource>() {
        @Override
        public HtmlResource createFromParcel(Parcel in) {
            return new HtmlResource(in);
        }

        @Override
        public HtmlResource[] newArray(int size) {
            return new HtmlResource[size];
        }
    };

    /**
     * For example, with forTestTypes holding two types, the card shows only when the saved test
     * type equals one of them.
     */
    public boolean isRelevant() {
        return forTestTypes == null || forTestTypes.contains(App.getInstance().getSavedTestType());
    }

    /**
     * The resource travels as a Parcelable under RESOURCE_KEY, so the opened activity sees a copy
     * rebuilt by the Parcel constructor, without image or test-type filter.
     */
    public void onCardClicked(Context context) {
        AnalyticsLogger.logHtmlResourceSelected(this);
        Intent intent = new Intent(context, HtmlResourceActivity.class);
        intent.putExtra("RESOURCE_KEY", this);
        context.startActivity(intent);
    }
}
