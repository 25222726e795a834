/*
 * Reply to the login, sign-up, position and profile calls, parsed from JSON or built by hand with
 * the constructor.
 */
package com.obmebex.app.api.payloads;

import com.obmebex.app.values.User;

public class AuthenticationResponsePayload {
    private int success;
    private User user;
    private String token, error;
    private String[] missingFields;

    public AuthenticationResponsePayload(int success, User user, String token, String[] missingFields, String error) {
        this.success = success;
        this.user = user;
        this.token = token;
        this.missingFields = missingFields;
        this.error = error;
    }

    /**
     * The service reports success as an integer; only 1 counts, so 0 or any other value is a
     * failure.
     */
    public boolean wasSuccess() {
        return success == 1;
    }

    public User getUser() {
        return user;
    }

    public String getToken() {
        return token;
    }

    public String[] getMissingFields() {
        return missingFields;
    }

    public String getError() {
        return error;
    }
}
