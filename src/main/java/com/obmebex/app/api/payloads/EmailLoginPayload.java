/*
 * JSON body of loginViaEmail with the email and password fields.
 */
package com.obmebex.app.api.payloads;

public class EmailLoginPayload {
    private final String email, password;

    public EmailLoginPayload(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
