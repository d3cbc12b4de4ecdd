/*
 * Answer envelope whose single HargaAwal price row sits under the key data_smartwatch, not data as
 * in the other envelopes.
 */
package com.aldalio.smartwatch.aldalio_smartwatch.retrofit.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ApiHargaAwal extends ApiBasic {

    @SerializedName("data_smartwatch")
    @Expose
    HargaAwal data_smartwatch;
}
