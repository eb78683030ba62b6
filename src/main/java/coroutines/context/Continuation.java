/*
 * Declares a callback that exposes a context and receives the result it resumes with.
 */
package coroutines.context;

public interface Continuation<T> {
   Context getContext();

   void resumeWith(Object result);
}
