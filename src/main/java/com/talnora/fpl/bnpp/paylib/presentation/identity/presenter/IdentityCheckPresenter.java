/*
 * Submits a mobile number and full name through AskAFService.submitWithSessionReset off the main
 * thread, showing a loading indicator while the request runs. Success hides the indicator. A
 * service error with response code "-98" shows a blocking error, and any other service error or
 * failure shows a retryable error; each error's action dismisses the view. attachView also
 * subscribes to the view's end stream, which dismisses the view.
 */
package com.talnora.fpl.bnpp.paylib.presentation.identity.presenter;

import com.talnora.fpl.bnpp.paylib.domain.exception.BnppServiceException;
import com.talnora.fpl.bnpp.paylib.domain.exception.ServiceError;
import com.talnora.fpl.bnpp.paylib.domain.services.AskAFService;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;

import okhttp3.ResponseBody;

import rx.schedulers.Schedulers;

public class IdentityCheckPresenter extends BasePresenter<IdentityView> {

    /**
     * Service used for the submission; the field is public and can be reassigned.
     */
    public AskAFService service;

    public IdentityCheckPresenter(AskAFService service) {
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

    public void submitIdentity(String mobile, String fullName) {
        // Without a view, nothing is shown and no request is sent.
        if (view == null) return;
        view.showLoading();
        // The request runs on the io scheduler and its callbacks on the Android main thread, so
        // view calls happen on the UI thread.
        subscriptions.add(service.submitWithSessionReset(mobile, fullName)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.SingleSubscriber<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        timber.log.Timber.d("onSuccess");
                        // The view may have been detached while the request was in flight.
                        if (view == null) return;
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable error) {
                        timber.log.Timber.e(error, "onError");
                        if (view == null) return;
                        // Other errors than BnppServiceException hide the loading and show a
                        // retryable error that dismisses the view on acknowledgement.
                        if (error instanceof BnppServiceException) {
                            ServiceError serviceError = ((BnppServiceException) error).getServiceError();
                            // Service error messages join the service name and the response code
                            // with a dash, so name "X" with code "-98" gives "X--98".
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
                            // When the exception has no message, its simple class name is shown
                            // instead.
                            view.showRetryableError(error.getMessage() != null ? error.getMessage() : error.getClass().getSimpleName(),
                                    () -> view.dismiss());
                        }
                    }
                }));
    }
}
