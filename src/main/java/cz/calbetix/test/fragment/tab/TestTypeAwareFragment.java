/*
 * Base for fragments that react to test-type changes only while resumed. onResume registers a
 * local receiver for Broadcast.TEST_TYPE_CHANGED, and onPause unregisters it, so onTestTypeChanged
 * can fire only between those two calls.
 */
package cz.calbetix.test.fragment.tab;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cz.calbetix.test.util.Broadcast;

public abstract class TestTypeAwareFragment extends Fragment {

    private BroadcastReceiver testTypeChangedReceiver;

    @Override
    public void onResume() {
        super.onResume();

        // listen for test type changes
        testTypeChangedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onTestTypeChanged();
            }
        };
        // A new receiver is created on each resume and kept in the field so onPause unregisters
        // that same instance.
        Broadcast.registerLocal(getActivity(), testTypeChangedReceiver, Broadcast.TEST_TYPE_CHANGED);
    }

    @Override
    public void onPause() {
        super.onPause();
        Broadcast.unregisterLocal(getActivity(), testTypeChangedReceiver);
    }

    /**
     * Subclass hook run from the receiver each time the broadcast arrives.
     */
    protected abstract void onTestTypeChanged();

}
