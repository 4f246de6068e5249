/*
 * Presents the card removal step: removeCard sends the wallet's card list, the edited card and a
 * code to the card service's activateCard and shows the outcome on a DeleteCardView. removeCard
 * returns early when no view is attached. attachView also makes each end() emission dismiss the
 * view. The call runs on the io scheduler with callbacks on the Android main thread, where
 * failures become error dialogs and success hides the loader.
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

public class DeleteCardPresenter extends BasePresenter<DeleteCardView> {

    public final CardEligibilityService cardService;

    public DeleteCardPresenter(CardEligibilityService cardService) {
        this.cardService = cardService;
    }

    @Override
    public void attachView(DeleteCardView view) {
        super.attachView(view);
        // This subscription shares the subscriptions holder with the removal requests.
        subscriptions.add(view.end().subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                view.dismiss();
            }
        }));
    }

    public void removeCard(final String code, final WalletUpdate wallet) {
        // No request is made without a view to show loading on.
        if (this.view == null) {
            return;
        }
        // Loading is shown before subscribing, so both the success and the error paths hide it.
        this.view.showLoading();
        // The service call runs on io and every callback below runs on the main thread, where the
        // view may be touched.
        subscriptions.add(
                cardService.activateCard(wallet.getAllCards(), wallet.getEditedCard(), code)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                Timber.e(throwable, "onError");

                                // The view can be detached before the response arrives.
                                if (view == null) {
                                    return;
                                }

                                view.hideLoading();

                                // Throwables of other types are only logged, after the loader is
                                // hidden.
                                if (throwable instanceof BnppServiceException) {
                                    final ServiceError error = ((BnppServiceException) throwable).getServiceError();
                                    switch (error.getResponseCode()) {
                                        // The message joins the service name and the code with a
                                        // dash, e.g. "X" and "-98" give "X--98". This code uses
                                        // showErrorWithAction and any other code uses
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

                        // Success only hides the loader; the response is not read.
                        view.hideLoading();
                    }
                }, new Action1<Throwable>() {
                    // This action stops RxJava 1 from raising OnErrorNotImplementedException once
                    // doOnError has run.
                    @Override
                    public void call(Throwable throwable) {
                        // The error has already been handled in doOnError above.
                    }
                }));
    }
}
