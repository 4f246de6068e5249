/*
 * Retrofit calls for wallet history, eligibility, creation, modification, P2P activation and
 * transaction numbers. Paths are relative names, and each call tags itself with an
 * X-Paylib-ServiceName header. PaylibRequestInterceptor compares the encoded path minus its first
 * slash with the keys of PaylibSettings.getHeaders to swap in a registered URL.
 */
package com.talnora.fpl.bnpp.paylib.data.service;

import com.talnora.fpl.bnpp.paylib.data.entities.AskAFRequest2;
import com.talnora.fpl.bnpp.paylib.data.entities.AskAFResponse;
import com.talnora.fpl.bnpp.paylib.data.entities.AuthStep;
import com.talnora.fpl.bnpp.paylib.data.entities.CardListPage;
import com.talnora.fpl.bnpp.paylib.data.entities.CustomerProfile;
import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import rx.Observable;
import rx.Single;

public interface PaylibWalletApi {
    @GET("WS_PAYLIB_history_V2")
    @Headers({"X-Paylib-ServiceName: WS-CONSULT"})
    Observable<CustomerProfile> getTransactionHistory();

    @GET("WS_PAYLIB_eligibility_V3")
    @Headers({"X-Paylib-ServiceName: WS-ELIGI"})
    Observable<EligibilityResponse> getEligibility();

    /**
     * Same service name and response type as getEligibility, but a different path.
     */
    @GET("WS_PAYLIB_eligibility_V2")
    @Headers({"X-Paylib-ServiceName: WS-ELIGI"})
    Observable<EligibilityResponse> getEligibilityV2();

    /**
     * Creation and modification emit the raw ResponseBody, which leaves parsing to the caller.
     */
    @Headers({"X-Paylib-ServiceName: WS-CREATE"})
    @POST("WS_PAYLIB_walletCreation_V2")
    Observable<ResponseBody> createWallet(@Body CardListPage cardListPage);

    @Headers({"X-Paylib-ServiceName: WS-MODIFY"})
    @PUT("WS_PAYLIB_walletModification_V2")
    Observable<ResponseBody> modifyWallet(@Body AuthStep authStep);

    /**
     * The only Single here; the caller builds the request body, which is sent as it is.
     */
    @Headers({"X-Paylib-ServiceName: WS-ACTIVATE-P2P"})
    @POST("API_PAYLIB_general-conditions")
    Single<ResponseBody> activateP2p(@Body RequestBody requestBody);

    @Headers({"X-Paylib-ServiceName: WS-ASKAF"})
    @POST("WS_PAYLIB_transactionNumber_V2")
    Observable<AskAFResponse> requestTransactionNumber(@Body AskAFRequest2 askAFRequest2);
}
