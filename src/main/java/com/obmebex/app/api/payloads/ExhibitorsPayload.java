/*
 * Reply of both exhibitor list calls; the list arrives under the key sponsors.
 */
package com.obmebex.app.api.payloads;

import com.obmebex.app.values.Exhibitor;

import java.util.List;

public class ExhibitorsPayload {
    private List<Exhibitor> sponsors;

    public List<Exhibitor> getSponsors() {
        return sponsors;
    }
}
