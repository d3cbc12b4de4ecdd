/*
 * Answer envelope for a check: ApiBasic's error_code and message, plus the check's DataPhone under
 * the JSON key data.
 */
package com.aldalio.smartwatch.aldalio_smartwatch.retrofit.response;

import com.aldalio.smartwatch.aldalio_smartwatch.retrofit.request.DataPhone;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ApiCekSmart extends ApiBasic {

    @SerializedName("data")
    @Expose
    DataPhone data;
}
