/*
 * Declares each SDK operation as a method that returns an Observable of SdkCommonResponse, so
 * callers compose and schedule the calls with RxJava instead of calling the SDK directly.
 * Operations that need input take a list of SdkDataRequest, except activate, which takes
 * SdkRequest items. checkSdk, cancelActivation, deactivate and getProfiles take no input.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkDataRequest;
import com.alremex.bfi.wta.protocol.common.SdkRequest;

import java.util.ArrayList;

/*
Intermediary layer between the SDK interface and widget:
- serializes calls to prevent concurrency;
- reports critical errors;
- wraps calls in Observables.
 */
public interface KeypassRemoteApi {

    /**
     * This is the explicit SDK status check; in KeypassRemoteApiImpl the other operations run the
     * same check lazily, only once.
     */
    rx.Observable<SdkCommonResponse> checkSdk();

    rx.Observable<SdkCommonResponse> initActivation(ArrayList<SdkDataRequest> obj);

    rx.Observable<SdkCommonResponse> cancelActivation();

    rx.Observable<SdkCommonResponse> pushActivationData(ArrayList<SdkDataRequest> obj);

    rx.Observable<SdkCommonResponse> deactivate();

    rx.Observable<SdkCommonResponse> activate(ArrayList<SdkRequest> obj);

    rx.Observable<SdkCommonResponse> getProfiles();

    rx.Observable<SdkCommonResponse> getContext(ArrayList<SdkDataRequest> obj);

    rx.Observable<SdkCommonResponse> accept(ArrayList<SdkDataRequest> obj);

    rx.Observable<SdkCommonResponse> refuse(ArrayList<SdkDataRequest> obj);

    rx.Observable<SdkCommonResponse> getTransactions(ArrayList<SdkDataRequest> obj);

    rx.Observable<SdkCommonResponse> sendNotification(ArrayList<SdkDataRequest> obj);

    rx.Observable<SdkCommonResponse> getSseInfo(ArrayList<SdkDataRequest> obj);

    rx.Observable<SdkCommonResponse> updateSseInfo(ArrayList<SdkDataRequest> obj);

}
