package app.res;

/**
 * Callback contract for reporting an error, asking for the current one and signalling completion.
 */
public interface ErrorCallback {

    void onError(ErrorInfo error);

    ErrorInfo getError();

    void onComplete();

}
