/*
 * Covers the selection screens at the start of the flow: promo, brand and type, the price estimate
 * and the serial number. Each stores its choice in preferences and then opens the next screen. A
 * choice left at the prompt row brings up a dialog and opens no next screen. The only exception
 * shown is the earbuds promo, which skips the brand and type choice.
 */
package com.aldalio.smartwatch.aldalio_smartwatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Spinner;

import com.aldalio.smartwatch.aldalio_smartwatch.ui.CheckFisik1Activity;
import com.aldalio.smartwatch.aldalio_smartwatch.ui.ChooseSmartwatchTypeActivity;
import com.aldalio.smartwatch.aldalio_smartwatch.ui.EstimationPriceActivity;
import com.aldalio.smartwatch.aldalio_smartwatch.ui.EstimationPriceBudsActivity;
import com.aldalio.smartwatch.aldalio_smartwatch.ui.FindPromoActivity;
import com.aldalio.smartwatch.aldalio_smartwatch.ui.SerialNumberActivity;

import org.junit.Test;

import java.util.Arrays;

/**
 * The promo, brand and type, the price estimate and the serial number.
 */
public class SelectionTest extends AppTestCase {

    /**
     * The promo list is fetched for the id set just before. Row 2 is stored as id "12" together
     * with its name, and the next button then opens the brand and type screen.
     */
    @Test
    public void promoChoiceIsStoredAndOpensBrandAndType() throws Exception {
        prefs.set_pref_id_te(app(), "7");
        Activity screen = open(FindPromoActivity.class);
        Spinner promos = screen.findViewById(R.id.spCustom);
        assertEquals(Arrays.asList("Pilih Promo..", "Promo Smartwatch Desember", "Promo Earbuds Akhir Tahun"), items(promos));

        click(screen.findViewById(R.id.btOk));
        assertEquals("Mohon pilih promo", dialogMessage());
        assertNull(nextScreen(screen));

        select(promos, 2);
        click(screen.findViewById(R.id.btOk));
        assertEquals("12", prefs.get_pref_id_pameran(screen));
        assertEquals("Promo Earbuds Akhir Tahun", prefs.get_pref_nama_pameran(screen));
        assertEquals(ChooseSmartwatchTypeActivity.class, nextScreen(screen));
    }

    /**
     * Choosing a brand replaces the type list instead of appending to it: Apple gives one type,
     * then Samsung gives two. The brand and the chosen type name are stored before the price
     * estimate opens.
     */
    @Test
    public void brandChoiceLoadsItsTypesAndBothAreStored() throws Exception {
        prefs.set_pref_id_pameran(app(), "11");
        prefs.set_pref_nama_pameran(app(), "Promo Smartwatch Desember");
        Activity screen = open(ChooseSmartwatchTypeActivity.class);
        Spinner brands = screen.findViewById(R.id.spMerek);
        Spinner types = screen.findViewById(R.id.spTipe);
        assertEquals(Arrays.asList("Pilih Merek..", "Samsung", "Apple"), items(brands));

        click(screen.findViewById(R.id.btLanjut));
        assertEquals("Mohon pilih merek/tipe smartwatch", dialogMessage());

        select(brands, 2);
        assertEquals(Arrays.asList("Pilih Tipe..", "Watch SE"), items(types));
        select(brands, 1);
        assertEquals(Arrays.asList("Pilih Tipe..", "Galaxy Watch 4", "Galaxy Watch 5"), items(types));
        select(types, 2);
        click(screen.findViewById(R.id.btLanjut));

        assertEquals("Samsung", prefs.get_pref_nama_merk(screen));
        assertEquals("Galaxy Watch 5", prefs.get_pref_nama_type(screen));
        assertEquals(EstimationPriceActivity.class, nextScreen(screen));
    }

    /**
     * With the earbuds promo the button goes on to the earbuds estimate even though no brand or
     * type was picked.
     */
    @Test
    public void earbudsPromoWithoutAChoiceOpensTheEarbudsEstimate() throws Exception {
        prefs.set_pref_id_pameran(app(), "12");
        prefs.set_pref_nama_pameran(app(), "Promo Earbuds Akhir Tahun");
        Activity screen = open(ChooseSmartwatchTypeActivity.class);
        click(screen.findViewById(R.id.btLanjut));
        assertEquals(EstimationPriceBudsActivity.class, nextScreen(screen));
    }

    /**
     * Seeds the promo, brand and type that the estimate screen reads.
     */
    private Activity estimate(String type) {
        prefs.set_pref_id_pameran(app(), "11");
        prefs.set_pref_nama_merk(app(), "Samsung");
        prefs.set_pref_nama_type(app(), type);
        return open(EstimationPriceActivity.class);
    }

    /**
     * The estimate shows the lowest and highest price of the type's rows, the highest subsidy and
     * a warning about how much subsidy quota is left. It stores price row "501", the same row that
     * CheckTest prices at 1.300.000 with a 200.000 subsidy.
     */
    @Test
    public void estimateShowsTheRowsRangeHighestSubsidyAndQuotaWarning() throws Exception {
        Activity screen = estimate("Galaxy Watch 4");
        assertEquals("Rp 600.000 - 1.500.000", text(screen, R.id.tvHargaEstimasi));
        assertEquals("Up to Rp 250.000", text(screen, R.id.tvEstimasiSubsi));
        assertTrue(shown(screen, R.id.tvEstimasiSubsi));
        assertEquals("Kuota subsidi tinggal 5 unit", text(screen, R.id.tvSubsidiTerbatas));
        assertTrue(shown(screen, R.id.tvSubsidiTerbatas));
        assertEquals("501", prefs.get_pref_id_price(screen));

        click(screen.findViewById(R.id.btActionYes));
        assertEquals(SerialNumberActivity.class, nextScreen(screen));
    }

    /**
     * A type with no subsidy hides the subsidy value, its label and the quota warning. No goes
     * back to the brand and type screen.
     */
    @Test
    public void estimateWithoutSubsidyHidesItAndNoGoesBack() throws Exception {
        Activity screen = estimate("Galaxy Watch 5");
        assertEquals("Rp 1.000.000 - 2.100.000", text(screen, R.id.tvHargaEstimasi));
        assertFalse(shown(screen, R.id.tvEstimasiSubsi));
        assertFalse(shown(screen, R.id.tvsubsiditext));
        assertFalse(shown(screen, R.id.tvSubsidiTerbatas));

        click(screen.findViewById(R.id.btActionNo));
        assertEquals(ChooseSmartwatchTypeActivity.class, nextScreen(screen));
    }

    /**
     * An empty field is refused. A filled one is stored as the IMEI and starts the first check
     * screen, and the serial number screen finishes itself.
     */
    @Test
    public void serialNumberIsStoredAndStartsTheChecks() throws Exception {
        Activity screen = open(SerialNumberActivity.class);
        click(screen.findViewById(R.id.btLanjut));
        assertEquals("Mohon isi nomor seri / IMEI", dialogMessage());
        assertNull(nextScreen(screen));

        ((EditText) screen.findViewById(R.id.etSerialNumber)).setText("356789012345678");
        click(screen.findViewById(R.id.btLanjut));
        assertEquals("356789012345678", prefs.get_pref_imei(screen));
        assertEquals(CheckFisik1Activity.class, nextScreen(screen));
        assertTrue(screen.isFinishing());
    }
}
