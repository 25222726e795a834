/*
 * Reply of checkCode: whether the code was accepted, plus a message.
 */
package com.obmebex.app.api.payloads;

public class CheckCodePayload {
    public boolean success;
    public String message;
}
