/*
 * Sends and receives in-process broadcasts through LocalBroadcastManager, using bare action
 * intents with no extras, so a receiver learns only which event happened.
 */
package cz.calbetix.test.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class Broadcast {

    private static final String PREFIX = "cz.calbetix.test.";
    public static final String TEST_TYPE_CHANGED = PREFIX + "TEST_TYPE_CHANGED";


    public static void sendLocal(Context context, String action) {
        Intent intent = new Intent(action);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Each call registers for one action; unregisterLocal drops the receiver from every action it
     * was registered for.
     */
    public static void registerLocal(Context context, BroadcastReceiver receiver, String action) {
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(action));
    }

    public static void unregisterLocal(Context context, BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }
}
