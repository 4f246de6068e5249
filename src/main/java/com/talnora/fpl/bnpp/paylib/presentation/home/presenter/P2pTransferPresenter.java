/*
 * Drives a transfer screen. On attach it loads eligibility once, sets the sync switch from the
 * settings or the accepted flag, counts cards on a computation thread and, when settings are
 * disabled, reports a missing active card. It then connects the view's item and close streams to
 * the view's own actions. Each click event becomes a new eligibility load, and the user level in
 * it picks one of three screens. Every subscription goes into the inherited subscriptions set.
 */
package com.talnora.fpl.bnpp.paylib.presentation.home.presenter;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.api.PaylibManager;
import com.talnora.fpl.bnpp.paylib.api.PaylibSettings;
import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;
import com.talnora.fpl.bnpp.paylib.domain.model.ActiveCardsCount;
import com.talnora.fpl.bnpp.paylib.domain.services.CardEligibilityService;
import com.talnora.fpl.bnpp.paylib.domain.services.EligibilityService;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import timber.log.Timber;

public class P2pTransferPresenter extends BasePresenter<P2pTransferView> {

    public EligibilityService eligibilityService;
    public CardEligibilityService accountService;

    /**
     * The card service comes first and the eligibility service second, the order
     * P2pTransferPresenterFactory passes them in.
     */
    public P2pTransferPresenter(CardEligibilityService acountService, EligibilityService eligibilityService) {
        this.eligibilityService = eligibilityService;
        this.accountService = acountService;
    }

    @Override
    public void attachView(final P2pTransferView v) {
        super.attachView(v);

        subscriptions.add(eligibilityService.loadEligibility()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(new Action1<EligibilityResponse>() {
                    @Override
                    public void call(EligibilityResponse eligibility) {
                        PaylibSettings paylibSettings = PaylibManager.getInstance().getSettings();
                        // Enabled settings turn sync on whatever the response says; otherwise sync
                        // follows the response's accepted flag.
                        if (paylibSettings != null && paylibSettings.getEnabled()) {
                            v.setSyncEnabled(true);
                        } else {
                            v.setSyncEnabled(eligibility.getAccepted());
                        }
                    }
                })
                .observeOn(Schedulers.computation())
                .map(new Func1<EligibilityResponse, ActiveCardsCount>() {
                    @Override
                    public ActiveCardsCount call(EligibilityResponse eligibility) {
                        return accountService.countCards(eligibility);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ActiveCardsCount>() {
                    @Override
                    public void call(ActiveCardsCount count) {
                        PaylibSettings paylibSettings = PaylibManager.getInstance().getSettings();
                        // Cards are checked only when settings exist and are disabled. With no
                        // selected card, zero unselected cards shows the no-active-card status,
                        // while for example 2 unselected shows showCardError; any selected card
                        // shows nothing.
                        if (v != null && paylibSettings != null && !paylibSettings.getEnabled()) {
                            if (count.activeCardsSelectedCount() == 0) {
                                if (count.activeCardsUnselectedCount() == 0) {
                                    showStatus(R.string.paylib__home_error_no_active_card);
                                } else {
                                    v.showCardError();
                                }
                            }
                        }
                    }

                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // A failed load only leaves the sync flag and card checks as they were.
                        Timber.e(e, "P2P eligibility load onError");
                    }
                }));

        // These item events go straight to actions the view supplies; the presenter adds nothing
        // in between.
        subscriptions.add(v.getFirstItemEvent().subscribe(v.getFirstItemAction()));
        subscriptions.add(v.getSecondItemEvent().subscribe(v.getSecondItemAction()));
        // Each click shows loading and then fetches eligibility on io. The loading is hidden here
        // only on error, and the error is dropped so that later clicks are still handled.
        subscriptions.add(v.getClickEvent()
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (view != null) {
                            view.showLoading();
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Func1<Void, Observable<EligibilityResponse>>() {
                    @Override
                    public Observable<EligibilityResponse> call(Void aVoid) {
                        return eligibilityService.loadEligibility().toObservable()
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnError(new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable e) {
                                        Timber.e(e, "Click on P2P transfer onError");
                                        if (view != null) {
                                            view.hideLoading();
                                        }
                                    }
                                })
                                .onErrorResumeNext(Observable.<EligibilityResponse>empty());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<EligibilityResponse>() {
                    @Override
                    public void onNext(EligibilityResponse eligibilityResponse) {
                        Timber.d("Click on P2P transfer onNext");
                        if (view == null) {
                            return;
                        }

                        // Route by the status of the user in the eligibility response
                        if (eligibilityResponse.getUser() != null && eligibilityResponse.getUser().getLevel() == 81) {
                            view.showP2pOk();
                        } else if (eligibilityResponse.getUser() != null && eligibilityResponse.getUser().getLevel() == 82) {
                            view.showP2pRejected();
                        } else {
                            view.showP2pOther();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "Click on P2P transfer onError");
                        if (view == null) {
                            return;
                        }
                        view.hideLoading();
                    }

                    @Override
                    public void onCompleted() {
                        Timber.d("Click on P2P transfer onCompleted");
                    }
                }));
        // Like the first two items, the third, fourth and close events go straight to the view's
        // own actions.
        subscriptions.add(v.getThirdItemEvent().subscribe(v.getThirdItemAction()));
        subscriptions.add(v.getFourthItemEvent().subscribe(v.getFourthItemAction()));
        subscriptions.add(v.getCloseEvent().subscribe(v.getCloseAction()));
    }

    /**
     * Shows a transfer status string resource, doing nothing if the view is already gone.
     */
    public final void showStatus(int resource) {
        if (view == null) {
            return;
        }
        view.showTransferStatus(resource);
    }
}
