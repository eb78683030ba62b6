/*
 * Remembers a ListView's scroll position as the first visible row plus that row's pixel offset,
 * and moves it through a Bundle. captureScroll must run before saveState for the saved values to
 * be current. restoreState fills the same two fields that applyScrollAfterLayout later applies to
 * a list.
 */
package app.helper;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ScrollPositionKeeper {

    private int firstIndex;

    private int topOffset;

    private static final void applyScroll(ListView list, ScrollPositionKeeper keeper) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(keeper, "keeper");
        list.setSelectionFromTop(keeper.firstIndex, keeper.topOffset);
    }

    public final void captureScroll(@NotNull ListView list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.firstIndex = list.getFirstVisiblePosition();
        View v = list.getChildAt(0);
        // The offset is measured from the list's top padding and is negative when the top row is
        // partly scrolled off. With no visible children, it is 0.
        this.topOffset = v != null ? v.getTop() - list.getPaddingTop() : 0;
    }

    public final void restoreState(@NotNull Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(savedInstanceState, "savedInstanceState");
        this.firstIndex = savedInstanceState.getInt("lastIndex", 0);
        this.topOffset = savedInstanceState.getInt("lastTop", 0);
    }

    public final void applyScrollAfterLayout(@NotNull ListView list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // Posting defers the scroll until the pending layout has run, so the rows exist when the
        // position is set.
        list.post(() -> {
            applyScroll(list, this);
        });
    }

    public final void saveState(@NotNull Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        outState.putInt("lastIndex", this.firstIndex);
        outState.putInt("lastTop", this.topOffset);
    }

}
