/*
 * Implements LoginRepository without any I/O. Each call returns at once with a failed payload,
 * false, zero, an empty list or a payload left at its defaults, so callers can run without
 * reaching the service.
 */
package com.obmebex.app.repositories.fixed;

import com.obmebex.app.api.payloads.AuthenticationResponsePayload;
import com.obmebex.app.api.payloads.CheckCodePayload;
import com.obmebex.app.api.payloads.RestrictedAccessTextPayload;
import com.obmebex.app.repositories.resources.LoginRepository;
import com.obmebex.app.values.Position;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link LoginRepository} that answers with fixed data and no network: no sign-in succeeds.
 */
public class FixedLoginRepository implements LoginRepository {
    @Override
    public AuthenticationResponsePayload loginViaEmail(String email, String password) {
        // Each blank credential (null or empty) is added in check order. Both blank gives
        // ["email","password"]; only a blank password gives ["password"].
        List<String> missing = new ArrayList<>();
        if (email == null || email.isEmpty()) missing.add("email");
        if (password == null || password.isEmpty()) missing.add("password");
        // Success code 0 makes wasSuccess false. The user is null and the token empty, so callers
        // must check wasSuccess before using either.
        return new AuthenticationResponsePayload(0, null, "", missing.toArray(new String[0]), "Não foi possível entrar");
    }

    @Override
    public int loginViaFacebook(String token) {
        return 0;
    }

    @Override
    public boolean loginViaLinkedin(String token) {
        return false;
    }

    @Override
    public boolean requestNewPassword(String email) {
        return false;
    }

    @Override
    public AuthenticationResponsePayload registerNewUser(String name, String email, String password) {
        // Ignores its arguments and reuses the email path with blanks, so the reply always lists
        // both email and password as missing.
        return loginViaEmail("", "");
    }

    @Override
    public List<Position> loadPositions() {
        // Returns a new empty list on each call, never null, so callers can iterate or add to it
        // directly.
        return new ArrayList<>();
    }

    @Override
    public boolean savePosition(Position position) {
        return false;
    }

    @Override
    public CheckCodePayload checkCode(int id, String email, String code) {
        // All fields keep their defaults, so success is false and the message is null.
        return new CheckCodePayload();
    }

    @Override
    public RestrictedAccessTextPayload getRestrictedAccessText() {
        // The text stays null, so callers reading it must handle null.
        return new RestrictedAccessTextPayload();
    }
}
