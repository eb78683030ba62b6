/*
 * Wraps LocalBroadcastManager so that in-process broadcasts can be registered, sent and
 * unregistered by action string, through one shared instance. Each call fetches the manager from
 * the given context. A receiver stays registered until unregisterReceiver is called with the same
 * receiver object.
 */
package app.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BroadcastHelper {

    public static final BroadcastHelper instance = new BroadcastHelper();

    private BroadcastHelper() {
    }

    public final void registerReceiver(@NotNull Context ctx, @NotNull BroadcastReceiver receiver, @Nullable String action) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(receiver, "receiver");
        LocalBroadcastManager.getInstance(ctx).registerReceiver(receiver, new IntentFilter(action));
    }

    public final void sendBroadcast(@NotNull Context ctx, @Nullable String action) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        // The intent carries only the action and no extras, so receivers learn only which action
        // fired.
        Intent intent = new Intent(action);
        LocalBroadcastManager.getInstance(ctx).sendBroadcast(intent);
    }

    public final void unregisterReceiver(@NotNull Context ctx, @NotNull BroadcastReceiver receiver) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(receiver, "receiver");
        // The receiver is removed from every filter it was registered with, not from one action
        // only.
        LocalBroadcastManager.getInstance(ctx).unregisterReceiver(receiver);
    }

}
