/*
 * Covers the photo steps of the flow, with fake answers to camera and picker requests. takePhoto
 * answers a capture request with a 64 by 48 thumbnail, as a camera app would.
 * answerAfterRecreation recreates the screen between request and answer, so the answer reaches a
 * new instance. Uploads are counted on the backend's record of the check. Picasso previews load
 * off the main thread, so assertPreviewed polls for them instead of settling once.
 */
package com.aldalio.smartwatch.aldalio_smartwatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.Spinner;

import com.aldalio.smartwatch.aldalio_smartwatch.ui.DataConfirmationActivity;
import com.aldalio.smartwatch.aldalio_smartwatch.ui.DataConfirmationBudsActivity;
import com.aldalio.smartwatch.aldalio_smartwatch.ui.DataValidationActivity;
import com.aldalio.smartwatch.aldalio_smartwatch.ui.FinalSmartWatchActivity;
import com.aldalio.smartwatch.aldalio_smartwatch.ui.InfoSmartWatchActivity;
import com.google.gson.JsonObject;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import javax.imageio.ImageIO;

/**
 * The device photos from the camera, the earbuds photos from the picker, and the
 * new phone with the checker and ID photos.
 */
public class PhotoTest extends AppTestCase {

    /** Taps the view, then answers the camera's request with a thumbnail, as the camera app does. */
    private static void takePhoto(Activity screen, int view, int resultCode) {
        click(screen.findViewById(view));
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.getAction());
        // The camera's small result arrives as a Bitmap in the "data" extra, not as a file.
        Intent result = new Intent().putExtra("data", Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        shadowOf(screen).receiveResult(request, resultCode, result);
        // settle lets the screen finish handling the result before the caller looks at the tile or
        // taps again.
        settle();
    }

    /** Taps the view, lets the system recreate the screen while the camera is open, then answers. */
    private static Activity answerAfterRecreation(ActivityController<? extends Activity> screen, int view, Intent result) {
        click(screen.get().findViewById(view));
        Intent request = shadowOf(screen.get()).getNextStartedActivityForResult().intent;
        // The request was sent by the old instance and the result goes to the new one, so the
        // screen has to keep track of which tile asked across its own recreation.
        screen.recreate();
        shadowOf(screen.get()).receiveResult(request, Activity.RESULT_OK, result);
        settle();
        return screen.get();
    }

