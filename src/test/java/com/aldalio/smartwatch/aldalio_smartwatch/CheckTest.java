/*
 * Walks through the check screens and the result screen. Each test seeds preferences, opens a
 * screen and taps through it, then reads back what was stored in preferences, what the backend
 * recorded and which screen would start next. The promo name alone decides between the smartwatch
 * buttons and the earbuds buttons.
 */
package com.aldalio.smartwatch.aldalio_smartwatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.aldalio.smartwatch.aldalio_smartwatch.ui.CheckFisik1Activity;
import com.aldalio.smartwatch.aldalio_smartwatch.ui.CheckFisik2Activity;
import com.aldalio.smartwatch.aldalio_smartwatch.ui.DataConfirmationActivity;
import com.aldalio.smartwatch.aldalio_smartwatch.ui.InfoSmartWatchActivity;

import org.junit.Test;

/**
 * The physical checks, then the server's grade and price.
 */
public class CheckTest extends AppTestCase {

    /**
     * The three physical screens take Yes, No, Yes and store false, true, false, so their answers
     * are stored inverted. The fourth screen, known by its smartwatch title, stores its Yes as
     * true and leads on to the result screen.
     */
    @Test
    public void smartwatchAnswersAreStoredInverseAndEndInTheCheckResult() throws Exception {
        prefs.set_pref_nama_pameran(app(), "Promo Smartwatch Desember");
        Activity screen = open(CheckFisik1Activity.class);
        assertTrue(shown(screen, R.id.llBtnSmartwatch));
        assertFalse(shown(screen, R.id.llBtnEarBuds));
        click(screen.findViewById(R.id.btActionYes));
        // follow moves to the screen that the last tap started, so screen always holds the current
        // step.
        screen = follow(screen);
        click(screen.findViewById(R.id.btActionNo));
        screen = follow(screen);
        click(screen.findViewById(R.id.btActionYes));
        screen = follow(screen);
        assertTrue(shown(screen, R.id.llTvTitleSmartWacth));
        click(screen.findViewById(R.id.btActionYes));

        assertFalse(prefs.get_pref_fisik1(screen));
        assertTrue(prefs.get_pref_fisik2(screen));
        assertFalse(prefs.get_pref_fisik3(screen));
        assertTrue(prefs.get_pref_kelengkapan(screen));
        assertEquals(InfoSmartWatchActivity.class, nextScreen(screen));
    }

    /**
     * For earbuds a Yes on the first screen is stored as true, the reverse of the smartwatch set,
     * and it opens the second check screen.
     */
    @Test
    public void earbudsShowTheirOwnSetWhereYesMeansGood() throws Exception {
        prefs.set_pref_nama_pameran(app(), "Promo Earbuds Akhir Tahun");
        Activity screen = open(CheckFisik1Activity.class);
        assertTrue(shown(screen, R.id.llBtnEarBuds));
        assertFalse(shown(screen, R.id.llBtnSmartwatch));
        assertFalse(shown(screen, R.id.llTvTitleSmartWacth));

        click(screen.findViewById(R.id.btEarBudsActionYes));
        assertTrue(prefs.get_pref_fisik1(screen));
        assertEquals(CheckFisik2Activity.class, nextScreen(screen));
    }

    /**
     * All four answers get the same value, so true gives a device that is good on every point and
     * false one that is bad on every point. The other values are the identity, promo, brand, type
     * and price row that the result screen works from.
     */
    private Activity checkResult(boolean good) {
        prefs.set_pref_user_id(app(), "101");
        prefs.set_pref_imei(app(), "356789012345678");
        prefs.set_pref_id_pameran(app(), "11");
        prefs.set_pref_nama_merk(app(), "Samsung");
        prefs.set_pref_nama_type(app(), "Galaxy Watch 4");
        prefs.set_pref_id_price(app(), "501");
        prefs.set_pref_fisik1(app(), good);
        prefs.set_pref_fisik2(app(), good);
        prefs.set_pref_fisik3(app(), good);
        prefs.set_pref_kelengkapan(app(), good);
        return open(InfoSmartWatchActivity.class);
    }

    /**
     * With every answer good the grade is A. The 1.300.000 shown plus the 200.000 subsidy gives
     * the 1.500.000 total that PickupTest reads on the summary. The check is stored on the backend
     * under the id kept in preferences.
     */
    @Test
    public void allGoodShowsGradePriceLessSubsidyAndStoresTheCheck() throws Exception {
        Activity screen = checkResult(true);
        assertEquals("Grade A", text(screen, R.id.tvGradeSw));
        assertEquals("Rp 1.300.000", text(screen, R.id.tvHargaEstimasiSw));
        assertEquals("Subsidi Rp 200.000", text(screen, R.id.tvHargaSubsidi));
        assertTrue(shown(screen, R.id.tvHargaSubsidi));
        String idCek = prefs.get_pref_id_cek(screen);
        assertEquals("356789012345678", backend.check(idCek).get("imei").getAsString());
        // The trade-in code that the backend gave the check must be copied into preferences, where
        // later screens read it.
        assertEquals(backend.check(idCek).get("kode_tradein").getAsString(), prefs.get_pref_kode_trade_in(screen));
        assertEquals("A", prefs.get_pref_grade(screen));

        click(screen.findViewById(R.id.btLanjut));
        assertEquals(DataConfirmationActivity.class, nextScreen(screen));
    }

    /**
     * A reject hides the grade and the subsidy, shows the customer contact text and relabels the
     * next button, which then only finishes the screen.
     */
    @Test
    public void rejectTurnsTheButtonIntoTutupWhichCloses() throws Exception {
        Activity screen = checkResult(false);
        assertEquals("TUTUP", text(screen, R.id.btLanjut));
        assertTrue(shown(screen, R.id.tvHubCust));
        assertFalse(shown(screen, R.id.tvGradeSw));
        assertFalse(shown(screen, R.id.tvHargaSubsidi));
        assertEquals("Reject", prefs.get_pref_grade(screen));

        click(screen.findViewById(R.id.btLanjut));
        assertTrue(screen.isFinishing());
    }

    /**
     * Price row 999 is refused. Although newCheck has already put a check in place, the button
     * closes the screen and starts no further one.
     */
    @Test
    public void refusedCheckClosesInsteadOfGoingOnWithAnEarlierCheck() throws Exception {
        newCheck("1");
        prefs.set_pref_id_price(app(), "999");
        Activity screen = open(InfoSmartWatchActivity.class);
        assertEquals("Harga tidak ditemukan", dialogMessage());

        click(screen.findViewById(R.id.btLanjut));
        assertTrue(screen.isFinishing());
        assertNull(nextScreen(screen));
    }
}
