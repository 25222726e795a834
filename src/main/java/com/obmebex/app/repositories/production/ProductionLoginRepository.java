/*
 * Handles sign-in by email, Facebook and LinkedIn, along with sign-up, password reset and position
 * updates, against the remote service. Each successful authenticating reply goes through saveUser.
 * saveUser writes the user id, token, position flag and user JSON into UserPrefs_, then registers
 * the user with AnalyticsHolder. savePosition, checkCode and getRestrictedAccessText read the
 * token and user id that saveUser stores.
 */
package com.obmebex.app.repositories.production;

import com.google.gson.Gson;
import com.obmebex.app.ObmebexApplication_;
import com.obmebex.app.analytics.AnalyticsHolder;
import com.obmebex.app.api.SinnapseApi;
import com.obmebex.app.api.payloads.AuthenticationResponsePayload;
import com.obmebex.app.api.payloads.CheckCodePayload;
import com.obmebex.app.api.payloads.EmailLoginPayload;
import com.obmebex.app.api.payloads.FacebookLoginPayload;
import com.obmebex.app.api.payloads.LinkedinLoginPayload;
import com.obmebex.app.api.payloads.RegisterUserPayload;
import com.obmebex.app.api.payloads.RequestNewPasswordPayload;
import com.obmebex.app.api.payloads.RestrictedAccessTextPayload;
import com.obmebex.app.api.payloads.UserUpdatePositionPayload;
import com.obmebex.app.authentication.UserPrefs_;
import com.obmebex.app.repositories.fixed.FixedLoginRepository;
import com.obmebex.app.repositories.resources.LoginRepository;
import com.obmebex.app.values.Position;
import com.obmebex.app.values.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit.RetrofitError;

/**
 * Implementation of {@link LoginRepository}
 * for production scenario, retrieving data from a web service
 */
public class ProductionLoginRepository implements LoginRepository {
    @Override
    public AuthenticationResponsePayload loginViaEmail(String email, String password) {
        try {
            // The full reply is returned whether or not it succeeded; only a successful one is
            // persisted.
            AuthenticationResponsePayload authPayload = SinnapseApi.getServices(false).loginViaEmail(66, new EmailLoginPayload(email, password));
            if (authPayload.wasSuccess()) {
                saveUser(authPayload);

            }

            return authPayload;
        } catch (RetrofitError error) {
            // A RetrofitError delegates to FixedLoginRepository with empty credentials and returns
            // whatever payload that builds.
            return new FixedLoginRepository().loginViaEmail("", "");
        }
    }

    @Override
    public int loginViaFacebook(String token) {
        try {
            AuthenticationResponsePayload authPayload = SinnapseApi.getServices(false).loginViaFacebook(66, new FacebookLoginPayload(token));

            if (authPayload.wasSuccess()) {
                saveUser(authPayload);

                return 1;
            } else {
                // Result codes are 1 on success, -1 when the reply lists "fb_email" among its
                // missing fields, and 0 on any other refusal or a RetrofitError.
                if (Arrays.asList(authPayload.getMissingFields()).contains("fb_email")) {
                    return -1;
                } else {
                    return 0;
                }

            }
        } catch (RetrofitError error) {
            return 0;
        }
    }

    @Override
    public boolean loginViaLinkedin(String token) {
        try {
            AuthenticationResponsePayload authPayload = SinnapseApi.getServices(false).loginViaLinkedin(66, new LinkedinLoginPayload(token));

            if (authPayload.wasSuccess()) {
                saveUser(authPayload);
                return true;
            }
            return false;

        } catch (RetrofitError error) {
            return false;
        }
    }

    @Override
    public boolean requestNewPassword(String email) {
        try {
            return SinnapseApi.getServices(false).requestNewPassword(66, new RequestNewPasswordPayload(email)).isResult();

        } catch (RetrofitError error) {
            return false;
        }
    }

    @Override
    public AuthenticationResponsePayload registerNewUser(String name, String email, String password) {
        try {
            AuthenticationResponsePayload authPayload = SinnapseApi.getServices(false).signUp(66, new RegisterUserPayload(name, email, password));

            if (authPayload.wasSuccess()) {
                saveUser(authPayload);
                return authPayload;
            }
            // A refusal returns a new payload that carries over only the reply's missing fields
            // and error; the other arguments are set to 0, null and empty.
            return new AuthenticationResponsePayload(0, null, "", authPayload.getMissingFields(), authPayload.getError());
        } catch (RetrofitError error) {
            // A RetrofitError gives the same shape, with no missing fields and an empty error
            // string.
            return new AuthenticationResponsePayload(0, null, "", new String[0], "");

        }
    }

    @Override
    public List<Position> loadPositions() {
        try {
            return SinnapseApi.getServices(false).fetchPositions(66).getPositions();
        } catch (RetrofitError e) {
            return new ArrayList<>();
        }
    }

    @Override
    public boolean savePosition(Position position) {
        try {
            // Two separate UserPrefs_ instances read the stored token and user id. The position is
            // identified only by its id.
            AuthenticationResponsePayload authenticationResponsePayload = SinnapseApi.getServices(false).updatePosition(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(), 66, new UserUpdatePositionPayload(new UserPrefs_(ObmebexApplication_.getInstance()).userId().get().intValue(), position.id));

            if (!authenticationResponsePayload.wasSuccess()) {
                return false;
            }

            // Saving the reply rewrites hasPosition and the user JSON from the user that the reply
            // returns.
            saveUser(authenticationResponsePayload);

            // This is always true at this point, since a failure returned above.
            return authenticationResponsePayload.wasSuccess();
        } catch (RetrofitError error) {
            return false;
        }
    }

    private void saveUser(AuthenticationResponsePayload authPayload) {
        // All four fields are applied in one edit. A null or empty token in the reply keeps the
        // stored token, so replies without a token don't erase it. getUser must be non-null,
        // because its id is read first.
        new UserPrefs_(ObmebexApplication_.getInstance()).edit()
                .userId().put(authPayload.getUser().id)
                .token().put(!(authPayload.getToken() == null || authPayload.getToken().isEmpty()) ? authPayload.getToken() : new UserPrefs_(ObmebexApplication_.getInstance()).token().get())
                .hasPosition().put(hasPosition(authPayload.getUser()))
                .userObject().put(new Gson().toJson(authPayload.getUser()))
                .apply();

        // This is called after the preferences edit is submitted.
        AnalyticsHolder.registerUser();
    }


    private boolean hasPosition(final User user) {
        // True whenever the user carries any position object.
        return user.position != null;
    }

    @Override
    public CheckCodePayload checkCode(int id, String email, String code) {
        try {
            // Sent with the stored token and the action "code-authorize"; a RetrofitError gives
            // null.
            return SinnapseApi.getServices(true).checkCode(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(), "code-authorize", 66, id, email, code);
        } catch (RetrofitError error) {
            return null;
        }
    }

    @Override
    public RestrictedAccessTextPayload getRestrictedAccessText() {
        try {
            // Follows the same pattern with the action "text-apptext", returning null on a
            // RetrofitError.
            return SinnapseApi.getServices(true).getRestrictedAccessText(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(), "text-apptext", 66);
        } catch (RetrofitError error) {
            return null;
        }
    }
}
