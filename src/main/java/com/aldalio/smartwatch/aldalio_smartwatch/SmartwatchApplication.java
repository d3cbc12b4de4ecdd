package com.aldalio.smartwatch.aldalio_smartwatch;

import android.app.Application;

import com.aldalio.smartwatch.aldalio_smartwatch.retrofit.rest.REST_Controller;

/**
 * Sets up the REST client before any screen opens.
 */
public class SmartwatchApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        REST_Controller.setUp();
    }
}
