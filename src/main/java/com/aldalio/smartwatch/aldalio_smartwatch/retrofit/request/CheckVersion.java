/*
 * Gson body that carries the Android app version under the JSON key "tis-android", with
 * Lombok-generated accessors.
 */
package com.aldalio.smartwatch.aldalio_smartwatch.retrofit.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class CheckVersion {
    @Expose
    @SerializedName("tis-android")
    String version_app_android;
}
