/*
 * Answer envelope carrying a list of GetMerek rows under data, next to the inherited error_code
 * and message.
 */
package com.aldalio.smartwatch.aldalio_smartwatch.retrofit.response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ApiGetMerek extends ApiBasic {

    @SerializedName("data")
    @Expose
    List<GetMerek> data;
}
