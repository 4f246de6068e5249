/*
 * Wraps the wallet API calls that request a transaction number and then submit a wallet change
 * authenticated by a password plus that number. askAF builds its request from the OTP provider and
 * wallet id. Both submit methods send an AuthStep through modifyWallet; they differ in which
 * AuthStep factory builds it and in whether the eligibility service is refreshed afterwards.
 */
package com.talnora.fpl.bnpp.paylib.domain.services;

import com.talnora.fpl.bnpp.paylib.data.entities.AskAFRequest2;
import com.talnora.fpl.bnpp.paylib.data.entities.AskAFResponse;
import com.talnora.fpl.bnpp.paylib.data.entities.AuthStep;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibWalletApi;

import okhttp3.ResponseBody;
import rx.Single;
import rx.functions.Action1;

public class AskAFService {
    public final PaylibWalletApi apiService;
    public final EligibilityService sessionManager;


    public AskAFService(PaylibWalletApi apiService,
                        EligibilityService sessionManager) {
        this.apiService = apiService;
        this.sessionManager = sessionManager;
    }

    public Single<AskAFResponse> askAF(String otpProvider, String walletId) {
        AskAFRequest2 request = AskAFRequest2.create(otpProvider, walletId);
        // In RxJava 1, toSingle signals an error if the API observable emits no item or more than
        // one.
        return apiService.requestTransactionNumber(request).toSingle();
    }

    public Single<ResponseBody> submitWithSessionReset(String password, final String tan) {
        AuthStep authStep = AuthStep.account(password, tan);

        return apiService.modifyWallet(authStep)
                .toSingle()
                .doOnSuccess(new Action1<ResponseBody>() {
                    @Override
                    public void call(ResponseBody responseBody) {
                        // refresh runs only after modifyWallet succeeds; on an error the session
                        // state is left untouched.
                        sessionManager.refresh();
                    }
                });
    }

    public Single<ResponseBody> submitRequest(String password, String tan) {
        AuthStep authStep = AuthStep.passwordStep(password, tan);

        // Unlike submitWithSessionReset, no refresh of the eligibility service follows a
        // successful call.
        return apiService.modifyWallet(authStep).toSingle();
    }
}
