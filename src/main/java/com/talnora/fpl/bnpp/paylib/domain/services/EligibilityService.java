/*
 * Loads the user's eligibility from the wallet API, keeps it in a CachedObservable and checks that
 * a session exists for eligible users. The fetch Observable is built once in the constructor, so
 * the settings that choose the endpoint are read only then. loadEligibility reads through the
 * cache; refresh and invalidateCache clear it, and a failed read clears it too.
 */
package com.talnora.fpl.bnpp.paylib.domain.services;

import com.talnora.fpl.bnpp.paylib.api.PaylibManager;
import com.talnora.fpl.bnpp.paylib.api.PaylibSettings;
import com.talnora.fpl.bnpp.paylib.data.PreferencesStore;
import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibSessionChecker;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibWalletApi;
import com.talnora.fpl.bnpp.paylib.domain.CachedObservable;
import com.talnora.fpl.bnpp.paylib.domain.WalletErrors;
import com.talnora.fpl.bnpp.paylib.domain.exception.BnppFunctionalException;
import com.talnora.fpl.bnpp.paylib.domain.exception.BnppServiceException;

import java.util.List;

/**
 * Provide methods for checking the eligibility of the current user
 */
public class EligibilityService {

    public final PaylibWalletApi walletApi;
    public final PreferencesStore preferences;
    public final PaylibSessionChecker sessionChecker;
    public final CachedObservable<EligibilityResponse> cache;

    public EligibilityService(final PaylibWalletApi walletApi,
                              final PaylibSessionChecker sessionChecker,
                              final PreferencesStore preferences) {
        this.walletApi = walletApi;
        this.sessionChecker = sessionChecker;
        this.preferences = preferences;

        // Construction throws NullPointerException when PaylibManager has no settings, so settings
        // must exist before this service is built.
        this.cache = new CachedObservable<>(fetchEligibility());
    }

    public final rx.Observable<EligibilityResponse> fetchEligibility() {
        PaylibSettings paylibSetting = PaylibManager.getInstance().getSettings();
        if (paylibSetting == null) {
            throw new NullPointerException("PaylibInterface is not implemented");
        }
        // Enabled settings select getEligibility with no extra checks; disabled settings select
        // getEligibilityV2, whose responses are validated below.
        if (paylibSetting.getEnabled()) {
            return walletApi.getEligibility().doOnNext(new rx.functions.Action1<EligibilityResponse>() {
                @Override
                public void call(final EligibilityResponse eligibilityResponse) {
                }
            });
        } else {
            return walletApi.getEligibilityV2().doOnNext(new rx.functions.Action1<EligibilityResponse>() {
                @Override
                public void call(final EligibilityResponse eligibilityResponse) {
                    // No card returned: functional error ERRF-07
                    List<EligibilityResponse.Card> cardList = eligibilityResponse.getCards();
                    if (cardList == null || cardList.size() == 0) {
                        throw new BnppFunctionalException("ERRF-07");
                    }
                    EligibilityResponse.WalletInfo walletInfo = eligibilityResponse.getWalletInfo();
                    // Only an available response has its wallet label checked: 000, 004 and 008
                    // pass, 014 gives ERRF-02, 024, 030, 040 or 050 give ERRF-04, and any other
                    // label gives a service error. An exception thrown here errors the stream.
                    if (eligibilityResponse.isAvailable()) {
                        switch (walletInfo.getLabel()) {
                            case "000":
                            case "004":
                            case "008":
                                break;

                            case "014":
                                throw new BnppFunctionalException("ERRF-02",
                                        WalletErrors.walletError(walletInfo, "WS-ELIGI"),
                                        eligibilityResponse);
                            case "024":
                            case "030":
                            case "040":
                            case "050":
                                throw new BnppFunctionalException("ERRF-04",
                                        WalletErrors.walletError(walletInfo, "WS-ELIGI"),
                                        eligibilityResponse);

                            default:
                                throw new BnppServiceException(
                                        WalletErrors.walletError(walletInfo, "WS-ELIGI"));
                        }
                    }

                }
            });
        }
    }

    /**
     * Clearing the cache first makes the following load fetch again rather than return the
     * previous response.
     */
    public rx.Single<EligibilityResponse> refresh() {
        cache.invalidate();
        return loadEligibility();
    }

    public final rx.Observable<EligibilityResponse> cachedEligibility() {
        // Each subscription subscribes the cache itself as the OnSubscribe.
        return rx.Observable.create(cache).doOnError(new rx.functions.Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Discard erroneous result
                // Next request will fetch fresh data
                cache.invalidate();
            }
        });
    }

    public rx.Single<EligibilityResponse> loadEligibility() {
        // toSingle fails if the cached source completes empty or emits more than one item. When a
        // user is present, its country is stored through setCurrentUserId.
        return cachedEligibility().toSingle().flatMap(new rx.functions.Func1<EligibilityResponse,
                rx.Single<EligibilityResponse>>() {


            @Override
            public rx.Single<EligibilityResponse> call(final EligibilityResponse response) {
                if(response.getUser()!=null) {
                    preferences.setCurrentUserId(response.getUser().getCountry());
                }
                if (response.isAvailable()) {
                    // For an available response the session check receives the user's country;
                    // false fails the Single with ERRF-06 and true passes the response on.
                    // Unavailable responses skip the check.
                    return sessionChecker.checkSession(response.getUser().getCountry())
                            .map(new rx.functions.Func1<Boolean, EligibilityResponse>() {
                                @Override
                                public EligibilityResponse call(Boolean sessionFound) {
                                    if (!sessionFound) {
                                        throw new BnppFunctionalException("ERRF-06");
                                    }
                                    return response;
                                }
                            });
                }

                return rx.Single.just(response);
            }
        });
    }

    public void invalidateCache() {
        cache.invalidate();
    }

}
