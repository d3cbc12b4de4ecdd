package com.aldalio.smartwatch.aldalio_smartwatch.retrofit.rest;

import android.content.Context;

import com.aldalio.smartwatch.aldalio_smartwatch.retrofit.response.ApiBasic;

import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Response;

/**
 * Turns a failed call into an ApiBasic whose message the screens show.
 */
public class ErrorUtils {

    /**
     * Reads the error body of a non-2xx response with Retrofit's own converter. A body that is
     * not ApiBasic JSON gives the HTTP status line instead.
     */
    public static ApiBasic parseError(Response<?> response, Context context) {
        Converter<ResponseBody, ApiBasic> converter =
                REST_Controller.retrofit.responseBodyConverter(ApiBasic.class, new Annotation[0]);
        try {
            ApiBasic error = converter.convert(response.errorBody());
            if (error != null && error.getMessage() != null) {
                return error;
            }
        } catch (Exception e) {
            // not ApiBasic JSON: fall through to the status line
        }
        return parseError(response.code() + " " + response.message());
    }

    /**
     * An ApiBasic that carries the given text, such as a network failure's.
     */
    public static ApiBasic parseError(String message) {
        ApiBasic error = new ApiBasic();
        error.setError_code(-1);
        error.setMessage(message);
        return error;
    }
}
