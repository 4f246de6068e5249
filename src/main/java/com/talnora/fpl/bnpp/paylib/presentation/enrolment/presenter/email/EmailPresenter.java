/*
 * Drives the email and password step of enrolment. It enables the submit button from three
 * validity flags and validates the three fields, then either hands the view an EnrolmentState
 * holding the credentials or shows per-field errors. It also navigates back through the lazily
 * fetched FragmentListener and loads eligibility. Every view call is guarded by a null check on
 * view, so calls made while no view is attached do nothing. checkEligibility depends on
 * skipFirstLoad, so its first call never sends a request.
 */
package com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.email;

import com.talnora.fpl.bnpp.paylib.api.FragmentListener;
import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;
import com.talnora.fpl.bnpp.paylib.domain.services.EligibilityService;
import com.talnora.fpl.bnpp.paylib.domain.services.EnrolmentState;
import com.talnora.fpl.bnpp.paylib.helper.EmailValidator;
import com.talnora.fpl.bnpp.paylib.helper.PasswordValidator;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.base.ErrorMessageMapper;
import com.talnora.fpl.bnpp.paylib.presentation.base.PopupModel;
import com.talnora.fpl.bnpp.paylib.presentation.base.TextHolder;

import dagger.Lazy;

import rx.android.schedulers.AndroidSchedulers;
import rx.SingleSubscriber;
import rx.schedulers.Schedulers;

public class EmailPresenter extends BasePresenter<EmailView> {
    public final Lazy<FragmentListener> apiProvider;
    public final EligibilityService enrolmentService;
    public final ErrorMessageMapper errorMapper;

    public EmailPresenter(Lazy<FragmentListener> apiProvider,
                          EligibilityService enrolmentService,
                          ErrorMessageMapper errorMapper) {
        this.apiProvider = apiProvider;
        this.enrolmentService = enrolmentService;
        this.errorMapper = errorMapper;
    }

    /**
     * Enables submit only when all three flags are true; for example a valid email and password
     * with a mismatched confirmation passes false.
     */
    public void updateSubmitEnabled(boolean mailValid, boolean passwordValid, boolean equals) {
        if (view == null) {
            return;
        }
        view.setButtonEnabled(mailValid && passwordValid && equals);
    }

    /**
     * Each validator returns null for a valid field and a TextHolder otherwise. The validators run
     * even when no view is attached, but their results are then dropped.
     */
    public void validateInput(String email, String password, String passwordConfirmation) {
        TextHolder emailTextHolder = EmailValidator.validate(email);
        TextHolder passwordTextHolder = PasswordValidator.validate(password);
        TextHolder passwordConfirmationTextHolder = PasswordValidator.validateConfirmation(password, passwordConfirmation);
        if (view == null) {
            return;
        }

        if (emailTextHolder == null && passwordTextHolder == null && passwordConfirmationTextHolder == null) {
            // Only reached when all three holders are null; the state starts from
            // EnrolmentState.empty() and carries the raw email and password.
            EnrolmentState enrolmentState = EnrolmentState.empty().withCredentials(email, password);
            view.showEnrolmentState(enrolmentState);
        } else {
            // Errors are passed in fixed order email, password, confirmation, with null for each
            // field that passed, e.g. (null, null, holder) when only the confirmation differs.
            view.showFieldErrors(emailTextHolder, passwordTextHolder, passwordConfirmationTextHolder);
        }
    }

    /**
     * Fetches the listener from the Lazy on each call; if it yields null the navigation is
     * skipped.
     */
    public void goBack() {
        FragmentListener listener = apiProvider.get();
        if (listener != null) {
            listener.onNavigate(100, null);
        }
    }

    // The first call only tracks the page; later calls also check eligibility.
    public boolean skipFirstLoad = true;
    /**
     * Page tracking runs before the flag check, so every call is tracked, including the first one
     * that returns early.
     */
    public void checkEligibility() {
        helper.createPageTracker("Paiement/paylib/inscription/etape 1 identifiants").track();
        if (skipFirstLoad) {
            skipFirstLoad = false;
            return;
        }
        if (view == null) {
            return;
        }
        view.showLoading();
        // The request runs on an io thread and its result is delivered on the Android main thread,
        // where the view is touched; the subscription is kept in the presenter's subscriptions.
        subscriptions.add(enrolmentService.loadEligibility()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.SingleSubscriber<EligibilityResponse>() {
                    @Override public void onError(Throwable error) {
                        if (view == null) {
                            return;
                        }
                        // Loading is hidden before the popup built by errorMapper is shown.
                        view.hideLoading();
                        // The action of the error popup leaves the screen; it does not repeat the
                        // eligibility request.
                        PopupModel popup = errorMapper.toPopup(error, new Runnable() {
                            @Override public void run() {
                                showLoadingAgain();
                            }
                        });
                        view.showPopup(popup);
                    }

                    @Override public void onSuccess(EligibilityResponse response) {
                        if (view == null) {
                            return;
                        }
                        // Eligibility is shown before loading is hidden.
                        view.showEligibility(response);
                        view.hideLoading();
                    }

                    private void showLoadingAgain() {
                        if (view == null) {
                            return;
                        }
                        view.navigateBack();
                    }
                }));
    }
}
