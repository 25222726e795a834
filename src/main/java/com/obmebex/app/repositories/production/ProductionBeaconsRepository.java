/*
 * Fetches the beacon list from the remote service using the stored user token, and maps both a
 * refused reply and a RetrofitError to null.
 */
package com.obmebex.app.repositories.production;

import com.obmebex.app.ObmebexApplication_;
import com.obmebex.app.api.SinnapseApi;
import com.obmebex.app.api.payloads.BeaconsPayload;
import com.obmebex.app.authentication.UserPrefs_;
import com.obmebex.app.repositories.resources.BeaconsRepository;

import java.util.List;

import retrofit.RetrofitError;

/**
 * Implementation of {@link com.obmebex.app.repositories.resources.BeaconsRepository}
 * for production scenario, retrieving data from a web service
 */
public class ProductionBeaconsRepository implements BeaconsRepository {
    @Override
    public List<String> fetchAll() {
        try {
            // The method takes no arguments: the stored token, the action name "beacon-data" and
            // the constant 66 are all fixed here.
            BeaconsPayload payload = SinnapseApi.getServices(true).fetchBeacons(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(), "beacon-data", 66);
            // A reply with the success flag unset gives null, so callers cannot tell a refusal
            // from a network failure.
            return payload.getSuccess()
                    ? payload.getResult()
                    : null;
        } catch (RetrofitError error) {
            return null;
        }
    }
}
