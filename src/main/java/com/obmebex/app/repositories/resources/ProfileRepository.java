/*
 * Edits the signed-in user's profile, taking the picture as an Android Bitmap and reporting
 * success as a boolean.
 */
package com.obmebex.app.repositories.resources;

import android.graphics.Bitmap;

public interface ProfileRepository {
    boolean editProfile(String name, String lastname, String email, String phone, int genderId, String description,
                        String companyName, String sector, String personAppsUrl, String role, Bitmap image);
}
