/*
 * JSON body of signUp with name, email and password, all fixed at construction.
 */
package com.obmebex.app.api.payloads;

public class RegisterUserPayload {
    private final String name, email, password;

    public RegisterUserPayload(String name, String email, String password) {
        this.name = name;
        this.email = email;
        this.password = password;
    }
}
