/*
 * One type row of a type list, holding only its name under type.
 */
package com.aldalio.smartwatch.aldalio_smartwatch.retrofit.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class GetType {

    @SerializedName("type")
    @Expose
    String type;
}
