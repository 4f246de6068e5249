/*
 * Drives an email change screen. While text is non-empty the input is enabled. Each submitted
 * email is validated with EmailValidator, and a valid one is sent through AskAFService off the
 * main thread, with loading, success or a service error code reported back to the view.
 * Eligibility results from the base presenter fill in the current value, and eligibility errors
 * are ignored.
 */
package com.talnora.fpl.bnpp.paylib.presentation.identity.presenter;

import android.text.TextUtils;

import com.talnora.fpl.bnpp.paylib.data.entities.AskAFResponse;
import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;
import com.talnora.fpl.bnpp.paylib.domain.exception.BnppServiceException;
import com.talnora.fpl.bnpp.paylib.domain.exception.ServiceError;
import com.talnora.fpl.bnpp.paylib.domain.services.AskAFService;
import com.talnora.fpl.bnpp.paylib.domain.services.EligibilityService;
import com.talnora.fpl.bnpp.paylib.helper.EmailValidator;
import com.talnora.fpl.bnpp.paylib.presentation.base.ErrorMessageMapper;
import com.talnora.fpl.bnpp.paylib.presentation.base.TextHolder;

import rx.schedulers.Schedulers;

public class EmailPresenter extends com.talnora.fpl.bnpp.paylib.presentation.base.EligibilityPresenter<EmailView> {

    /**
     * Service used for the email update request; the base class receives the eligibility service.
     */
    public final AskAFService service2;

    public EmailPresenter(final EligibilityService service, final ErrorMessageMapper errorMapper, final AskAFService service2) {
        super(service, errorMapper);
        this.service2 = service2;
    }

    @Override
    public void onEligibilityLoaded(final EligibilityResponse eligibility) {
        if (view != null) {
            // The value shown as the current email comes from the user's getPhone().
            view.showCurrentEmail(eligibility.getUser().getPhone());
        }
    }

    /**
     * Does nothing when no view is attached, so no request is sent.
     */
    public final void requestEmailUpdate(final String email) {
        if (view == null) {
            return;
        }
        view.showLoading();
        // The literal "06" is passed unchanged as askAF's second argument; the request runs on the
        // io scheduler and its callbacks on the Android main thread, so view calls happen on the
        // UI thread.
        subscriptions.add(service2.askAF(email, "06")
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.SingleSubscriber<AskAFResponse>() {
                    @Override
                    public void onError(final Throwable error) {
                        timber.log.Timber.d("Ask for Email update ERROR");
                        // The view may have been detached while the request was in flight.
                        if (view == null) {
                            return;
                        }
                        view.hideLoading();
                        // Only service errors produce a message, built from the service name and
                        // response code joined by a dash, so name "X" with code "12" gives "X-12";
                        // any other error only hides the loading indicator.
                        if (error instanceof BnppServiceException) {
                            final ServiceError serviceError = ((BnppServiceException)error).getServiceError();
                            view.showErrorMessage(String.format("%s-%s", serviceError.getServiceName(), serviceError.getResponseCode()));
                        }
                    }

                    @Override
                    public void onSuccess(final AskAFResponse response) {
                        timber.log.Timber.d("Ask for Email update SUCCESS");
                        if (view == null) {
                            return;
                        }
                        view.hideLoading();
                        // The view receives the response status code together with the email that
                        // was submitted.
                        view.showSuccess(response.getStatusCode(), email);
                    }
                }));
    }

    @Override
    public void attachView(final EmailView view) {
        super.attachView(view);
        // Each input text maps to true when it is non-empty, so an empty or null string disables
        // the email action.
        subscriptions.add(view.emailInputs()
                .map(new rx.functions.Func1<String, Boolean>() {
                    @Override
                    public Boolean call(final String text) {
                        return !TextUtils.isEmpty(text);
                    }
                })
                .subscribe(view.emailEnabledAction()));
        subscriptions.add(view.emailChanges().subscribe(new rx.functions.Action1<String>() {

            @Override
            public void call(final String email) {
                // A non-null TextHolder means the email failed validation, and no request is sent.
                final TextHolder error = EmailValidator.validate(email);
                if (error != null) {
                    view.showValidationError(error);
                } else {
                    view.showLoading();
                    requestEmailUpdate(email);
                }
            }
        }));

    }

    public void onEditEmailClicked() {
        // Records a tracking action with a fixed label when the edit button is clicked.
        helper.createActionTracker("Paiement/paylib/parametres/identifiants/modifier mon email").track();
    }

    @Override
    public void onEligibilityError(final Throwable error) {
        //no-op
    }

}
