/*
 * Loads sessions grouped by venue and a single session's details, and submits or reads a talk
 * rating. The listing and details calls send no token. The rating calls send the stored token with
 * the action names "talk-vote" and "talk-getvote".
 */
package com.obmebex.app.repositories.production;

import com.obmebex.app.ObmebexApplication_;
import com.obmebex.app.api.SinnapseApi;
import com.obmebex.app.api.payloads.GetRatingPayload;
import com.obmebex.app.api.payloads.RatingPayload;
import com.obmebex.app.authentication.UserPrefs_;
import com.obmebex.app.repositories.resources.SessionRepository;
import com.obmebex.app.values.Session;
import com.obmebex.app.values.Venue;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;

/**
 * Implementation of {@link SessionRepository}
 * for production scenario, retrieving data from a web service
 */
public class ProductionSessionRepository implements SessionRepository {
    @Override
    public List<Venue> fetchAll() {
        try {
            return SinnapseApi.getServices(false).fetchSessions(66).getVenues();
        } catch (RetrofitError error) {
            // An empty list covers both the case of no sessions and a failed request.
            return new ArrayList<>();
        }
    }

    @Override
    public Session fetchDetails(long id) {
        try {
            // The cast keeps only the low 32 bits, so the id must fit in an int.
            return SinnapseApi.getServices(false).fetchSessionDetails((int) id).toSession();
        } catch (RetrofitError error) {
            return null;
        }
    }

    @Override
    public RatingPayload ratingSession(int talkId, long venueId, int vote) {
        try {
            // The venue id is narrowed to int in the same way. vote is passed as given, and a
            // RetrofitError yields null.
            return SinnapseApi.getServices(true).ratingSession(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(), "talk-vote", talkId, (int) venueId, vote);
        } catch (RetrofitError error) {
            return null;
        }
    }

    @Override
    public GetRatingPayload getRating(int talkId, long venueId) {
        try {
            // Here the venue id comes before the talk id, the reverse of the order in
            // ratingSession.
            return SinnapseApi.getServices(true).getRatingSession(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(), "talk-getvote", (int) venueId, talkId);
        } catch (RetrofitError error) {
            return null;
        }
    }

}
