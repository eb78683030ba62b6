/*
 * Builds keys that can stand for a family of element types. Each key stores the top key of the key
 * it was built from and a cast function. matchesKey accepts either the key itself or that top key,
 * and cast applies the stored function to an element.
 */
package coroutines.context;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public abstract class ContextKey<B extends Context.Element, E extends B> implements Context.Key<E> {
    private final Function1<Context.Element, E> safeCast;
    private final Context.Key<?> topKey;

    public ContextKey(Context.Key<B> baseKey, Function1<? super Context.Element, ? extends E> safeCast) {
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        Intrinsics.checkNotNullParameter(safeCast, "safeCast");
        // The cast drops the wildcard bounds so that invoke accepts any Context.Element.
        this.safeCast = (Function1<Context.Element, E>) (Function1) safeCast;
        // Keys derived from another such key share its top-level key
        this.topKey = baseKey instanceof ContextKey ? ((ContextKey) baseKey).topKey : baseKey;
    }

    public final boolean matchesKey(Context.Key<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Example: take a plain key A, then B built on A, then C built on B. C's top key is A, so
        // C matches C and A but not B.
        return key == this || this.topKey == key;
    }

    public final E cast(Context.Element element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return this.safeCast.invoke(element);
    }
}
