package com.aldalio.smartwatch.aldalio_smartwatch.retrofit.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * The envelope of every answer: error_code 0 means success, any other code comes with a message.
 */
@Data
public class ApiBasic {

    @SerializedName("error_code")
    @Expose
    int error_code;

    @SerializedName("message")
    @Expose
    String message;
}
