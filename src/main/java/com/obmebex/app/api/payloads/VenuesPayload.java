/*
 * Reply of the session list calls: venues, each holding its talks.
 */
package com.obmebex.app.api.payloads;

import com.obmebex.app.values.Venue;

import java.util.List;

public class VenuesPayload {
    private List<Venue> venues;

    public List<Venue> getVenues() {
        return venues;
    }
}
