/*
 * Implements a context with no elements as one shared instance. Lookups find nothing, folding
 * returns the seed unchanged, removing a key changes nothing, and adding another context yields
 * that context.
 */
package coroutines.context;

import java.io.Serializable;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyCoroutineContext implements Context, Serializable {
   public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

   /**
    * Private, so INSTANCE stays the only instance this class creates.
    */
   private EmptyCoroutineContext() {
   }

   @Override
   public <E extends Context.Element> E get(Context.Key<E> key) {
      Intrinsics.checkNotNullParameter(key, "key");
      return null;
   }

   @Override
   public <R> R fold(R initial, Function2<? super R, ? super Context.Element, ? extends R> operation) {
      Intrinsics.checkNotNullParameter(operation, "operation");
      // The operation is never invoked, so folding with a seed of 0 returns 0.
      return initial;
   }

   @Override
   public Context plus(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      return context;
   }

   @Override
   public Context minusKey(Context.Key<?> key) {
      Intrinsics.checkNotNullParameter(key, "key");
      return this;
   }

   @Override
   public int hashCode() {
      return 0;
   }

   @Override
   public String toString() {
      return "EmptyCoroutineContext";
   }
}
