// Stand-in for the Facebook SDK's Graph error: the message and code the server answered.
package com.facebook;

public class FacebookRequestError {
    private final String message;
    private final int code;

    FacebookRequestError(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public String getErrorMessage() {
        return message;
    }

    public int getErrorCode() {
        return code;
    }

    @Override
    public String toString() {
        return "{code: " + code + ", message: " + message + "}";
    }
}
