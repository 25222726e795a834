/*
 * Reads the user's score for an action and adds points under a type.
 */
package com.obmebex.app.repositories.resources;

import com.obmebex.app.values.Score;

public interface ScoreRepository {
    Score fetchAll(String action);

    Score fetchAddScore(int eventId, String type, int points);
}
