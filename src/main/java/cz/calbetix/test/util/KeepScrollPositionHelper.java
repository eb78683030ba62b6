/*
 * Saves and restores a ListView's scroll position as the first visible index plus a pixel offset,
 * kept in fields across pause and resume and in a Bundle across recreation.
 */
package cz.calbetix.test.util;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

public class KeepScrollPositionHelper {
    private int lastIndex = 0;
    private int lastTop = 0;

    public void onPause(ListView listView) {
        lastIndex = listView.getFirstVisiblePosition();
        View view = listView.getChildAt(0);
        lastTop = view == null ? 0 : view.getTop() - listView.getPaddingTop();
    }

    public void onResume(final ListView listView) {
        // Posted so the restore runs later on the list's message queue instead of during the
        // resume call.
        listView.post(() -> {
            listView.setSelectionFromTop(lastIndex, lastTop);
        });
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("lastIndex", lastIndex);
        outState.putInt("lastTop", lastTop);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        lastIndex = savedInstanceState.getInt("lastIndex", 0);
        lastTop = savedInstanceState.getInt("lastTop", 0);
    }

}
