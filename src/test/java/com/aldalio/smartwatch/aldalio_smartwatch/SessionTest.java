/*
 * Checks that the session store keeps each value it is given and that one clearSession call
 * empties them all. It writes seventeen strings and four flags through the inherited prefs, reads
 * them back, clears, and reads them again.
 */
package com.aldalio.smartwatch.aldalio_smartwatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.aldalio.smartwatch.aldalio_smartwatch.storage.SharedPreferencesProvider;

import org.junit.Test;

import java.util.Arrays;

/**
 * The session values.
 */
public class SessionTest extends AppTestCase {

    @Test
    public void everyValueIsKeptUntilClearSessionResetsIt() {
        Context c = app();
        SharedPreferencesProvider p = prefs;
        p.set_pref_grade(c, "A");
        p.set_pref_new_phone(c, "903");
        p.set_pref_nama_pameran(c, "Promo");
        p.set_pref_nama_merk(c, "Samsung");
        p.set_pref_id_te(c, "7");
        p.set_pref_imei(c, "3567");
        p.set_pref_id_pameran(c, "11");
        p.set_pref_nama_type(c, "Watch");
        p.set_pref_kelengkapan(c, true);
        p.set_pref_fisik1(c, true);
        p.set_pref_fisik2(c, true);
        p.set_pref_fisik3(c, true);
        p.set_pref_kode_trade_in(c, "TI00001");
        p.set_pref_id_cek(c, "1");
        p.set_pref_nama_toko(c, "Toko");
        p.set_pref_alamat_toko(c, "Jl.");
        p.set_pref_user_id(c, "101");
        p.set_pref_user_name(c, "toko");
        p.set_pref_id_price(c, "501");
        p.set_pref_price(c, "1500000");
        p.set_pref_subsidi(c, "200000");
        String[] kept = {p.get_pref_grade(c), p.get_pref_new_phone(c), p.get_pref_nama_pameran(c), p.get_pref_nama_merk(c),
                p.get_pref_id_te(c), p.get_pref_imei(c), p.get_pref_id_pameran(c), p.get_pref_nama_type(c),
                p.get_pref_kode_trade_in(c), p.get_pref_id_cek(c), p.get_pref_nama_toko(c), p.get_pref_alamat_toko(c),
                p.get_pref_user_id(c), p.get_pref_user_name(c), p.get_pref_id_price(c), p.get_pref_price(c),
                p.get_pref_subsidi(c)};
        // Arrays.toString wraps the values in brackets and joins them with ", ", so the expected
        // text lists the seventeen values in this array's order; since every value is different, a
        // getter that read another key's value would break the match.
        assertEquals("[A, 903, Promo, Samsung, 7, 3567, 11, Watch, TI00001, 1, Toko, Jl., 101, toko, 501, 1500000, 200000]",
                Arrays.toString(kept));
        // All four flags were set true above, so this conjunction fails if any one of them is
        // lost.
        assertTrue(p.get_pref_kelengkapan(c) && p.get_pref_fisik1(c) && p.get_pref_fisik2(c) && p.get_pref_fisik3(c));

        p.clearSession(c);
        // String concatenation turns a null into the text "null", so comparing the sum with ""
        // shows that every getter gives an empty string after the clear, not null.
        String all = p.get_pref_grade(c) + p.get_pref_new_phone(c) + p.get_pref_nama_pameran(c) + p.get_pref_nama_merk(c)
                + p.get_pref_id_te(c) + p.get_pref_imei(c) + p.get_pref_id_pameran(c) + p.get_pref_nama_type(c)
                + p.get_pref_kode_trade_in(c) + p.get_pref_id_cek(c) + p.get_pref_nama_toko(c) + p.get_pref_alamat_toko(c)
                + p.get_pref_user_id(c) + p.get_pref_user_name(c) + p.get_pref_id_price(c) + p.get_pref_price(c)
                + p.get_pref_subsidi(c);
        assertEquals("", all);
        // After clearSession each flag must read false; the disjunction fails as soon as one is
        // still true.
        assertFalse(p.get_pref_kelengkapan(c) || p.get_pref_fisik1(c) || p.get_pref_fisik2(c) || p.get_pref_fisik3(c));
    }
}
