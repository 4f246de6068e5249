/*
 * Retrofit calls for person-to-person transfers, accounts, contacts and favourite banks. Every
 * call except login takes its Authorization header value from the caller. login posts an
 * MPaiementResponse, the type that MPaiementApi.getMPaiementEntry emits. The paths start with a
 * slash, so Retrofit resolves them from the host root and ignores any path on the base URL.
 */
package com.talnora.fpl.bnpp.paylib.data.service;

import com.talnora.fpl.bnpp.paylib.data.entities.MPaiementResponse;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.AccountP2P;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.AccountsResponse;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.AuthContactResponse;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.AuthLoginResponse;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.ContactRequest;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.P2PFeasabilityRequest;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.P2PFeasabilityResponse;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.P2PTransfer;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.TransferCreateRequest;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.TransferListResponse;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.bankfavorite.FavoriteBankResponse;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.bankfavorite.update.UpdateFavoriteBankResponse;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

public interface P2PApi {
    @Headers("Content-Type: application/json")
    @GET("/api/auth/bnpp/user/p2pIdSearch")
    Observable<FavoriteBankResponse> getFavoriteBanks(@Header("Authorization") String token );

    @GET("/api/auth/accounts")
    Observable<AccountsResponse> getAccounts(@Header("Authorization") String token );

    @POST("/api/credittransfer/p2ptransfer/feasability")
    Observable<P2PFeasabilityResponse> checkFeasability(@Body P2PFeasabilityRequest request, @Header("Authorization") String token );

    /**
     * The ref path segment names the transfer; delete and validate both emit the resulting
     * P2PTransfer.
     */
    @DELETE("/api/credittransfer/p2ptransfer/{ref}")
    Observable<P2PTransfer> deleteTransfer(@Path("ref") String ref, @Header("Authorization") String token);

    @PUT("/api/credittransfer/p2ptransfer/{ref}/validate")
    Observable<P2PTransfer> validateTransfer(@Path("ref") String ref, @Header("Authorization") String token);

    /**
     * The OS header is fixed here, while the push token and IP flag come with each call; Retrofit
     * writes the boolean header as "true" or "false".
     */
    @Headers("x-bnpp-os-name:android")
    @POST("/api/credittransfer/p2ptransfer")
    Observable<P2PTransfer> createTransfer(@Body TransferCreateRequest request,
                                                   @Header("Authorization") String token,
                                                   @Header("x-bnpp-push-token") String pushTokenInfo,
                                                   @Header("x-ip-flag") boolean ipFlag);

    /**
     * Changes the p2p setting of the account whose reference fills the path.
     */
    @PUT("/api/auth/accounts/{ref}/p2p")
    Observable<AccountP2P> updateAccountP2p(@Path("ref") String ref, @Header("Authorization") String token);

    /**
     * All four query values are strings that Retrofit URL-encodes; a null value leaves that
     * parameter out of the URL.
     */
    @GET("/api/credittransfer/p2ptransfer")
    Observable<TransferListResponse> getTransfers(@Header("Authorization") String token,
                                                  @Query(value = "size", encoded = false) String size,
                                                  @Query(value = "page", encoded = false) String page,
                                                  @Query(value = "states", encoded = false) String states,
                                                  @Query(value = "sort", encoded = false) String sort);

    @Headers("Content-Type: application/json")
    @PUT("/api/auth/bnpp/user/bankFavorite")
    Observable<UpdateFavoriteBankResponse> updateFavoriteBank(@Header("Authorization") String authorization);

    @POST("/api/auth/contacts")
    Observable<AuthContactResponse> createContact(@Body ContactRequest body, @Header("Authorization") String token);

    /**
     * The only call without an Authorization header; the MPaiement response object is serialised
     * by Retrofit's converter as the request body.
     */
    @POST("/api/auth/login/bnpp")
    Observable<AuthLoginResponse> login(@Body MPaiementResponse body);

}
