/*
 * Reply of ratingSession: whether the vote was accepted, plus a message.
 */
package com.obmebex.app.api.payloads;

public class RatingPayload {
    public boolean success;
    public String message;
}