    /** Waits for Picasso to put the 300 by 300 preview into the tile. */
    private static void assertPreviewed(ImageView tile) throws Exception {
        // Each pass moves the main looper 100 ms of virtual time and sleeps 10 ms of real time for
        // Picasso's worker. Fifty passes give up after about 5 s of virtual time, and the
        // assertion below then fails with the width actually found.
        for (int i = 0; i < 50 && !(tile.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) tile.getDrawable()).getBitmap().getWidth() == 300); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        // The picked images are 400 by 300, so a width of 300 shows the resized preview and not
        // the raw picture.
        assertEquals(300, ((BitmapDrawable) tile.getDrawable()).getBitmap().getWidth());
    }

    private static int photoCount(String idCek) {
        JsonObject check = backend.check(idCek);
        // A check with no uploads may have no "photos" object at all, which counts as 0.
        return check.has("photos") ? check.getAsJsonObject("photos").size() : 0;
    }

    /**
     * Three photos are not enough, and the error dialog holds the screen back. With the fourth
     * photo the screen moves on and the backend holds four photos, the front one under a positive
     * id.
     */
    @Test
    public void fourCameraPhotosAreUploadedWithTheCheck() throws Exception {
        installCamera();
        String idCek = "" + newCheck("1").getIdCek();
        Activity screen = open(DataConfirmationActivity.class);
        takePhoto(screen, R.id.ivFront, Activity.RESULT_OK);
        takePhoto(screen, R.id.ivBack, Activity.RESULT_OK);
        takePhoto(screen, R.id.ivSide, Activity.RESULT_OK);
        click(screen.findViewById(R.id.btActionLanjut));
        assertEquals("Foto harus diisi", dialogMessage());

        takePhoto(screen, R.id.ivCharger, Activity.RESULT_OK);
        assertTrue(((ImageView) screen.findViewById(R.id.ivCharger)).getDrawable() instanceof BitmapDrawable);
        click(screen.findViewById(R.id.btActionLanjut));

        assertEquals(DataValidationActivity.class, nextScreen(screen));
        assertEquals(4, photoCount(idCek));
        assertTrue(backend.check(idCek).getAsJsonObject("photos").get("foto_depan").getAsInt() > 0);
    }

    /**
     * A cancelled capture raises an error toast and puts the front tile, taken before, back to its
     * placeholder. The next button therefore asks for photos again.
     */
    @Test
    public void cancelledCaptureResetsAllFourPhotosWhichMustBeTakenAgain() throws Exception {
        installCamera();
        Activity screen = open(DataConfirmationActivity.class);
        takePhoto(screen, R.id.ivFront, Activity.RESULT_OK);
        takePhoto(screen, R.id.ivBack, Activity.RESULT_CANCELED);

        assertEquals("Terjadi Kesalahan", ShadowToast.getTextOfLatestToast());
        int front = shadowOf(((ImageView) screen.findViewById(R.id.ivFront)).getDrawable()).getCreatedFromResId();
        assertEquals(R.drawable.ic_camera_front_smartwatch, front);
        click(screen.findViewById(R.id.btActionLanjut));
        assertEquals("Foto harus diisi", dialogMessage());
    }

    /**
     * The same flow runs on two screens: the side tile of the device photos and the ID tile of the
     * validation screen.
     */
    @Test
    public void aCameraPhotoThatReturnsAfterTheScreenWasRecreatedLandsInItsSlot() throws Exception {
        installCamera();
        Intent thumbnail = new Intent().putExtra("data", Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        Activity screen = answerAfterRecreation(Robolectric.buildActivity(DataConfirmationActivity.class).setup(), R.id.ivSide, thumbnail);
        assertTrue(((ImageView) screen.findViewById(R.id.ivSide)).getDrawable() instanceof BitmapDrawable);

        screen = answerAfterRecreation(Robolectric.buildActivity(DataValidationActivity.class).setup(), R.id.ivIdentitas, thumbnail);
        assertTrue(((ImageView) screen.findViewById(R.id.ivIdentitas)).getDrawable() instanceof BitmapDrawable);
    }

    /**
     * The earbuds promo sends the result screen to the earbuds photo screen. The check id is read
     * there, because the earbuds screen uploads under it. PicassoProvider is set up first so that
     * Picasso has a context.
     */
    @Test
    public void fourPickedEarbudsPhotosArePreviewedAndUploaded() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        newCheck("1");
        prefs.set_pref_nama_pameran(app(), "Promo Earbuds Akhir Tahun");
        Activity info = open(InfoSmartWatchActivity.class);
        String idCek = prefs.get_pref_id_cek(info);
        click(info.findViewById(R.id.btLanjut));
        assertEquals(DataConfirmationBudsActivity.class, nextScreen(info));

        // A separate controller is built so that answerAfterRecreation can recreate it.
        ActivityController<DataConfirmationBudsActivity> buds = Robolectric.buildActivity(DataConfirmationBudsActivity.class).setup();
        File picked = new File(buds.get().getCacheDir(), "picked.jpg");
        ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "jpg", picked);
        Intent pick = new Intent().setData(Uri.fromFile(picked));
        Activity screen = answerAfterRecreation(buds, R.id.ivFrontBuds, pick);
        // The other three tiles are asked through a chooser, and each is answered with the same
        // picked file.
        for (int view : new int[]{R.id.ivBackBuds, R.id.ivSideBuds, R.id.ivChargerBuds}) {
            click(screen.findViewById(view));
            Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, pick);
        }
        assertPreviewed(screen.findViewById(R.id.ivFrontBuds));
        assertPreviewed(screen.findViewById(R.id.ivChargerBuds));

        // Four picked photos let the screen move on, and all four appear on the backend.
        click(screen.findViewById(R.id.btActionLanjut));
        assertEquals(DataValidationActivity.class, nextScreen(screen));
        assertEquals(4, photoCount(idCek));
    }

    /**
     * The phone list starts with its prompt, and the next button refuses it. Row 3 ("iPhone 15")
     * is stored as id "903". A cancelled checker photo still leaves the photos missing. After both
     * photos succeed, the check records the new phone and two photos, and the summary opens.
     */
    @Test
    public void newPhoneAndBothPhotosAreUploadedThenTheSummaryOpens() throws Exception {
        installCamera();
        String idCek = "" + newCheck("1").getIdCek();
        Activity screen = open(DataValidationActivity.class);
        Spinner phones = screen.findViewById(R.id.spJenisHpNew);
        assertEquals(Arrays.asList("Jenis Hp Baru", "Samsung Galaxy S24", "Samsung Galaxy A55", "iPhone 15"), items(phones));
        click(screen.findViewById(R.id.btActionLanjut));
        assertEquals("Mohon pilih Jenis Hp Baru", dialogMessage());

        select(phones, 3);
        assertEquals("903", prefs.get_pref_new_phone(screen));
        takePhoto(screen, R.id.ivChecker, Activity.RESULT_CANCELED);
        click(screen.findViewById(R.id.btActionLanjut));
        assertEquals("Foto harus diisi", dialogMessage());

        takePhoto(screen, R.id.ivChecker, Activity.RESULT_OK);
        takePhoto(screen, R.id.ivIdentitas, Activity.RESULT_OK);
        click(screen.findViewById(R.id.btActionLanjut));
        assertEquals(FinalSmartWatchActivity.class, nextScreen(screen));
        assertEquals("903", backend.check(idCek).get("id_newhp").getAsString());
        assertEquals(2, photoCount(idCek));
    }

    /**
     * Selesai finishes the validation screen and starts no other screen.
     */
    @Test
    public void selesaiClosesTheValidationScreen() throws Exception {
        Activity screen = open(DataValidationActivity.class);
        click(screen.findViewById(R.id.btActionSelesai));
        assertTrue(screen.isFinishing());
        assertNull(nextScreen(screen));
    }
}
