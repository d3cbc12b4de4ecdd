/*
 * Runs the app's launcher screen under Robolectric and reports what it shows, both as a text dump
 * of the visible views and as a PNG, then optionally does the same for the screen a sign-in leads
 * to. The backend field is created in the class setup and shut down in the teardown. After the
 * login click, settle() has to run before the next started activity is read, because the login
 * answer comes back from the HTTP server.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import stubs.TradeInBackend;

/**
 * Starts the app as Android does, under Robolectric, against the backend stand-in in stubs/:
 * launches the manifest's MAIN/LAUNCHER activity through the app's Application, prints what the
 * screen shows and saves it as target/start-screen.png. With -Dusername and -Dpassword it signs
 * in on that screen and prints the screen that opens. See the README for the command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    private static TradeInBackend backend;

    /** Before the Application is created, so that REST_Controller.setUp() reads the stand-in's URL. */
    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new TradeInBackend();
        System.setProperty("api.url", backend.start());
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity screen = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        show(screen);
        screenshot(screen, "target/start-screen.png");

        String username = System.getProperty("username");
        // Without -Dusername the run stops after the first screen. When only the username is
        // given, the password is an empty string.
        if (username != null) {
            ((EditText) screen.findViewById(find(screen, "etUsername"))).setText(username);
            ((EditText) screen.findViewById(find(screen, "etPassword"))).setText(System.getProperty("password", ""));
            screen.findViewById(find(screen, "btLogin")).performClick();
            settle();
            Intent next = shadowOf(screen).getNextStartedActivity();
            // If no activity was started, the sign-in did not move on, so the text of the dialog
            // the screen left up is printed instead, for example the server's message on a failed
            // login.
            if (next == null) {
                System.out.println("Dialog: " + dialogText());
            } else {
                Activity opened = open(next);
                settle();
                show(opened);
                screenshot(opened, "target/next-screen.png");
            }
        }
    }

    private static int find(Activity activity, String id) {
        // Ids are looked up by name in the app's package at run time; a name that is not defined
        // gives 0.
        return activity.getResources().getIdentifier(id, "id", activity.getPackageName());
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // visible() attaches the window so the decor view is laid out and has a size to draw into
        // for the screenshot.
        return Robolectric.buildActivity(cls, intent).setup().visible().get();
    }

    /** Runs the main looper until the loading dialog has gone, when the server has answered (10 s at most). */
    private static void settle() throws InterruptedException {
        // A thousand rounds with a 10 ms sleep give the ten seconds. The loop also ends at once
        // when no dialog was ever shown, since null is not a ProgressDialog. When time runs out it
        // simply returns with the dialog still up.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (!(dialog instanceof ProgressDialog && dialog.isShowing())) {
                return;
            }
            Thread.sleep(10);
        }
    }

    /**
     * Gives an empty string when no dialog was shown, when the latest one is closed, or when it
     * has no view with the standard message id.
     */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return "";
        }
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    private static void show(Activity activity) {
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        // Invisible and gone views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Order matters here: EditText and Button are TextViews and Spinner is a ViewGroup, so
        // each is tested before its parent class. A spinner lists every item, not only the
        // selected one. Children keep the same indent, so the dump is flat.
        if (view instanceof Spinner) {
            Spinner spinner = (Spinner) view;
            for (int i = 0; i < spinner.getCount(); i++) {
                System.out.println(indent + "[spinner] " + spinner.getItemAtPosition(i));
            }
        } else if (view instanceof EditText) {
            System.out.println(indent + "[field] " + ((EditText) view).getText());
        } else if (view instanceof Button) {
            System.out.println(indent + "[button] " + ((Button) view).getText());
        } else if (view instanceof TextView) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    private static void screenshot(Activity activity, String file) {
        try {
            View root = activity.getWindow().getDecorView();
            // The xhdpi qualifier means 2 pixels per dp, so the 360 by 640 dp screen is 720 by
            // 1280 pixels. A view that was never laid out has a width or height of 0, which
            // createBitmap rejects and the catch below reports.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + file);
        } catch (Throwable e) {
            System.out.println("No screenshot (native graphics did not load): " + e);
        }
    }
}
