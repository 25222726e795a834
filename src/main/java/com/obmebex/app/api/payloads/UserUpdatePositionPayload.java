/*
 * JSON body of updatePosition linking the user id to the chosen position id.
 */
package com.obmebex.app.api.payloads;

public class UserUpdatePositionPayload {
    private final int userId, positionId;

    public UserUpdatePositionPayload(int userId, int positionId) {
        this.userId = userId;
        this.positionId = positionId;
    }
}
