/*
 * Answer to a sign-in: on error_code 0, data holds the LoginInfo that LoginActivity stores in the
 * preferences.
 */
package com.aldalio.smartwatch.aldalio_smartwatch.retrofit.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ApiLogin extends ApiBasic {

    @SerializedName("data")
    @Expose
    LoginInfo data;
}
