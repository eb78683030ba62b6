/*
 * Base for resource cards: subclasses supply title, source and click handling; date, relevance and
 * image default to null, true and 0.
 */
package cz.calbetix.test.resource;

import android.content.Context;

import java.util.Date;

public abstract class AbstractResource {
    public abstract String getTitle();

    public abstract String getSource();

    public Date getDate() {
        return null;
    }

    public boolean isRelevant() {
        return true;
    }

    public int getImageResource() {
        return 0;
    }

    public abstract void onCardClicked(Context context);
}
