/*
 * Answer envelope for a version check; Lombok's equals and hashCode compare the inherited
 * error_code and message as well as data.
 */
package com.aldalio.smartwatch.aldalio_smartwatch.retrofit.response;

import com.aldalio.smartwatch.aldalio_smartwatch.retrofit.request.CheckVersion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ApiCheckVersion extends ApiBasic {

    @SerializedName("data")
    @Expose
    CheckVersion data;
}
