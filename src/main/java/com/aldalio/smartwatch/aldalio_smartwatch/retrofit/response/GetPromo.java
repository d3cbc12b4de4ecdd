/*
 * One promo row: its id and its name, both kept as text as the JSON gives them.
 */
package com.aldalio.smartwatch.aldalio_smartwatch.retrofit.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class GetPromo {

    @SerializedName("id_pameran")
    @Expose
    String id_pameran;

    @SerializedName("nama_pameran")
    @Expose
    String nama_pameran;
}
