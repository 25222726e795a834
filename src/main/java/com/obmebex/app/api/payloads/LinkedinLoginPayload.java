/*
 * JSON body of loginViaLinkedin carrying only the token string.
 */
package com.obmebex.app.api.payloads;

public class LinkedinLoginPayload {
    private final String token;

    public LinkedinLoginPayload(String token) {
        this.token = token;
    }
}
