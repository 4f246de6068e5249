/*
 * Sends a mobile number and full name through AskAFService.submitRequest on the io scheduler, with
 * a loading indicator shown while the request is pending. Success hides the indicator. A service
 * error with response code "-98" shows a blocking error; other service errors and non-service
 * failures show a retryable error, and each error's action dismisses the view. attachView
 * additionally dismisses the view when its end stream emits.
 */
package com.talnora.fpl.bnpp.paylib.presentation.identity.presenter;

import com.talnora.fpl.bnpp.paylib.domain.exception.BnppServiceException;
import com.talnora.fpl.bnpp.paylib.domain.exception.ServiceError;
import com.talnora.fpl.bnpp.paylib.domain.services.AskAFService;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;

import okhttp3.ResponseBody;

import rx.schedulers.Schedulers;

public class IdentityVerifyPresenter extends BasePresenter<IdentityView> {

    /**
     * Service used for the verification request; the field is public and can be reassigned.
     */
    public AskAFService service;

    public IdentityVerifyPresenter(AskAFService service) {
        this.service = service;
    }

    @Override
    public void attachView(IdentityView view) {
        super.attachView(view);
        subscriptions.add(
                view.end().subscribe(aVoid -> {
                    view.dismiss();
                })
        );
    }

    public void verifyIdentity(String mobile, String fullName) {
        // With no view attached, nothing is shown and no request is made.
        if (view == null) return;
        view.showLoading();
        // Callbacks are observed on the Android main thread, so every view call below runs on the
        // UI thread.
        subscriptions.add(service.submitRequest(mobile, fullName)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.SingleSubscriber<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        timber.log.Timber.d("onSuccess");
                        // Guards against a view that detached while the request was pending.
                        if (view == null) return;
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable error) {
                        timber.log.Timber.e(error, "onError");
                        if (view == null) return;
                        // Non-service errors hide the loading and show a retryable error that
                        // dismisses the view on acknowledgement.
                        if (error instanceof BnppServiceException) {
                            ServiceError serviceError = ((BnppServiceException) error).getServiceError();
                            // Both branches build the message from the service name and response
                            // code joined by a dash, for example "X-42".
                            switch (serviceError.getResponseCode()) {
                                case "-98":
                                    view.showBlockingError(String.format("%s-%s", serviceError.getServiceName(), serviceError.getResponseCode()),
                                            () -> view.dismiss());
                                    break;
                                default:
                                    view.showRetryableError(String.format("%s-%s", serviceError.getServiceName(), serviceError.getResponseCode()),
                                            () -> view.dismiss());
                                    break;
                            }
                        } else {
                            view.hideLoading();
                            // Falls back to the exception's simple class name when getMessage
                            // returns null.
                            view.showRetryableError(error.getMessage() != null ? error.getMessage() : error.getClass().getSimpleName(),
                                    () -> view.dismiss());
                        }
                    }
                }));
    }
}
