/*
 * Signs in through the app's launcher screen and checks both outcomes. A matching user reaches
 * FindPromoActivity with its id, name, id_te, shop name and address stored in the session. A wrong
 * password leaves the server's message in a dialog, opens no screen and stores no user id.
 */
package com.aldalio.smartwatch.aldalio_smartwatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.aldalio.smartwatch.aldalio_smartwatch.ui.FindPromoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The launcher signs the user in.
 */
public class SignInTest extends AppTestCase {

    private Activity signIn(String username, String password) throws Exception {
        // The first screen is whatever activity the manifest marks as launcher, found through the
        // package manager, so the test follows the app's declaration rather than a fixed class.
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Activity screen = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        ((EditText) screen.findViewById(R.id.etUsername)).setText(username);
        ((EditText) screen.findViewById(R.id.etPassword)).setText(password);
        click(screen.findViewById(R.id.btLogin));
        return screen;
    }

    @Test
    public void userOfTheDataFileSignsInAndReachesThePromoScreen() throws Exception {
        Activity screen = signIn("tokosinar", "rahasia1");

        assertEquals(FindPromoActivity.class, nextScreen(screen));
        assertEquals("101", prefs.get_pref_user_id(screen));
        assertEquals("tokosinar", prefs.get_pref_user_name(screen));
        assertEquals("7", prefs.get_pref_id_te(screen));
        assertEquals("Toko Sinar Jaya", prefs.get_pref_nama_toko(screen));
        assertEquals("Jl. Merdeka 10, Bandung", prefs.get_pref_alamat_toko(screen));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        Activity screen = signIn("tokosinar", "salah");

        assertEquals("Username atau password salah", dialogMessage());
        assertNull(nextScreen(screen));
        // A failed sign-in stores no user id, and the getter gives an empty string.
        assertEquals("", prefs.get_pref_user_id(screen));
    }
}
