/*
 * JSON body of loginViaFacebook carrying only the token string.
 */
package com.obmebex.app.api.payloads;

public class FacebookLoginPayload {
    private final String token;

    public FacebookLoginPayload(String token) {
        this.token = token;
    }
}
