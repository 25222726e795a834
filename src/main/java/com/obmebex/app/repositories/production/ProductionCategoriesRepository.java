/*
 * Loads event categories, and the venues holding a category's talks, from the remote service.
 * Neither call sends a user token, and a RetrofitError becomes null.
 */
package com.obmebex.app.repositories.production;

import com.obmebex.app.api.SinnapseApi;
import com.obmebex.app.api.payloads.GeneralCategoriesPayLoad;
import com.obmebex.app.repositories.resources.CategoriesRepository;
import com.obmebex.app.values.Venue;

import java.util.List;

import retrofit.RetrofitError;

/**
 * Implementation of {@link com.obmebex.app.repositories.resources.CategoriesRepository}
 * for production scenario, retrieving data from a web service
 */
public class ProductionCategoriesRepository implements CategoriesRepository {
    @Override
    public GeneralCategoriesPayLoad fetchCategories(int eventId) {
        try {
            // Unlike fetchTalksByCategory, the event id comes from the caller rather than from the
            // constant 66.
            return SinnapseApi.getServices(false).fetchCategories(eventId);
        } catch (RetrofitError error) {
            return null;
        }
    }

    @Override
    public List<Venue> fetchTalksByCategory(String id) {
        try {
            // Only the venue list of the reply is returned. The event is fixed at 66, and id is
            // passed through as given.
            return SinnapseApi.getServices(false).fetchTalksByCategory(66, id).getVenues();
        } catch (RetrofitError error) {
            return null;
        }
    }
}
