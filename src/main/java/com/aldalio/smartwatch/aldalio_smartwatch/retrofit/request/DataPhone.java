/*
 * Gson model of one phone record, each field bound to its snake_case JSON key by SerializedName,
 * with getters, setters, equals, hashCode and toString generated by Lombok. Every field is marked
 * Expose, so a Gson built to exclude fields without that annotation still reads and writes all of
 * them.
 */
package com.aldalio.smartwatch.aldalio_smartwatch.retrofit.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class DataPhone {
    /**
     * Renaming a Java field here is harmless, but changing a SerializedName value changes the JSON
     * key sent and read.
     */
    @Expose
    @SerializedName("kategori")
    private String kategori;
    @Expose
    @SerializedName("ses")
    private String ses;
    @Expose
    @SerializedName("id_mitra")
    private String idMitra;
    @Expose
    @SerializedName("registrasi")
    private String registrasi;
    @Expose
    @SerializedName("merk")
    private String merk;
    @Expose
    @SerializedName("tipe")
    private String tipe;
    @Expose
    @SerializedName("imei")
    private String imei;
    @Expose
    @SerializedName("id_pameran")
    private String idPameran;

    @Expose
    @SerializedName("id_te")
    private String idTe;
    @Expose
    @SerializedName("nama_te")
    private String namaTe;
    @Expose
    @SerializedName("alamat_te")
    private String alamatTe;
    @Expose
    @SerializedName("nama_pic")
    private String namaPic;
    @Expose
    @SerializedName("telp")
    private String telp;

    /**
     * Numeric fields are boxed Integer, so a key that is absent or null in the JSON stays null
     * instead of becoming 0.
     */
    @Expose
    @SerializedName("cek_fisik_1")
    private Integer cekFisik1;
    @Expose
    @SerializedName("cek_fisik_2")
    private Integer cekFisik2;
    @Expose
    @SerializedName("cek_fisik_3")
    private Integer cekFisik3;
    @Expose
    @SerializedName("cek_kelengkapan")
    private Integer cekKelengkapan;
    /**
     * The timestamp is kept as a plain String, so Gson does no date parsing and passes the
     * server's text through unchanged.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("id_harga")
    private Integer idHarga;
    /**
     * The starting price is a String while harga_apps is an Integer, so a non-numeric value is
     * accepted here but would make Gson throw on harga_apps.
     */
    @Expose
    @SerializedName("harga_awal")
    private String hargaAwal;
    @Expose
    @SerializedName("subsidi")
    private Integer subsidi;

    @Expose
    @SerializedName("kelengkapan")
    private String kelengkapan;
    @Expose
    @SerializedName("eup")
    private String eup;
    @Expose
    @SerializedName("logs")
    private String logs;
    @Expose
    @SerializedName("grade")
    private String grade;
    @Expose
    @SerializedName("id_newhp")
    private String idNewhp;
    @Expose
    @SerializedName("new_hp")
    private String newHp;
    @Expose
    @SerializedName("harga_apps")
    private Integer hargaApps;
    @Expose
    @SerializedName("kode_tradein")
    private String kodeTradein;
    @Expose
    @SerializedName("blacklist")
    private Integer blacklist;
    @Expose
    @SerializedName("id_cek")
    private Integer idCek;
}
