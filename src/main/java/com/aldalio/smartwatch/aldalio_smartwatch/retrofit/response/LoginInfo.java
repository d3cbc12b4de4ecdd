/*
 * Gson model binding fifteen JSON keys to same-named string fields, leaving a field null when its
 * key is missing. Ids and phone numbers arrive as strings too, so callers parse any numeric value
 * themselves. @Expose has no effect with the Gson built in REST_Controller, which never calls
 * excludeFieldsWithoutExposeAnnotation, so every field is bound. Lombok's @Data supplies the
 * accessors.
 */
package com.aldalio.smartwatch.aldalio_smartwatch.retrofit.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class LoginInfo {

    @SerializedName("alamat")
    @Expose
    String alamat;
    @SerializedName("daerah")
    @Expose
    String daerah;
    @SerializedName("hp")
    @Expose
    String hp;
    @SerializedName("id_te")
    @Expose
    String id_te;
    @SerializedName("kategori")
    @Expose
    String kategori;
    @SerializedName("kode_lokasi")
    @Expose
    String kode_lokasi;
    @SerializedName("lokasi")
    @Expose
    String lokasi;
    @SerializedName("nama")
    @Expose
    String nama;
    @SerializedName("nama_kategori")
    @Expose
    String nama_kategori;
    @SerializedName("nama_pic")
    @Expose
    String nama_pic;
    @SerializedName("telp")
    @Expose
    String telp;
    @SerializedName("uid")
    @Expose
    String uid;
    @SerializedName("user_id")
    @Expose
    String user_id;
    @SerializedName("user_type")
    @Expose
    String user_type;
    @SerializedName("username")
    @Expose
    String username;
}
