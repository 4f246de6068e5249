/*
 * Presents the card update step: updateCard sends the wallet's cards, the edited card, its new
 * name and a code to the card service's changeCardState and shows the outcome on a DeleteCardView.
 * attachView must run first, because updateCard returns early without a view. attachView also
 * makes each end() emission dismiss the view. The request runs on the io scheduler and its
 * callbacks run on the Android main thread, where service failures become dialogs and success
 * hides the loader.
 */
package com.talnora.fpl.bnpp.paylib.presentation.cards.presenter;

import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;
import com.talnora.fpl.bnpp.paylib.domain.exception.BnppServiceException;
import com.talnora.fpl.bnpp.paylib.domain.exception.ServiceError;
import com.talnora.fpl.bnpp.paylib.domain.services.CardEligibilityService;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.cards.model.WalletUpdate;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import timber.log.Timber;

public class UpdateCardPresenter extends BasePresenter<DeleteCardView> {

    public final CardEligibilityService cardService;

    public UpdateCardPresenter(CardEligibilityService cardService) {
        this.cardService = cardService;
    }

    @Override
    public void attachView(DeleteCardView view) {
        super.attachView(view);
        // This subscription is kept in the shared holder with the update request subscriptions.
        subscriptions.add(view.end().subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                view.dismiss();
            }
        }));
    }

    public void updateCard(final String code, final WalletUpdate wallet) {
        // Returning here skips the request entirely, so nothing is sent without a view.
        if (this.view == null) {
            return;
        }
        // Shown before subscribing so that both outcomes below have a loader to hide.
        this.view.showLoading();

        // The card name comes from the WalletUpdate. The threading puts the call on io and every
        // callback on the main thread.
        subscriptions.add(
                cardService.changeCardState(wallet.getAllCards(), wallet.getEditedCard(),
                        wallet.getCardName(), code)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                Timber.e(throwable, "onError");

                                // Guards against a view detached while the request was running.
                                if (view == null) {
                                    return;
                                }

                                view.hideLoading();

                                // Errors that are not BnppServiceException show no popup.
                                if (throwable instanceof BnppServiceException) {
                                    final ServiceError error =
                                            ((BnppServiceException) throwable).getServiceError();
                                    switch (error.getResponseCode()) {
                                        // The message is the service name, a dash and the code,
                                        // e.g. "X" and "-98" give "X--98". This code uses
                                        // showErrorWithAction and every other code uses
                                        // showErrorWithRetry; both callbacks dismiss the view.
                                        case "-98":
                                            view.showErrorWithAction(
                                                    String.format("%s-%s",
                                                            error.getServiceName(),
                                                            error.getResponseCode()),
                                                    new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            view.dismiss();
                                                        }
                                                    });
                                            break;
                                        default:
                                            view.showErrorWithRetry(
                                                    String.format("%s-%s",
                                                            error.getServiceName(),
                                                            error.getResponseCode()),
                                                    new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            view.dismiss();
                                                        }
                                                    });
                                    }
                                }
                            }
                        }).subscribe(new Action1<EligibilityResponse>() {
                    @Override
                    public void call(EligibilityResponse eligibilityResponse) {
                        Timber.d("onSuccess");

                        if (view == null) {
                            return;
                        }

                        // Success only hides the loader; the returned eligibility is not used.
                        view.hideLoading();
                    }
                }, new Action1<Throwable>() {
                    // Kept so that RxJava 1 does not raise OnErrorNotImplementedException for an
                    // error that doOnError has already handled.
                    @Override
                    public void call(Throwable throwable) {
                        // The error is handled in doOnError.
                    }
                }));
    }
}
