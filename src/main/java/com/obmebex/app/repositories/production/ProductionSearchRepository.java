/*
 * Runs a term search against the remote service with the stored user token and the constant 66,
 * returning only the result part of the reply.
 */
package com.obmebex.app.repositories.production;

import com.obmebex.app.ObmebexApplication_;
import com.obmebex.app.api.SinnapseApi;
import com.obmebex.app.authentication.UserPrefs_;
import com.obmebex.app.internal.search.SearchResult;
import com.obmebex.app.repositories.resources.SearchRepository;

import retrofit.RetrofitError;

/**
 * Implementation of {@link SearchRepository}
 * for production scenario, retrieving data from a web service
 */
public class ProductionSearchRepository implements SearchRepository {
    @Override
    public SearchResult searchFor(String term) {
        try {
            return SinnapseApi.getServices(false).search(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(), 66, term).getResult();
        } catch (RetrofitError error) {
            // A RetrofitError yields null, so callers must handle a missing result.
            return null;
        }
    }
}
