/*
 * Android Application subclass that AndroidAnnotations enhances through the @EApplication
 * annotation.
 */
package com.obmebex.app;

import android.app.Application;

import org.androidannotations.annotations.EApplication;

@EApplication
public class ObmebexApplication extends Application {
}
