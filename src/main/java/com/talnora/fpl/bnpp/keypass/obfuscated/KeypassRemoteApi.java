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
     * Each call returns an observable of the SDK response rather than the response itself.
     */
    rx.e<SdkCommonResponse> checkSdk();

    rx.e<SdkCommonResponse> initActivation(ArrayList<SdkDataRequest> obj);

    rx.e<SdkCommonResponse> cancelActivation();

    rx.e<SdkCommonResponse> pushActivationData(ArrayList<SdkDataRequest> obj);

    rx.e<SdkCommonResponse> deactivate();

    /**
     * The only method taking SdkRequest items instead of SdkDataRequest items.
     */
    rx.e<SdkCommonResponse> activate(ArrayList<SdkRequest> obj);

    rx.e<SdkCommonResponse> getProfiles();

    rx.e<SdkCommonResponse> getContext(ArrayList<SdkDataRequest> obj);

    rx.e<SdkCommonResponse> accept(ArrayList<SdkDataRequest> obj);

    rx.e<SdkCommonResponse> refuse(ArrayList<SdkDataRequest> obj);

    rx.e<SdkCommonResponse> getTransactions(ArrayList<SdkDataRequest> obj);

    rx.e<SdkCommonResponse> sendNotification(ArrayList<SdkDataRequest> obj);

    rx.e<SdkCommonResponse> getSseInfo(ArrayList<SdkDataRequest> obj);

    rx.e<SdkCommonResponse> updateSseInfo(ArrayList<SdkDataRequest> obj);

}
