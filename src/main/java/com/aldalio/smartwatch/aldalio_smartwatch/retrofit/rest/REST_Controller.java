/*
 * Builds one shared Retrofit client for a form and multipart HTTP API and exposes it through
 * static fields. setUp() joins a lenient Gson converter with an OkHttp client that carries a
 * logging interceptor and a fixed Authorization header, then generates CLIENT from the AlisanAPI
 * interface. Callers must run setUp() before using CLIENT or retrofit, which stay null until then;
 * each further call replaces both.
 */
package com.aldalio.smartwatch.aldalio_smartwatch.retrofit.rest;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.aldalio.smartwatch.aldalio_smartwatch.retrofit.response.ApiBasic;
import com.aldalio.smartwatch.aldalio_smartwatch.retrofit.response.ApiCekSmart;
import com.aldalio.smartwatch.aldalio_smartwatch.retrofit.response.ApiCheckVersion;
import com.aldalio.smartwatch.aldalio_smartwatch.retrofit.response.ApiGetMerek;
import com.aldalio.smartwatch.aldalio_smartwatch.retrofit.response.ApiGetPameran;
import com.aldalio.smartwatch.aldalio_smartwatch.retrofit.response.ApiGetType;
import com.aldalio.smartwatch.aldalio_smartwatch.retrofit.response.ApiHargaAwal;
import com.aldalio.smartwatch.aldalio_smartwatch.retrofit.response.ApiJenisHp;
import com.aldalio.smartwatch.aldalio_smartwatch.retrofit.response.ApiLogin;

import java.io.IOException;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionSpec;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

@SuppressWarnings("ALL")
public class REST_Controller {


    // API URL: the default; the system property "api.url" points setUp() at another server
    public static final String APIURL = "https://api.shop.example/";

    // Request TimeOut
    public static final long CONNECTION_TIMEOUT = 10;
    /**
     * getClient() reads both timeouts as minutes, so each allows ten minutes, not ten seconds.
     */
    public static final long READ_TIMEOUT = 10;

    /**
     * Each method is one POST relative to the base URL; FormUrlEncoded methods send each map entry
     * as a form field, Multipart methods send each entry as a part named by its key.
     */
    public interface AlisanAPI {

        @FormUrlEncoded
        @POST("members/login_new")
        Call<ApiLogin> postLogin(
                @FieldMap Map<String, String> params
        );

        @FormUrlEncoded
        @POST("members/req_pickup_smart")
        Call<ApiBasic> reqPickup(
                @FieldMap Map<String, String> params
        );

        @FormUrlEncoded
        @POST("members/type")
        Call<ApiGetType> getType(
                @FieldMap Map<String, String> params
        );

        @FormUrlEncoded
        @POST("members/newphone")
        Call<ApiJenisHp> getNewPhone(
                @FieldMap Map<String, String> params
        );

        @FormUrlEncoded
        @POST("members/merk")
        Call<ApiGetMerek> getMerk(
                @FieldMap Map<String, String> params
        );

        @FormUrlEncoded
        @POST("members/pameran")
        Call<ApiGetPameran> getPameran(
                @FieldMap Map<String, String> params
        );

        @Multipart
        @POST("members/hrg_awal")
        Call<ApiHargaAwal> getHargaAwal(
                @PartMap Map<String, RequestBody> params
        );

        @Multipart
        @POST("members/cek_smartwatch")
        Call<ApiCekSmart> postSmartWatch(
                @PartMap Map<String, RequestBody> params
        );

        @Multipart
        @POST("members/upl_photo")
        Call<ApiBasic> postPhotos(
                @PartMap Map<String, RequestBody> params
        );

        /**
         * Sends no parameters, and its path lies outside the members/ prefix the other endpoints
         * share.
         */
        @POST("check_version")
        Call<ApiCheckVersion> getCheckVersion();

    }

    /**
     * Null until setUp() runs, then shared by every caller.
     */
    public static AlisanAPI CLIENT;
    public static Retrofit retrofit;
    public static Gson GSON;

    public static void setUp() {
        // Retrofit rejects a base URL without a trailing slash, so an api.url override must end in
        // one.
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("api.url", APIURL))
                .addConverterFactory(getConverterFactoryGson())
                .client(getClient())
                .build();

        CLIENT = retrofit.create(AlisanAPI.class);
    }

    /* get converter factory using GSON */
    public static Converter.Factory getConverterFactoryGson()
    {
        // In the shown endpoints this Gson only parses responses, since requests are form fields
        // or parts; setLenient lets slightly malformed JSON still parse, while pretty printing and
        // serializeNulls only shape output.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd")
                .setPrettyPrinting()
                .setLenient()
                .serializeNulls()
                .create();

        return GsonConverterFactory.create(gson);
    }

    /* Get client of okhttp */
    public static OkHttpClient getClient()
    {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

        clientBuilder.connectTimeout(CONNECTION_TIMEOUT, TimeUnit.MINUTES)
                .readTimeout(READ_TIMEOUT, TimeUnit.MINUTES)
                .addInterceptor(getLoggingInterceptor())
                .connectionSpecs(Arrays.asList(ConnectionSpec.MODERN_TLS,
                        ConnectionSpec.CLEARTEXT, ConnectionSpec.COMPATIBLE_TLS))
                .addInterceptor(getInterceptorRequestHeader());

        return clientBuilder.build();
    }

    /* Interceptor - get header request */
    public static Interceptor getInterceptorRequestHeader()
    {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder builder = request.newBuilder();
                // addHeader appends rather than replaces, so a request already carrying
                // Authorization would send two.
                builder.addHeader("Authorization","Authorization KEY");
                return chain.proceed(builder.build());
            }
        };
    }

    /* Interceptor - get logging */
    public static HttpLoggingInterceptor getLoggingInterceptor()
    {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(getInterceptorLevel());
        return logging;
    }

    /* Get interceptor level */
    public static HttpLoggingInterceptor.Level getInterceptorLevel()
    {
        // NONE makes the logging interceptor pass traffic through unlogged; raise the level here
        // to see requests.
        return HttpLoggingInterceptor.Level.NONE;
    }

    // getter
    public Retrofit getRetrofit() {
        // Instance method over a static field; returns null before setUp().
        return retrofit;
    }
}
