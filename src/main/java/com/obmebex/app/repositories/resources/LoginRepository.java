/*
 * Account operations around sign-in: email, Facebook and LinkedIn login, sign-up, password reset,
 * loading and saving a position, and the restricted-event text and code check.
 */
package com.obmebex.app.repositories.resources;

import com.obmebex.app.api.payloads.AuthenticationResponsePayload;
import com.obmebex.app.api.payloads.CheckCodePayload;
import com.obmebex.app.api.payloads.RestrictedAccessTextPayload;
import com.obmebex.app.values.Position;

import java.util.List;

public interface LoginRepository {
    AuthenticationResponsePayload loginViaEmail(String email, String password);

    /**
     * Returns an int rather than a boolean, so implementations can report more than two outcomes.
     */
    int loginViaFacebook(String token);

    boolean loginViaLinkedin(String token);

    boolean requestNewPassword(String email);

    AuthenticationResponsePayload registerNewUser(String name, String email, String password);

    List<Position> loadPositions();

    boolean savePosition(Position position);

    CheckCodePayload checkCode(int id, String email, String code);

    RestrictedAccessTextPayload getRestrictedAccessText();
}
