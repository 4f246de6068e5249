/*
 * Drives the change-password screen. On attach it listens to the view's submitted
 * password/confirmation pairs and to its raw input pairs, and checks submissions with
 * PasswordValidator. Valid input goes to AskAFService off the main thread, and the result comes
 * back on the main thread. setEligibility must run before a valid submission reaches
 * updatePassword, because the phone number sent to the service is read from the eligibility. Each
 * view callback first checks that a view is still attached.
 */
package com.talnora.fpl.bnpp.paylib.presentation.identity.presenter;

import android.text.TextUtils;

import com.talnora.fpl.bnpp.paylib.data.entities.AskAFResponse;
import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;
import com.talnora.fpl.bnpp.paylib.domain.exception.BnppServiceException;
import com.talnora.fpl.bnpp.paylib.domain.exception.ServiceError;
import com.talnora.fpl.bnpp.paylib.domain.services.AskAFService;
import com.talnora.fpl.bnpp.paylib.helper.PasswordValidator;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.base.TextHolder;

import rx.SingleSubscriber;
import rx.schedulers.Schedulers;

/**
 * Presenter of {@link IdentityPasswordView}
 */
public class IdentityPasswordPresenter extends BasePresenter<IdentityPasswordView> {

    public AskAFService authService;

    /**
     * Holds the user's phone for the service call; it stays null until setEligibility runs.
     */
    public EligibilityResponse eligibility;

    public IdentityPasswordPresenter(AskAFService authService) {
        this.authService = authService;
    }

    /**
     * Sends the request with the user's phone and the code "02". The password is not part of the
     * request: on success it goes only to the view, together with the response status code.
     */
    public final void updatePassword(final String password) {
        if (view == null) {
            return;
        }
        view.showLoading();
        final String phone = eligibility.getUser().getPhone();
        // Subscribes on the IO scheduler and delivers on the Android main thread, so the view
        // callbacks below run on the UI thread.
        subscriptions.add(authService.askAF(phone, "02").subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.SingleSubscriber<AskAFResponse>() {
            @Override
            public void onError(Throwable throwable) {
                timber.log.Timber.d("Ask for Password update ERROR");
                if (view == null) {
                    return;
                }
                view.hideLoading();
                // Only a service exception produces a message: the service name and the response
                // code joined by a dash, e.g. "svc" and 500 give "svc-500". Any other error only
                // hides the loader.
                if (throwable instanceof BnppServiceException) {
                    final ServiceError serviceError = ((BnppServiceException) throwable).getServiceError();
                    view.showError(String.format("%s-%s", serviceError.getServiceName(), serviceError.getResponseCode()));
                }
            }

            @Override
            public void onSuccess(AskAFResponse response) {
                timber.log.Timber.d("Ask for Password update SUCCESS");
                if (view == null) {
                    return;
                }
                view.hideLoading();
                view.showPasswordUpdated(response.getStatusCode(), password);
            }
        }));
    }

    @Override
    public void attachView(final IdentityPasswordView view) {
        super.attachView(view);
        subscriptions.add(view.observeCredentials()
                .subscribe(new rx.functions.Action1<androidx.core.util.Pair<String, String>>() {
                    @Override
                    public void call(androidx.core.util.Pair<String, String> pair) {
                        final String password = pair.first;
                        final String confirmation = pair.second;
                        final TextHolder error = PasswordValidator.validate(password);
                        final TextHolder confirmationError = PasswordValidator.validateConfirmation(password, confirmation);
                        // Both messages go to the view together, and either may be null, so an
                        // error on one field does not hide the other's. The request is sent only
                        // when both are null.
                        if (error != null || confirmationError != null) {
                            view.showFieldErrors(error, confirmationError);
                        } else {
                            updatePassword(password);
                        }
                    }
                }));

        subscriptions.add(view.observeInputs().subscribe(new rx.functions.Action1<androidx.core.util.Pair<CharSequence, CharSequence>>() {
            @Override
            public void call(androidx.core.util.Pair<CharSequence, CharSequence> pair) {
                // Submit is enabled only while both fields hold at least one character; whitespace
                // counts as content.
                view.setSubmitEnabled(!TextUtils.isEmpty(pair.first) && !TextUtils.isEmpty(pair.second));
            }
        }));
    }

    public void trackScreen() {
        helper.createPageTracker("Paiement/paylib/parametres/identifiants/modifier mon mot de passe")
                .track();
    }

    public void setEligibility(EligibilityResponse eligibility) {
        this.eligibility = eligibility;
    }
}
