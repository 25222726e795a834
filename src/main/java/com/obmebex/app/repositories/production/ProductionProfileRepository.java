/*
 * Uploads edited profile fields and an optional photo for the stored user, then on success caches
 * the returned user as JSON. This class's saveUser writes only the user object, leaving the stored
 * id, token and position flag unchanged, and then registers the user with AnalyticsHolder.
 */
package com.obmebex.app.repositories.production;

import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.obmebex.app.ObmebexApplication_;
import com.obmebex.app.analytics.AnalyticsHolder;
import com.obmebex.app.api.SinnapseApi;
import com.obmebex.app.api.payloads.AuthenticationResponsePayload;
import com.obmebex.app.api.payloads.EditUserPayload;
import com.obmebex.app.authentication.UserPrefs_;
import com.obmebex.app.repositories.resources.ProfileRepository;

import java.io.ByteArrayOutputStream;

import retrofit.RetrofitError;

/**
 * Implementation of {@link ProfileRepository}
 * for production scenario, retrieving data from a web service
 */
public class ProductionProfileRepository implements ProfileRepository {
    @Override
    public boolean editProfile(String name, String lastname, String email, String phone, int genderId, String description, String companyName, String sector, String personAppsUrl, String role, Bitmap image) {
        try {


            // The stored user id identifies whose profile is updated. It must be present, because
            // intValue is called on it.
            int eventUserId = new UserPrefs_(ObmebexApplication_.getInstance()).userId().get().intValue();
            // The argument order differs from the method's: sector comes before companyName here,
            // and the gender id goes last.
            EditUserPayload editUserPayload = new EditUserPayload(eventUserId, name, lastname, email,
                                                                  phone, description, sector,
                                                                  companyName, personAppsUrl, role,
                                                                  getByteArrayFromBitmap(image),
                                                                  genderId);

            AuthenticationResponsePayload authPayload = SinnapseApi.getServices(false).updateProfile(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(), 66, editUserPayload);

            // A refusal returns false without touching stored data.
            if (!authPayload.wasSuccess()) {
                return false;
            }

            saveUser(authPayload);

            // This is always true here, since a refusal returned above.
            return authPayload.wasSuccess();
        } catch (RetrofitError error) {
            return false;
        }
    }

    private byte[] getByteArrayFromBitmap(final Bitmap image) {
        // A missing image is sent as an empty byte array rather than null.
        if (image == null) {
            return new byte[0];
        }
        final ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 0 does not lower image quality. The whole
        // bitmap is encoded in memory.
        image.compress(Bitmap.CompressFormat.PNG, 0, stream);
        return stream.toByteArray();
    }

    private void saveUser(AuthenticationResponsePayload authPayload) {
        new UserPrefs_(ObmebexApplication_.getInstance()).edit()
                .userObject().put(new Gson().toJson(authPayload.getUser()))
                .apply();

        AnalyticsHolder.registerUser();
    }
}
