/*
 * AndroidAnnotations generates UserPrefs_ from this interface and stores each method's value in
 * one app-wide preferences file.
 */
package com.obmebex.app.authentication;

import org.androidannotations.annotations.sharedpreferences.SharedPref;

@SharedPref(SharedPref.Scope.UNIQUE)
public interface UserPrefs {
    long userId();

    String token();

    boolean hasPosition();

    String userObject();
}
