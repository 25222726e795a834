/*
 * Reply of fetchGetCode wrapping one Coupom under the key coupom.
 */
package com.obmebex.app.api.payloads;

import com.obmebex.app.values.Coupom;

public class CoupomPayload {
    private Coupom coupom;

    public Coupom getCoupom() {
        return coupom;
    }
}
