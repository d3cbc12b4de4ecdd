/*
 * Covers the summary screen and the pickup request it sends, checking what is shown and what the
 * backend records.
 */
package com.aldalio.smartwatch.aldalio_smartwatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.aldalio.smartwatch.aldalio_smartwatch.retrofit.request.DataPhone;
import com.aldalio.smartwatch.aldalio_smartwatch.ui.FinalSmartWatchActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The summary and the pickup request.
 */
public class PickupTest extends AppTestCase {

    /**
     * The summary shows the stored check. The grand total of 1.500.000 is the 1.300.000 price plus
     * the 200.000 subsidy. The first tap only shows a sign-out warning and records no pickup.
     * Closing the warning sends the request, and the backend stores "101" as its pickup. The
     * screen stays open until the success dialog is closed.
     */
    @Test
    public void summaryWarnsThenRequestsThePickupAndCloses() throws Exception {
        DataPhone check = newCheck("1");
        Activity screen = open(FinalSmartWatchActivity.class);
        assertEquals("Samsung", text(screen, R.id.tvMerkSw));
        assertEquals("Samsung Watch", text(screen, R.id.tvMerkSw2));
        assertEquals("Galaxy Watch 4", text(screen, R.id.tvTipeSw));
        assertEquals("A", text(screen, R.id.tvGradeSw));
        assertEquals("Ada", text(screen, R.id.tvKelengkapan));
        assertEquals("KODE " + check.getKodeTradein(), text(screen, R.id.tvKode));
        assertEquals("Subsidi Rp 200.000", text(screen, R.id.tvHargaSubsidi));
        assertEquals("Harga Smartwatch\nRp 1.300.000", text(screen, R.id.tvPrice));
        assertEquals("Rp 1.500.000", text(screen, R.id.tvGrandTotal));

        click(screen.findViewById(R.id.btLanjut));
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) warning.findViewById(R.id.tvFungsiDialog)).getText().toString().contains("Sign Out"));
        assertNull(backend.check("" + check.getIdCek()).get("pickup"));

        click(warning.findViewById(R.id.btDialogClose));
        Dialog success = ShadowDialog.getLatestDialog();
        assertEquals("Request pickup " + check.getKodeTradein() + " berhasil dikirim",
                ((TextView) success.findViewById(R.id.tvDialogMessage)).getText().toString());
        assertEquals("101", backend.check("" + check.getIdCek()).get("pickup").getAsString());
        assertFalse(screen.isFinishing());

        click(success.findViewById(R.id.btDialogClose));
        assertTrue(screen.isFinishing());
    }

    /**
     * With the earbuds promo one tap sends the pickup at once, with no warning step.
     */
    @Test
    public void earbudsPromoRequestsWithoutTheWarning() throws Exception {
        DataPhone check = newCheck("1");
        prefs.set_pref_nama_pameran(app(), "Promo Earbuds Akhir Tahun");
        Activity screen = open(FinalSmartWatchActivity.class);
        click(screen.findViewById(R.id.btLanjut));
        assertEquals("101", backend.check("" + check.getIdCek()).get("pickup").getAsString());
    }

    /**
     * A subsidy of "0" hides both the subsidy line and the total line. The grand total still reads
     * 1.500.000.
     */
    @Test
    public void zeroSubsidyShowsThePriceAlone() throws Exception {
        newCheck("1");
        prefs.set_pref_subsidi(app(), "0");
        Activity screen = open(FinalSmartWatchActivity.class);
        assertFalse(shown(screen, R.id.tvHargaSubsidi));
        assertFalse(shown(screen, R.id.tvTotal));
        assertEquals("Rp 1.500.000", text(screen, R.id.tvGrandTotal));
    }
}
