/*
 * Serves as a base for context elements that hold a fixed key and pass every context operation to
 * Context.Element.DefaultImpls, giving themselves as the element. A subclass only has to supply
 * the key through the constructor.
 */
package coroutines.context;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public abstract class ContextElement implements Context.Element {
    /**
     * Cannot be null after construction, because the constructor rejects a null key before
     * assigning it.
     */
    private final Context.Key<?> key;

    @Override
    public Context.Key<?> getKey() {
        return this.key;
    }

    public ContextElement(Context.Key<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super Context.Element, ? extends R> operation) {
        return Context.Element.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    public <E extends Context.Element> E get(Context.Key<E> key) {
        return Context.Element.DefaultImpls.get(this, key);
    }

    @Override
    public Context plus(Context context) {
        return Context.Element.DefaultImpls.plus(this, context);
    }

    @Override
    public Context minusKey(Context.Key<?> key) {
        return Context.Element.DefaultImpls.minusKey(this, key);
    }
}
