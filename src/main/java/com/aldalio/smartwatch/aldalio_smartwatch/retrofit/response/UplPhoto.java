/*
 * Gson model binding four JSON string keys to fields; without Lombok's @Data it has no accessors,
 * so only same-package code or reflection can read them.
 */
package com.aldalio.smartwatch.aldalio_smartwatch.retrofit.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UplPhoto {

    @SerializedName("id_cek")
    @Expose
    String id_cek;

    @SerializedName("foto_samping")
    @Expose
    String foto_samping;

    @SerializedName("foto_charger")
    @Expose
    String foto_charger;

    @SerializedName("foto_smartwatch_depan")
    @Expose
    String foto_smartwatch_depan;
}
