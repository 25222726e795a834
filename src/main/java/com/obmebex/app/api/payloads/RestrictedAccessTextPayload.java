/*
 * Reply of getRestrictedAccessText carrying a single text string.
 */
package com.obmebex.app.api.payloads;

public class RestrictedAccessTextPayload {
    public String text;
}
