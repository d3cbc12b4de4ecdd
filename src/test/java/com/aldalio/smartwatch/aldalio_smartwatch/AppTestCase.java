/*
 * Base for screen tests: one server for each test class, started before any test, and helpers that
 * open screens, follow the intents they start, click, pick spinner rows and read dialogs. Each
 * helper that can send a request ends with settle, so assertions see the answer. newCheck posts a
 * check directly and then writes the session values a screen would have written.
 */
package com.aldalio.smartwatch.aldalio_smartwatch;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.aldalio.smartwatch.aldalio_smartwatch.retrofit.request.DataPhone;
import com.aldalio.smartwatch.aldalio_smartwatch.retrofit.rest.REST_Controller;
import com.aldalio.smartwatch.aldalio_smartwatch.storage.SharedPreferencesProvider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import stubs.TradeInBackend;

/**
 * Runs the app's screens under Robolectric against the backend stand-in on 127.0.0.1, started
 * before the Application so that its REST_Controller.setUp() points there.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /**
     * Shared by every test of a subclass; started once in startBackend and stopped after the last
     * test.
     */
    protected static TradeInBackend backend;
    protected static String backendUrl;
    /**
     * The same preferences singleton the screens use, so the values set here are the ones they
     * read.
     */
    protected final SharedPreferencesProvider prefs = SharedPreferencesProvider.getInstance();

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new TradeInBackend();
        // start() gives the base URL, kept for subclasses and passed on as the api.url property.
        backendUrl = backend.start();
        System.setProperty("api.url", backendUrl);
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.stop();
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts a screen as startActivity does and waits for the server's answer to its request. */
    protected static <T extends Activity> T open(Class<T> cls) {
        // setup() runs the steps from create to resume, so any request onCreate sends is already
        // under way when settle starts waiting.
        T activity = Robolectric.buildActivity(cls, new Intent(app(), cls)).setup().get();
        settle();
        return activity;
    }

    /** The screen that the given one started, opened in its turn. */
    protected static Activity follow(Activity from) throws ClassNotFoundException {
        // Taking the next started intent removes it from the queue, so a second call sees the
        // screen started after it.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        Activity activity = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        settle();
        return activity;
    }

    protected static Class<?> nextScreen(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Null when nothing was started; like follow, it consumes the intent.
        return next == null ? null : Class.forName(next.getComponent().getClassName());
    }

    /** Runs the main looper until no loading dialog shows, that is, until the server answered. */
    protected static void settle() {
        // At most 1000 rounds with a 10 ms sleep each, so at least ten seconds of waiting before
        // the test fails.
        for (int i = 0; i < 1000; i++) {
            // Runs the posted main-thread work, including Retrofit callbacks that arrived from the
            // network thread.
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Also returns at once when no dialog exists, or when the latest one is an
            // AlertDialog, e.g. an error message shown after the loading dialog.
            if (!(dialog instanceof ProgressDialog && dialog.isShowing())) {
                return;
            }
            try {
                // Real time passes, so the HTTP call on its background thread can finish.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("the server did not answer");
    }

    protected static void click(View view) {
        // performClick is true only when a click listener ran, so a view without one fails here.
        assertTrue(view.performClick());
        settle();
    }

    /** Picks a spinner row; the listener hears of it after the next frame. */
    protected static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        // Advances the paused clock by 50 ms so that the listener call posted for later runs
        // before settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        settle();
    }

    protected static List<String> items(Spinner spinner) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            // Each row must be a String; an adapter with another item type throws
            // ClassCastException.
            items.add((String) spinner.getItemAtPosition(i));
        }
        return items;
    }

    /** The message of the latest AlertDialog, or "" when none shows. */
    protected static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null || !dialog.isShowing() ? "" : shadowOf(dialog).getMessage().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static boolean shown(Activity activity, int id) {
        // Both INVISIBLE and GONE count as not shown.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Makes the camera answer ACTION_IMAGE_CAPTURE, as the device's camera app does. */
    protected static void installCamera() {
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // With this filter, an ACTION_IMAGE_CAPTURE intent resolves to an activity in the test's
        // package manager.
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(camera, filter);
    }

    /**
     * Stores a check of a Samsung Galaxy Watch 4 in the smartwatch promo at the server, with every
     * answer given, and keeps its id, code, grade and prices in the session as the check screen
     * does.
     */
    protected DataPhone newCheck(String answer) throws Exception {
        Map<String, RequestBody> p = new HashMap<>();
        // Key and value pairs: each even index holds a key and the next index its value; the same
        // answer goes to all four checks.
        String[] fields = {"user_id", "101", "imei", "356789012345678", "merk", "Samsung", "tipe", "Galaxy Watch 4",
                "id_pameran", "11", "id_harga", "501", "cek_fisik_1", answer, "cek_fisik_2", answer,
                "cek_fisik_3", answer, "cek_kelengkapan", answer};
        for (int i = 0; i < fields.length; i += 2) {
            // Each value is sent as a text/plain part, e.g. user_id as "101".
            p.put(fields[i], RequestBody.create(MediaType.parse("text/plain"), fields[i + 1]));
        }
        // execute() runs the call on the test thread, so no settle is needed; the returned data is
        // the check as the server stored it.
        DataPhone check = REST_Controller.CLIENT.postSmartWatch(p).execute().body().getData();
        Context c = app();
        prefs.set_pref_user_id(c, "101");
        prefs.set_pref_imei(c, "356789012345678");
        prefs.set_pref_id_pameran(c, "11");
        prefs.set_pref_id_price(c, "501");
        prefs.set_pref_nama_pameran(c, "Promo Smartwatch Desember");
        prefs.set_pref_nama_merk(c, "Samsung");
        prefs.set_pref_nama_type(c, "Galaxy Watch 4");
        // The empty-string concatenation turns the numeric values into text for the string
        // preferences.
        prefs.set_pref_id_cek(c, "" + check.getIdCek());
        prefs.set_pref_kode_trade_in(c, check.getKodeTradein());
        prefs.set_pref_grade(c, check.getGrade());
        prefs.set_pref_price(c, "" + check.getHargaApps());
        prefs.set_pref_subsidi(c, "" + check.getSubsidi());
        // True only when the answer is "1".
        prefs.set_pref_kelengkapan(c, answer.equals("1"));
        return check;
    }
}
