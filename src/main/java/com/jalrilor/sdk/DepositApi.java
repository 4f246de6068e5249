/*
 * Retrofit service for the deposit endpoints. Every method takes an absolute URL through @Url
 * rather than a fixed path, so the caller picks the endpoint at call time. GET calls carry their
 * authentication values as a header map. POST calls send either form-encoded fields or multipart
 * parts. Each method returns a Call that the caller must execute or enqueue; nothing is sent until
 * then.
 */
package com.jalrilor.sdk;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

interface DepositApi {
    @GET
    Call<DepositResponse> fetchHistory(@Url String url, @HeaderMap HashMap<String,String> header);

    @GET
    Call<ListResponse> fetchDeposits(@Url String url, @HeaderMap HashMap<String, String> header);

    @GET
    Call<DepositsResponse> fetchBalance(@Url String url, @HeaderMap HashMap<String, String> header);

    @GET
    Call<PaymentResponse> fetchValidation(@Url String url, @HeaderMap HashMap<String, String> header);

    @GET
    Call<ConfirmResponse> fetchSettings(@Url String url, @HeaderMap HashMap<String, String> header);

    @GET
    Call<CancelResponse> fetchConfig(@Url String url, @HeaderMap HashMap<String, String> header);

    @GET
    Call<ResultResponse> fetchScanResult(@Url String url, @HeaderMap HashMap<String, String> header);

    @POST
    @FormUrlEncoded
    Call<DepositsResponse> postDeposit(@Url String url, @FieldMap HashMap<String,String> params);

    /**
     * Each map entry becomes a named part, and the image parts in the list are added after them in
     * the same request.
     */
    @POST
    @Multipart
    Call<DepositResultResponse> postImages(@Url String url, @PartMap HashMap<String, RequestBody> params, @Part ArrayList<MultipartBody.Part> images);

    @POST
    @FormUrlEncoded
    Call<BaseResponse2> postCancel(@Url String url, @FieldMap HashMap<String,String> params);

    @POST
    @FormUrlEncoded
    Call<BaseResponse2> postSubmitDeposit(@Url String url, @FieldMap HashMap<String,String> params);
}
