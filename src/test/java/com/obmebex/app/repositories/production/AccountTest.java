/*
 * Exercises the login and profile repositories against the service run by the StubTest base class.
 * Each test checks both the replies and what ends up in the stored user preferences. Tests that
 * need an account first call login from the base, then check the stored token, user id, position
 * flag and serialized user.
 */
package com.obmebex.app.repositories.production;

import android.graphics.Bitmap;

import com.obmebex.app.api.payloads.AuthenticationResponsePayload;

import org.junit.Test;

import static org.junit.Assert.*;

public class AccountTest extends StubTest {
    private final ProductionLoginRepository repository = new ProductionLoginRepository();

    @Test
    public void loginViaEmail() {
        // A failed login must leave the stored token at its empty default.
        assertFalse(repository.loginViaEmail(ANA, "wrong").wasSuccess());
        assertEquals("", prefs().token().get());
        // On success, the returned token is the one saved, together with the user id, the position
        // flag and the serialized user JSON.
        assertEquals(repository.loginViaEmail(ANA, "ana123").getToken(), prefs().token().get());
        assertEquals(1L, (long) prefs().userId().get());
        assertTrue(prefs().hasPosition().get());
        assertTrue(prefs().userObject().get().contains(ANA));
    }

    @Test
    public void loginViaEmailWithoutService() {
        // With stub stopped, the call must still return a failed payload rather than throw.
        stub.stop();
        AuthenticationResponsePayload payload = repository.loginViaEmail(ANA, "ana123");
        assertFalse(payload.wasSuccess());
        // Both fields are reported missing even though non-empty credentials were given.
        assertArrayEquals(new String[]{"email", "password"}, payload.getMissingFields());
        assertFalse(payload.getError().isEmpty());
    }

    @Test
    public void facebookAndLinkedin() {
        // Facebook login has three outcomes: -1 for an unknown token, 0 for an empty one and 1 for
        // success, which also replaces the stored user id.
        assertEquals(-1, repository.loginViaFacebook("fb-unknown"));
        assertEquals(0, repository.loginViaFacebook(""));
        assertEquals(1, repository.loginViaFacebook("fb-1002"));
        assertEquals(2L, (long) prefs().userId().get());
        // LinkedIn login reports only true or false, and a success likewise replaces the stored
        // user id.
        assertFalse(repository.loginViaLinkedin("li-unknown"));
        assertTrue(repository.loginViaLinkedin("li-2003"));
        assertEquals(3L, (long) prefs().userId().get());
    }

    @Test
    public void register() {
        // An empty password is reported as the only missing field.
        assertArrayEquals(new String[]{"password"}, repository.registerNewUser("Dan", "dan@obmebex.com", "").getMissingFields());
        // Registering an address already in use returns the service's error text.
        assertEquals("E-mail já cadastrado", repository.registerNewUser("Ana", ANA, "x").getError());
        // A successful sign-up signs the new user in, so the stored id changes to the new
        // account's.
        assertTrue(repository.registerNewUser("Dan", "dan@obmebex.com", "dan123").wasSuccess());
        assertEquals(4L, (long) prefs().userId().get());
    }

    @Test
    public void newPassword() {
        assertTrue(repository.requestNewPassword(ANA));
        assertFalse(repository.requestNewPassword("x@obmebex.com"));
    }

    @Test
    public void positions() {
        // This account starts without a position, which makes the flag change observable.
        login("bruno");
        assertFalse(prefs().hasPosition().get());
        // Saving the second listed position sets the flag and rewrites the stored user JSON to
        // include the position name.
        assertTrue(repository.savePosition(repository.loadPositions().get(1)));
        assertTrue(prefs().hasPosition().get());
        assertTrue(prefs().userObject().get().contains("Gerente"));
    }

    @Test
    public void restrictedAccess() {
        login("ana");
        // Only the matching code is accepted for this user and event id.
        assertTrue(repository.getRestrictedAccessText().text.startsWith("Evento restrito"));
        assertTrue(repository.checkCode(1, ANA, "OBM66").success);
        assertFalse(repository.checkCode(1, ANA, "X").success);
    }

    @Test
    public void editProfile() {
        login("ana");
        String token = prefs().token().get();
        // A 2x2 bitmap is enough to check that the picture is stored in the user JSON as a PNG
        // data URI.
        Bitmap picture = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        assertTrue(new ProductionProfileRepository().editProfile("Ana Maria", "Lima", ANA, "555", 1, "", "Obmebex", "TI", "", "CTO", picture));
        assertTrue(prefs().userObject().get().contains("\"name\":\"Ana Maria\""));
        assertTrue(prefs().userObject().get().contains("data:image/png;base64,"));
        // Editing the profile must leave the existing token in place.
        assertEquals(token, prefs().token().get());
    }
}
