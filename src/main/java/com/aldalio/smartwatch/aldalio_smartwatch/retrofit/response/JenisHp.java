/*
 * Gson model binding three JSON string keys to same-named fields; Lombok's @Data generates
 * getters, setters, equals, hashCode and toString.
 */
package com.aldalio.smartwatch.aldalio_smartwatch.retrofit.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class JenisHp {

    @SerializedName("id_newphone")
    @Expose
    String id_newphone;

    @SerializedName("id_pameran")
    @Expose
    String id_pameran;

    @SerializedName("newphone")
    @Expose
    String newphone;
}
