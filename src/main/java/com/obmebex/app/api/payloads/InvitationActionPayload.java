/*
 * JSON body of denyInvitation naming the person whose invitation is denied.
 */
package com.obmebex.app.api.payloads;

public class InvitationActionPayload {
    private final int personId;

    public InvitationActionPayload(int personId) {
        this.personId = personId;
    }
}
