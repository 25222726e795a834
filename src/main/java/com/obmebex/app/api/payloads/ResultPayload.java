/*
 * Boolean outcome returned by several calls, read through isResult.
 */
package com.obmebex.app.api.payloads;

public class ResultPayload {
    private boolean result;

    public boolean isResult() {
        return result;
    }
}
