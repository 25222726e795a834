/*
 * Reply of fetchSessionDetails; toSession returns the wrapped Session unchanged.
 */
package com.obmebex.app.api.payloads;

import com.obmebex.app.values.Session;

public class SessionPayload {
    private Session session;

    public Session toSession() {
        return session;
    }
}
