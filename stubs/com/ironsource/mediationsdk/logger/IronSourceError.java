// Stand-in for the ironSource SDK's IronSourceError (not served here): an error code and message.
package com.ironsource.mediationsdk.logger;

/**
 * Lacks the SDK's getErrorCode and getErrorMessage getters.
 */
public final class IronSourceError {
    private final int errorCode;
    private final String errorMessage;

    public IronSourceError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return errorCode + ": " + errorMessage;
    }
}
