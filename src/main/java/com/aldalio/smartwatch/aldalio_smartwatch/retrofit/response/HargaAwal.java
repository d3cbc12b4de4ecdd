/*
 * Gson fills this price row from JSON; every price and subsidy arrives as text, so a caller must
 * parse it before any arithmetic, and a key missing from the answer leaves its field null.
 */
package com.aldalio.smartwatch.aldalio_smartwatch.retrofit.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * The price row of one brand and type in a promo: the price of each grade and the subsidies.
 */
@Data
public class HargaAwal {

    /**
     * Id of this price row; a check posts it back under the same key, id_harga, and the session
     * keeps it as the price id.
     */
    @SerializedName("id_harga")
    @Expose
    String id_harga;

    /**
     * One price for each grade, a to d.
     */
    @SerializedName("grade_a")
    @Expose
    String grade_a;

    @SerializedName("grade_b")
    @Expose
    String grade_b;

    @SerializedName("grade_c")
    @Expose
    String grade_c;

    @SerializedName("grade_d")
    @Expose
    String grade_d;

    /**
     * Subsidy amounts keyed s and a to e; the keys ending in bm form a second set with the same
     * six letters.
     */
    @SerializedName("subsidi_s")
    @Expose
    String subsidi_s;

    @SerializedName("subsidi_a")
    @Expose
    String subsidi_a;

    @SerializedName("subsidi_b")
    @Expose
    String subsidi_b;

    @SerializedName("subsidi_c")
    @Expose
    String subsidi_c;

    @SerializedName("subsidi_d")
    @Expose
    String subsidi_d;

    @SerializedName("subsidi_e")
    @Expose
    String subsidi_e;

    @SerializedName("subsidi_sbm")
    @Expose
    String subsidi_sbm;

    @SerializedName("subsidi_abm")
    @Expose
    String subsidi_abm;

    @SerializedName("subsidi_bbm")
    @Expose
    String subsidi_bbm;

    @SerializedName("subsidi_cbm")
    @Expose
    String subsidi_cbm;

    @SerializedName("subsidi_dbm")
    @Expose
    String subsidi_dbm;

    @SerializedName("subsidi_ebm")
    @Expose
    String subsidi_ebm;

    /**
     * Boolean, not boolean, so that Lombok names the getter getSubsidi().
     */
    @SerializedName("subsidi")
    @Expose
    Boolean subsidi;

    @SerializedName("kuota_warning")
    @Expose
    String kuota_warning;
}
