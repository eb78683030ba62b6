package app.ui2;

public interface ValueCallback<T> {

    void accept(T value);

}
