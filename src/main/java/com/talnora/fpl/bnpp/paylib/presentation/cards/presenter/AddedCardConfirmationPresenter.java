/*
 * Sends a card wallet update through CardEligibilityService and drives a DeleteCardView while it
 * runs. The view is shown loading, the request runs on the io scheduler, and results come back on
 * the Android main thread. Service errors are turned into one of two popups by response code.
 * Loading is hidden on both success and error. attachView also wires the view's end() clicks to
 * dismiss. attachView must come first, because submitCardUpdate does nothing while no view is
 * attached.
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

public class AddedCardConfirmationPresenter extends BasePresenter<DeleteCardView> {

    /**
     * The source of the updateCardStatus request; it is set once by the constructor and then only
     * read.
     */
    public final CardEligibilityService walletService;

    public AddedCardConfirmationPresenter(CardEligibilityService walletService) {
        this.walletService = walletService;
    }

    @Override
    public void attachView(final DeleteCardView view) {
        super.attachView(view);
        // The click subscription goes into the inherited subscriptions next to any update request,
        // so both are held in the same place.
        subscriptions.add(view.end().subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                view.dismiss();
            }
        }));
    }

    public void submitCardUpdate(final String transactionId, final WalletUpdate update) {
        // With no attached view the request is never sent, and nothing queues it for later.
        if (view == null) {
            return;
        }

        ((DeleteCardView) view).showLoading();

        subscriptions.add(walletService.updateCardStatus(update.getAllCards(), update.getEditedCard(), transactionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Timber.e(throwable, "onError");
                        // The view may have been detached while the request was in flight.
                        if (view == null) {
                            return;
                        }
                        if (throwable instanceof BnppServiceException) {
                            final ServiceError error = ((BnppServiceException) throwable).getServiceError();
                            // The popup code joins service name and response code with a dash; for
                            // example, service "update" and code "12" give "update-12". Only "-98"
                            // gets the action popup; every other code gets the retry popup.
                            switch (error.getResponseCode()) {
                                case "-98":
                                    ((DeleteCardView) view).showErrorWithAction(String.format("%s-%s", error.getServiceName(), error.getResponseCode()), new Runnable() {
                                        @Override
                                        public void run() {
                                            ((DeleteCardView) view).dismiss();
                                        }
                                    });
                                    break;
                                default:
                                    ((DeleteCardView) view).showErrorWithRetry(String.format("%s-%s", error.getServiceName(), error.getResponseCode()), new Runnable() {
                                        @Override
                                        public void run() {
                                            ((DeleteCardView) view).dismiss();
                                        }
                                    });
                            }
                        }
                    }
                })
                .subscribe(new Action1<EligibilityResponse>() {
                    @Override
                    public void call(EligibilityResponse eligibilityResponse) {
                        Timber.d("onSuccess");
                        if (view == null) {
                            return;
                        }
                        ((DeleteCardView) view).hideLoading();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (view == null) {
                            return;
                        }
                        ((DeleteCardView) view).hideLoading();
                    }
                })
        );
    }
}
