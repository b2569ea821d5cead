package app.types;

public class UninitializedMessageException extends RuntimeException {
    /**
     * Construct the exception. The message is always "Message was missing required fields.
     * (Lite runtime could not determine which fields were missing)."
     */
    public UninitializedMessageException() {
        super("Message was missing required fields.  (Lite runtime could not "
                + "determine which fields were missing).");
    }

    public UninitializedMessageException(int errorMessageType) {
        // 1 and 2 pick their own timeout messages; any other value, 0 and negatives included,
        // gives the surface-detach message.
        super(errorMessageType == 1
                ? "Player release timed out."
                : (errorMessageType == 2
                        ? "Setting foreground mode timed out."
                        : "Detaching surface timed out."));
    }

    /**
     * Both arguments are ignored, and message and cause stay null.
     */
    public UninitializedMessageException(int first, int second) {
    }

    public UninitializedMessageException(String message
    ) {
        super(message);
    }

    public UninitializedMessageException(String message, Throwable cause) {
        super(message, cause);
    }

    public UninitializedMessageException(Throwable cause) {
        super(cause);
    }
}
