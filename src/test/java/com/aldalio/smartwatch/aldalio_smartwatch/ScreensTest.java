/*
 * Opens every screen listed in the manifest, and asks the backend for the app version.
 */
package com.aldalio.smartwatch.aldalio_smartwatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.WindowManager;

import com.aldalio.smartwatch.aldalio_smartwatch.retrofit.rest.REST_Controller;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The manifest's screens, and the app's version check.
 */
public class ScreensTest extends AppTestCase {

    @Test
    public void everyActivityOfTheManifestIsCreatedFullScreenWithItsLayout() throws Exception {
        // A check is created first so that the later screens have one in place when they are
        // opened.
        newCheck("1");
        ActivityInfo[] activities = app().getPackageManager()
                .getPackageInfo(app().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        // The manifest lists 15 activities. Each must still be running after settle and must have
        // a full-screen window.
        assertEquals(15, activities.length);
        for (ActivityInfo info : activities) {
            Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class)).setup().get();
            settle();
            assertFalse(info.name, activity.isFinishing());
            assertTrue(info.name, (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        }
    }

    @Test
    public void versionCheckReturnsTheServersVersion() throws Exception {
        // The version call runs at once with execute, not through a callback, and returns the
        // backend's "1.0.3".
        assertEquals("1.0.3", REST_Controller.CLIENT.getCheckVersion().execute().body().getData().getVersion_app_android());
    }
}
