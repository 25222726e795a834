/*
 * Reply of requestFriendship: an integer result code with a message; it can also be built by hand.
 */
package com.obmebex.app.api.payloads;

public class ResultWithMessagePayload {
    public int result;
    public String message;

    public ResultWithMessagePayload(int result, String message) {
        this.result = result;
        this.message = message;
    }
}
