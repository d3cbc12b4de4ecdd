/*
 * Covers what the screens show when a call fails, either through an HTTP error, a connection
 * failure or a refusal in the response body.
 */
package com.aldalio.smartwatch.aldalio_smartwatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.aldalio.smartwatch.aldalio_smartwatch.retrofit.rest.REST_Controller;
import com.aldalio.smartwatch.aldalio_smartwatch.ui.ChooseSmartwatchTypeActivity;
import com.aldalio.smartwatch.aldalio_smartwatch.ui.EstimationPriceActivity;
import com.aldalio.smartwatch.aldalio_smartwatch.ui.FindPromoActivity;

import org.junit.Test;

/**
 * What the screens show when the server fails.
 */
public class ServerErrorTest extends AppTestCase {

    /** Points the app at another base URL, as the api.url setting does at start. */
    private static void pointAt(String url) {
        System.setProperty("api.url", url);
        REST_Controller.setUp();
        // Only the property is restored. Whatever setUp built from the given URL stays in use for
        // the rest of the test.
        System.setProperty("api.url", backendUrl);
    }

    @Test
    public void httpErrorShowsTheMessageOfItsBody() {
        // The relative path members/pameran is joined to the changed base, and the error body's
        // message, which names the full path, is shown as it is.
        pointAt(backendUrl + "gone/");
        open(FindPromoActivity.class);
        assertEquals("Tidak ditemukan: /gone/members/pameran", dialogMessage());
    }

    @Test
    public void unreachableServerShowsTheFailuresText() {
        // Nothing listens on port 1 of the loopback address, so the dialog shows the text of the
        // connection failure.
        pointAt("http://127.0.0.1:1/");
        open(ChooseSmartwatchTypeActivity.class);
        assertTrue(dialogMessage(), dialogMessage().startsWith("java.net.ConnectException"));
    }

    @Test
    public void refusalInABodyShowsItsMessage() {
        // The server answers this unknown brand and type with a refusal in the body, and its
        // message is shown in the dialog.
        prefs.set_pref_id_pameran(app(), "11");
        prefs.set_pref_nama_merk(app(), "Nokia");
        prefs.set_pref_nama_type(app(), "Watch");
        open(EstimationPriceActivity.class);
        assertEquals("Harga Nokia Watch tidak ditemukan", dialogMessage());
    }
}
