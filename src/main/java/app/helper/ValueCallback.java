/*
 * Declares a single-method callback that receives one value of type T.
 */
package app.helper;

public interface ValueCallback<T> {

    void accept(T value);

}
