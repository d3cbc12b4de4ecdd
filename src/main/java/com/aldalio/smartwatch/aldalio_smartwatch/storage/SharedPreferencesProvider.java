/*
 * Keeps a fixed set of named string and boolean values in the default SharedPreferences of
 * whichever Context is passed in, so they outlive the activity or process that wrote them. Each
 * value has a setter that writes and commits it at once and a getter that reads it back, returning
 * "" or false when nothing is stored. The object holds no values itself: every call goes back to
 * storage, so all callers in the app share the same data. getInstance hands out one shared object,
 * and clearSession writes every value handled here back to its default.
 */
package com.aldalio.smartwatch.aldalio_smartwatch.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharedPreferencesProvider {
    /**
     * Created eagerly when the class loads. The public constructor still allows other instances,
     * but they behave the same, because the data lives in storage and not in the object.
     */
    private static SharedPreferencesProvider instance = new SharedPreferencesProvider();
    /**
     * Each setter replaces this with a fresh editor from the preferences it has just looked up, so
     * it only ever holds the most recent one and carries nothing from one call to the next.
     */
    SharedPreferences.Editor editor;
    private static SharedPreferences preferences;

    /**
     * These strings are the keys actually written to storage. Changing one leaves values saved
     * under the old key unreachable, so the matching getter returns its default until the value is
     * written again.
     */
    private final String pref_new_phone = "pref_new_phone";
    private final String pref_nama_pameran = "pref_nama_pameran";
    private final String pref_nama_merk = "pref_nama_merk";
    private final String pref_id_te = "pref_id_te";
    private final String pref_imei = "pref_imei";
    private final String pref_id_pameran = "pref_id_pameran";
    private final String pref_nama_type = "pref_nama_type";
    private final String pref_camera = "pref_camera";
    private final String pref_kode_trade_in = "pref_kode_trade_in";
    private final String pref_id_cek = "pref_id_cek";
    private final String pref_nama_toko = "pref_nama_toko";
    private final String pref_alamat_toko = "pref_alamat_toko";
    private final String pref_user_id = "pref_user_id";
    private final String pref_user_name = "pref_user_name";
    private final String pref_id_price = "pref_id_price";
    private final String pref_price = "pref_price";
    private final String pref_subsidi = "pref_subsidi";
    private final String pref_fisik1 = "pref_fisik1";
    private final String pref_fisik2 = "pref_fisik2";
    private final String pref_fisik3 = "pref_fisik3";
    /**
     * The stored key strings for this and the next field begin with "get_", unlike the field
     * names. Anything else that reads these entries must use these exact strings.
     */
    private final String pref_kelengkapan = "get_pref_kelengkapan";
    private final String pref_grade = "get_pref_grade";

    /**
     * Every setter follows this pattern. It looks up the default preferences for the context,
     * opens an editor, puts one value and calls commit(), which writes to disk on the calling
     * thread before returning. The boolean that commit() returns is ignored.
     */
    public void set_pref_grade(Context context, String value) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(pref_grade, value);
        editor.commit();
    }

    /**
     * Every string getter returns "" when the key was never written or was reset by clearSession,
     * so an empty result can mean either case.
     */
    public String get_pref_grade(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(pref_grade, "");
    }

    public void set_pref_new_phone(Context context, String value) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(pref_new_phone, value);
        editor.commit();
    }

    public String get_pref_new_phone(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(pref_new_phone, "");
    }

    public void set_pref_nama_pameran(Context context, String value) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(pref_nama_pameran, value);
        editor.commit();
    }

    public String get_pref_nama_pameran(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(pref_nama_pameran, "");
    }

    public void set_pref_nama_merk(Context context, String value) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(pref_nama_merk, value);
        editor.commit();
    }

    public String get_pref_nama_merk(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(pref_nama_merk, "");
    }

    public void set_pref_id_te(Context context, String value) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(pref_id_te, value);
        editor.commit();
    }

    public String get_pref_id_te(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(pref_id_te, "");
    }


    public void set_pref_imei(Context context, String value) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(pref_imei, value);
        editor.commit();
    }

    public String get_pref_imei(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(pref_imei, "");
    }

    public void set_pref_id_pameran(Context context, String value) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(pref_id_pameran, value);
        editor.commit();
    }

    public String get_pref_id_pameran(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(pref_id_pameran, "");
    }

    public void set_pref_nama_type(Context context, String value) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(pref_nama_type, value);
        editor.commit();
    }

    public String get_pref_nama_type(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(pref_nama_type, "");
    }


    /**
     * Boolean entries are stored with putBoolean. Reading one of these keys as a string, or a
     * string key as a boolean, would fail with a ClassCastException from SharedPreferences.
     */
    public void set_pref_kelengkapan(Context context, boolean value) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(pref_kelengkapan, value);
        editor.commit();
    }

    /**
     * Returns false both when the flag was never set and when it was explicitly set to false.
     */
    public boolean get_pref_kelengkapan(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(pref_kelengkapan, false);
    }


    /**
     * This setter is placed away from its getter, get_pref_fisik1, further down, but both use the
     * same key.
     */
    public void set_pref_fisik1(Context context, boolean value) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(pref_fisik1, value);
        editor.commit();
    }

    public void set_pref_kode_trade_in(Context context, String value) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(pref_kode_trade_in, value);
        editor.commit();
    }

    public String get_pref_kode_trade_in(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(pref_kode_trade_in, "");
    }

    public void set_pref_id_cek(Context context, String value) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(pref_id_cek, value);
        editor.commit();
    }

    public String get_pref_id_cek(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(pref_id_cek, "");
    }

    public void set_pref_nama_toko(Context context, String value) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(pref_nama_toko, value);
        editor.commit();
    }

    public String get_pref_nama_toko(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(pref_nama_toko, "");
    }

    public void set_pref_alamat_toko(Context context, String value) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(pref_alamat_toko, value);
        editor.commit();
    }

    public String get_pref_alamat_toko(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(pref_alamat_toko, "");
    }

    public void set_pref_user_id(Context context, String value) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(pref_user_id, value);
        editor.commit();
    }

    public String get_pref_user_id(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(pref_user_id, "");
    }

    public void set_pref_user_name(Context context, String value) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(pref_user_name, value);
        editor.commit();
    }

    public String get_pref_user_name(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(pref_user_name, "");
    }


    /**
     * The price-related values are stored as strings, so callers must parse them before doing
     * arithmetic. For example, "1500000" written here comes back from the getter as the same text.
     */
    public void set_pref_id_price(Context context, String value) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(pref_id_price, value);
        editor.commit();
    }

    public String get_pref_id_price(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(pref_id_price, "");
    }

    public void set_pref_price(Context context, String value) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(pref_price, value);
        editor.commit();
    }

    public String get_pref_price(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(pref_price, "");
    }

    public void set_pref_subsidi(Context context, String value) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(pref_subsidi, value);
        editor.commit();
    }

    public String get_pref_subsidi(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(pref_subsidi, "");
    }

    /**
     * Reads the flag written by set_pref_fisik1 and defaults to false.
     */
    public boolean get_pref_fisik1(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(pref_fisik1, false);
    }

    public void set_pref_fisik2(Context context, boolean value) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(pref_fisik2, value);
        editor.commit();
    }

    public boolean get_pref_fisik2(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(pref_fisik2, false);
    }

    public void set_pref_fisik3(Context context, boolean value) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(pref_fisik3, value);
        editor.commit();
    }

    public boolean get_pref_fisik3(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(pref_fisik3, false);
    }

    /**
     * Nothing to set up, because all values are read from and written to the Context's preferences
     * on each call.
     */
    public SharedPreferencesProvider() {
    }

    /**
     * Returns the object created when the class loaded, the same one on every call.
     */
    public static SharedPreferencesProvider getInstance() {
        return instance;
    }

    /**
     * Resets each value by writing the getter's default back, instead of removing the key.
     * Afterwards every getter returns what it would return if nothing had ever been stored. For
     * example, after set_pref_price(ctx, "1500000") and then clearSession(ctx),
     * get_pref_price(ctx) returns "". Each line below commits on its own, so this makes 21
     * separate synchronous writes and is not a single atomic change.
     */
    public void clearSession(Context context) {
        this.set_pref_grade(context, "");
        this.set_pref_new_phone(context, "");
        this.set_pref_nama_pameran(context, "");
        this.set_pref_nama_merk(context, "");
        this.set_pref_id_te(context, "");
        this.set_pref_imei(context, "");
        this.set_pref_id_pameran(context, "");
        this.set_pref_nama_type(context, "");
        // Boolean entries are reset to false, the same default their getters return.
        this.set_pref_kelengkapan(context, false);
        this.set_pref_fisik1(context, false);
        this.set_pref_kode_trade_in(context, "");
        this.set_pref_id_cek(context, "");
        this.set_pref_nama_toko(context, "");
        this.set_pref_alamat_toko(context, "");
        // The user id and name are cleared together with the other values, so anything that reads
        // them after this call gets "".
        this.set_pref_user_id(context, "");
        this.set_pref_user_name(context, "");
        this.set_pref_id_price(context, "");
        this.set_pref_price(context, "");
        this.set_pref_subsidi(context, "");
        this.set_pref_fisik2(context, false);
        this.set_pref_fisik3(context, false);
    }

}
