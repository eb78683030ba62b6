/*
 * Starts a coroutine in three steps: create it from a block, a receiver and a completion, wrap it
 * with intercepted, then resume it once with a successful Unit result.
 */
package coroutines.context;

import kotlin.Result;
import kotlin.Unit;

import intrinsics.CoroutineIntrinsics;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class CoroutinesKt {
    public static final <R, T> void startCoroutine(Function2<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver, Continuation<? super T> completion) {
        Intrinsics.checkNotNullParameter(block, "<this>");
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Creation and interception must both finish before resumeWith is called. The receiver is
        // not null-checked here.
        Continuation continuation = CoroutineIntrinsics.intercepted(CoroutineIntrinsics.create(block, receiver, completion));
        continuation.resumeWith(Result.success(Unit.INSTANCE));
    }
}
