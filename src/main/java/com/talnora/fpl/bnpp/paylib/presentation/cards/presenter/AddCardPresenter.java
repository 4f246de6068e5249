/*
 * Presents the add-card step: addCard sends a wallet change built from a WalletUpdate through the
 * card eligibility service and shows progress and failures on a DeleteCardView. addCard does
 * nothing while no view is attached. attachView also makes each end() emission of the view dismiss
 * it. The request runs on the io scheduler and its results come back on the Android main thread,
 * where doOnError maps service errors to dialogs and the success action hides the loader.
 */
package com.talnora.fpl.bnpp.paylib.presentation.cards.presenter;

import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;
import com.talnora.fpl.bnpp.paylib.domain.exception.BnppServiceException;
import com.talnora.fpl.bnpp.paylib.domain.exception.ServiceError;
import com.talnora.fpl.bnpp.paylib.domain.services.CardEligibilityService;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.cards.model.WalletUpdate;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import timber.log.Timber;

public class AddCardPresenter extends BasePresenter<DeleteCardView> {

    /**
     * Performs the wallet change; requestCardAddition reads it on each call.
     */
    public final CardEligibilityService cardService;

    public AddCardPresenter(CardEligibilityService cardService) {
        this.cardService = cardService;
    }

    @Override
    public void attachView(DeleteCardView view) {
        super.attachView(view);
        // Each end() emission dismisses the view; this subscription sits in the same subscriptions
        // holder as the requests added by addCard.
        subscriptions.add(view.end().subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                view.dismiss();
            }
        }));
    }

    public void addCard(
            final String code,
            final WalletUpdate wallet) {
        // Without a view there is nowhere to show loading or errors, so the request is not
        // started.
        if (this.view == null) {
            return;
        }

        this.view.showLoading();

        // subscribeOn(io) runs the service call off the main thread, and observeOn(mainThread)
        // brings every callback below back to it, so the view may be touched there.
        subscriptions.add(
                requestCardAddition(code, wallet)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                Timber.e(throwable, "onError");

                                // The view may have been detached while the request was running.
                                if (view == null) {
                                    return;
                                }

                                view.hideLoading();

                                // Other throwables are only logged, after the loader is hidden.
                                if (throwable instanceof BnppServiceException) {
                                    final ServiceError error = ((BnppServiceException) throwable).getServiceError();
                                    switch (error.getResponseCode()) {
                                        // The message is the service name and the code joined by a
                                        // dash, e.g. service "X" with code "-98" gives "X--98".
                                        // This code gets showErrorWithAction and any other code
                                        // gets showErrorWithRetry; both callbacks dismiss the
                                        // view.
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

                        view.hideLoading();
                    }
                }, new Action1<Throwable>() {
                    // This action keeps RxJava 1 from raising OnErrorNotImplementedException when
                    // an error reaches a subscriber that has no error action.
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are logged and shown in doOnError.
                    }
                }));
    }

    /**
     * Unpacks the WalletUpdate into all cards, the edited card and the favorite value, and passes
     * the code last to changeCardBlocking. The caller adds threading and handlers.
     */
    public final Observable<EligibilityResponse> requestCardAddition(final String code, final WalletUpdate wallet) {
        return this.cardService.changeCardBlocking(wallet.getAllCards(),
                wallet.getEditedCard(), wallet.getPaylibFavorite(), code);
    }
}
