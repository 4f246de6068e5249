/*
 * Creates a wallet from the enrolment state and reports progress through a PublishSubject: 30 when
 * install is called, 60 after the wallet is created and 100 after eligibility has been reloaded. A
 * failure at any step clears the eligibility cache and reaches the caller as an error.
 */
package com.talnora.fpl.bnpp.paylib.domain.services;

import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibWalletApi;
import com.talnora.fpl.bnpp.paylib.presentation.base.ErrorMessageMapper;

import okhttp3.ResponseBody;

public class InstallationService {

    public final PaylibWalletApi walletApi;
    public final EligibilityService eligibilityService;
    public final CardEligibilityService cardEligibilityService;
    public final ErrorMessageMapper errorMessageMapper;

    public InstallationService(PaylibWalletApi walletApi, EligibilityService eligibilityService, CardEligibilityService cardEligibilityService, ErrorMessageMapper errorMessageMapper) {
        this.walletApi = walletApi;
        this.eligibilityService = eligibilityService;
        this.cardEligibilityService = cardEligibilityService;
        this.errorMessageMapper = errorMessageMapper;
    }

    public rx.Single<Void> install(final EnrolmentState enrolment, final rx.subjects.PublishSubject<Integer> progress, EligibilityResponse eligibility) {
        // Emitted synchronously when install is called, before the Single is subscribed; a
        // PublishSubject does not replay, so observers that attach later miss this value.
        progress.onNext(30);
        // The request body is built from the enrolment and the eligibility passed in by the
        // caller.
        return walletApi
                .createWallet(enrolment.toCardListPage(eligibility))
                .toSingle()
                .doOnSuccess(new rx.functions.Action1<ResponseBody>() { // update wallet loading progress
                    @Override
                    public void call(ResponseBody _void) {
                        progress.onNext(60);
                    }
                })
                .flatMap(new rx.functions.Func1<ResponseBody, rx.Single<Void>>() {
                    @Override
                    public rx.Single<Void> call(ResponseBody _void) {
                        // refresh clears the eligibility cache before reloading, so 100 is emitted
                        // only after a fresh eligibility load, including its session check,
                        // succeeds; the Single then emits null as its Void value.
                        return eligibilityService.refresh().map(new rx.functions.Func1<EligibilityResponse, Void>() {
                            @Override
                            public Void call(EligibilityResponse eligibilityResponse) {
                                progress.onNext(100);
                                return null;
                            }
                        });
                    }
                })
                .doOnError(new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Wallet provisioning failed, invalidate cache to force refresh
                        eligibilityService.invalidateCache();
                    }
                });
    }

}
