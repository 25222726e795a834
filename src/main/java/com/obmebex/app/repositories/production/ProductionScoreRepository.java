/*
 * Reads the user's score for an action, and adds points of a given type within an event. Both
 * calls send the stored token and the constant 66.
 */
package com.obmebex.app.repositories.production;

import com.obmebex.app.ObmebexApplication_;
import com.obmebex.app.api.SinnapseApi;
import com.obmebex.app.api.payloads.AddScorePayload;
import com.obmebex.app.authentication.UserPrefs_;
import com.obmebex.app.repositories.resources.ScoreRepository;
import com.obmebex.app.values.Score;

import retrofit.RetrofitError;

/**
 * Implementation of {@link ScoreRepository}
 * for production scenario, retrieving data from a web service
 */
public class ProductionScoreRepository implements ScoreRepository {
    @Override
    public Score fetchAll(String action) {
        try {
            return SinnapseApi.getServices(false).fetchGetScore(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(), 66, action).getScore();
        } catch (RetrofitError error) {
            // On a RetrofitError this returns a Score created from "1" instead of null, so a
            // failure looks like an ordinary score.
            return Score.create("1");
        }
    }

    @Override
    public Score fetchAddScore(int eventId, String type, int points) {
        try {
            // Points are wrapped in an AddScorePayload, while the event id and type are passed as
            // separate arguments.
            AddScorePayload pointsPayload = new AddScorePayload(points);
            return SinnapseApi.getServices(false).fetchAddScore(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(), 66, eventId, type, pointsPayload).getScore();
        } catch (RetrofitError error) {
            return Score.create("1");
        }
    }
}
