/*
 * Runs the enrolment installation: it loads eligibility, then feeds the response together with the
 * EnrolmentState and a progress subject into the InstallationService, and reports success or a
 * categorised error to the InstallationView. Errors from either the eligibility request or the
 * install reach one handler, which chooses a functional, service, timeout or generic error screen.
 * Each error screen gets a callback that shows the timeout error if a view is still attached.
 */
package com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.installation;

import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;
import com.talnora.fpl.bnpp.paylib.data.exception.BnppIOException;
import com.talnora.fpl.bnpp.paylib.domain.exception.BnppFunctionalException;
import com.talnora.fpl.bnpp.paylib.domain.exception.BnppServiceException;
import com.talnora.fpl.bnpp.paylib.domain.exception.ServiceError;
import com.talnora.fpl.bnpp.paylib.domain.services.EligibilityService;
import com.talnora.fpl.bnpp.paylib.domain.services.EnrolmentState;
import com.talnora.fpl.bnpp.paylib.domain.services.InstallationService;
import com.talnora.fpl.bnpp.paylib.presentation.base.ErrorMessageMapper;

import java.net.SocketTimeoutException;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.Single;
import rx.SingleSubscriber;
import rx.schedulers.Schedulers;
import timber.log.Timber;

public class EnrolmentInstallationPresenter extends InstallationPresenter<InstallationView> {

    public EnrolmentInstallationPresenter(InstallationService installer, EligibilityService enrolmentService, ErrorMessageMapper errorMapper) {
        super(installer, enrolmentService, errorMapper);
    }

    public final void runInstallation(final EnrolmentState state, final rx.subjects.PublishSubject<Integer> progressPublisher) {

        Single<EligibilityResponse> enrolmentRequest = enrolmentService.loadEligibility();

        // The eligibility request runs on an io thread, and flatMap starts the install only after
        // it succeeds, so a failed request never reaches the installer; results come back on the
        // main thread.
        subscriptions.add(enrolmentRequest
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<EligibilityResponse, Single<Void>>() {
                    @Override
                    public Single<Void> call(EligibilityResponse enrolmentResponse) {
                        return installer.install(state, progressPublisher, enrolmentResponse);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.SingleSubscriber<Void>() {
                    @Override public void onSuccess(Void aVoid) {
                        // Logged before the view check, so success is logged even with no view
                        // attached.
                        Timber.d("onSuccess");
                        if (view == null) {
                            return;
                        }

                        view.showSuccess();
                    }

                    @Override
                    public void onError(Throwable error) {
                        Timber.e(error, "onError");
                        // HTTP wrappers are unwrapped by errorMapper first, so the instanceof
                        // checks in handleError see the underlying exception.
                        error = errorMapper.unwrapHttp(error);
                        handleError(error);
                    }
                }));
    }

    /**
     * Checks run in order and the first match returns; for example a BnppIOException caused by
     * SocketTimeoutException gives (detail, "TIMEOUT"), while one with any other cause falls
     * through to ("WS-CREATE", "").
     */
    public final void handleError(Throwable error) {
        if (view == null) {
            return;
        }
        // The literal comes first in equals, so a null code is a non-match rather than an
        // exception.
        if (error instanceof BnppFunctionalException && "ERRF-02".equals(((BnppFunctionalException) error).getCode())) {
            view.showFunctionalError(new Runnable() {
                @Override
                public void run() {
                    if (view == null) {
                        return;
                    }
                    view.showTimeoutError();
                }
            });
            return;
        }
        if (error instanceof BnppServiceException) {
            BnppServiceException bnppServiceException = (BnppServiceException) error;
            ServiceError serviceError = bnppServiceException.getServiceError();
            view.showServiceError(new Runnable() {
                @Override public void run() {
                    if (view == null) {
                        return;
                    }
                    view.showTimeoutError();
                }
            }, bnppServiceException.getErrorMessage(), serviceError.getResponseCode());
            return;
        }
        if (error instanceof BnppIOException && ((BnppIOException)error).getCause() instanceof SocketTimeoutException) {
            BnppIOException bnppIOException = (BnppIOException) error;
            view.showServiceError(new Runnable() {
                @Override
                public void run() {
                    if (view == null) {
                        return;
                    }
                    view.showTimeoutError();
                }
            }, bnppIOException.getDetail(), "TIMEOUT");
            return;
        }
        view.showServiceError(new Runnable() {
            @Override public void run() {
                if (view == null) {
                    return;
                }
                view.showTimeoutError();
            }
        }, "WS-CREATE", "");
    }

    // The url argument is not used; the installation simply runs again.
    public void retryInstallation(EnrolmentState state, rx.subjects.PublishSubject<Integer> progressPublisher, String url) {
        // Eligibility is requested again before the install, and a new subscription is added.
        runInstallation(state, progressPublisher);
    }

}
