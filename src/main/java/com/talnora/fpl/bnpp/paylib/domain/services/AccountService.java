/*
 * Wraps two wallet calls. activate posts a form of fixed codes to the wallet API and, once that
 * call returns a body, reloads eligibility through EligibilityService.refresh, so the caller
 * receives a fresh EligibilityResponse rather than the activation response.
 * requestTransactionNumber sends the mobile number and security element and, as a side effect on
 * each response, stores a private key carried in the response message in PaylibKeyStore.
 */
package com.talnora.fpl.bnpp.paylib.domain.services;

import android.util.Base64;

import com.talnora.fpl.bnpp.paylib.data.entities.AskAFRequest2;
import com.talnora.fpl.bnpp.paylib.data.entities.AskAFResponse;
import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibKeyStore;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibWalletApi;

import java.security.PrivateKey;

import okhttp3.FormBody;
import okhttp3.ResponseBody;

import rx.schedulers.Schedulers;

public class AccountService {

    public final PaylibWalletApi walletApi;
    public final EligibilityService eligibilityService;
    public final PaylibKeyStore keyStore;

    public AccountService(PaylibWalletApi walletApi, EligibilityService eligibilityService, PaylibKeyStore keyStore) {
        this.walletApi = walletApi;
        this.eligibilityService = eligibilityService;
        this.keyStore = keyStore;
    }

    /**
     * The form fields are fixed values and the caller supplies none of them. subscribeOn(io) moves
     * the activation request off the subscribing thread.
     */
    public rx.Observable<EligibilityResponse> activate() {
        FormBody body = new FormBody.Builder()
                .add("orchCode", "1")
                .add("foncCode", "210")
                .add("productId", "PRO-0000000000144")
                .add("offerId", "OFF-0000000000165")
                .build();

        return walletApi.activateP2p(body)
                .subscribeOn(Schedulers.io())
                .flatMap(new rx.functions.Func1<ResponseBody, rx.Single<EligibilityResponse>>() {
                    @Override
                    public rx.Single<EligibilityResponse> call(ResponseBody responseBody) {
                        // The activation response body is discarded. refresh clears the
                        // eligibility cache first, so the emitted value comes from a new
                        // eligibility load, and any failure in that load fails this Observable.
                        return eligibilityService.refresh();
                    }
                })
                .toObservable();
    }

    public rx.Observable<AskAFResponse> requestTransactionNumber(String mobileNumber, String securityElement){
        return walletApi.requestTransactionNumber(AskAFRequest2.create(mobileNumber, securityElement))
                .doOnNext(new rx.functions.Action1<AskAFResponse>() {
                    @Override
                    public void call(AskAFResponse askAFResponse) {
                        // A null message skips key storage and the response passes through
                        // unchanged. Otherwise the message is Base64-decoded, parsed into a
                        // PrivateKey by the key store and saved under the alias CLEF_PRIVEE_ALIAS;
                        // an exception from decoding, parsing or storing becomes an error on the
                        // returned Observable.
                        if(askAFResponse.getMessage()!=null) {
                            byte[] decryptedKey = Base64.decode(askAFResponse.getMessage(), Base64.DEFAULT);
                            PrivateKey recoveredPrivateKey = keyStore.parsePrivateKey(decryptedKey);
                            keyStore.storePrivateKey("CLEF_PRIVEE_ALIAS", recoveredPrivateKey);
                        }

                    }
                });
    }


}
