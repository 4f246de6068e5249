/*
 * Retrofit calls to one servlet path, where the service query parameter picks the operation. Both
 * send the paylib key as cleOutil, and MPaiementInterceptor reads the same service value to tag
 * its errors.
 */
package com.talnora.fpl.bnpp.paylib.data.service;

import com.talnora.fpl.bnpp.paylib.data.entities.MPaiementResponse;
import com.talnora.fpl.bnpp.paylib.data.entities.bnpp.BnppPaymentInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

public interface MPaiementApi {

    @GET("/MPaiementPresentationWeb/EntryPointMPaiementServlet")
    Observable<MPaiementResponse> getMPaiementEntry(
            @Query("cleOutil") String paylibKey,
            @Query("service") String service);

    /**
     * Same path as the entry call; only the extra data parameter and the decoded response type
     * differ.
     */
    @GET("/MPaiementPresentationWeb/EntryPointMPaiementServlet")
    Observable<BnppPaymentInfo> getMPaiementData(
            @Query("cleOutil") String paylibKey,
            @Query("service") String service,
            @Query("data") String data);
}
