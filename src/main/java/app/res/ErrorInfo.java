package app.res;

/**
 * The message field is never assigned here, so getMessage() returns null unless something else
 * sets it.
 */
public class ErrorInfo {
    private String message;

    public String getMessage() {
        return message;
    }
}
