/*
 * Drives the onboarding screen for two modes. applyMode stores the mode and the close flag, picks
 * the button label and tells the view which pages to show. onNextClicked later reads the same
 * fields to close the screen, check eligibility or open the CGU step. checkEligibility loads
 * eligibility and the Paylib session state together, then either asks a lazily resolved
 * FragmentListener to navigate or has the view show email enrolment. Each method and callback that
 * touches the view returns early when no view is attached.
 */
package com.talnora.fpl.bnpp.paylib.presentation.onboarding.presenter;

import android.os.Bundle;

import androidx.core.util.Pair;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.api.FragmentListener;
import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibSessionChecker;
import com.talnora.fpl.bnpp.paylib.domain.services.EligibilityService;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.base.ErrorMessageMapper;
import com.talnora.fpl.bnpp.paylib.presentation.base.PopupModel;

import dagger.Lazy;
import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class OnboardingPresenter extends BasePresenter<OnboardingView> {

    /**
     * Mode values accepted by applyMode and onNextClicked; any other value matches neither switch,
     * so no pages are set up and the next button does nothing unless closing was requested.
     */
    public static final int MODE_P2P = 1;
    private static final int MODE_PAYLIB = 4;
    /**
     * String resource id last chosen by applyMode for the next button.
     */
    public int buttonTextRes;
    public int mode;
    /**
     * When true, onNextClicked closes the screen whatever the mode.
     */
    public boolean closeRequested;

    public final EligibilityService eligibilityService;
    public final ErrorMessageMapper errorHandler;
    /**
     * Obtained only when the session check reports no active session, so the other paths never
     * resolve the listener.
     */
    public Lazy<FragmentListener> paylibLauncherProvider;
    public final PaylibSessionChecker paylibStatusService;

    public OnboardingPresenter(ErrorMessageMapper errorHandler,
                               EligibilityService eligibilityService,
                               PaylibSessionChecker paylibStatusService,
                               Lazy<FragmentListener> launcherProvider) {
        this.errorHandler = errorHandler;
        this.eligibilityService = eligibilityService;
        this.paylibStatusService = paylibStatusService;
        this.paylibLauncherProvider = launcherProvider;
    }


    public void applyMode(int mode, boolean openCloseButton) {
        // Without a view nothing is stored, so a later onNextClicked still sees the previous mode
        // and flag.
        if (view == null) return;

        this.mode = mode;
        closeRequested = openCloseButton;

        switch (mode) {
            case MODE_P2P: {
                // For example applyMode(MODE_P2P, false) labels the button with the register
                // string and enables both page groups, while MODE_PAYLIB enables only the P2P
                // page.
                buttonTextRes = openCloseButton ? R.string.paylib__common_close : R.string.paylib__onboarding_register_to_paylib;
                view.setupPages(true, true, this.buttonTextRes);
                break;
            }
            case MODE_PAYLIB: {
                buttonTextRes = openCloseButton ? R.string.paylib__common_close : R.string.paylib__onboarding_activate_p2p;
                view.setupPages(true, false, this.buttonTextRes);
                break;
            }
        }
    }

    public void onNextClicked() {
        if (view == null) return;
        if (closeRequested) {
            view.goBack(); // ACTION CLOSE
        } else {
            switch (mode) {
                case MODE_P2P: {
                    checkEligibility(); // ACTION NEXT
                    break;
                }
                case MODE_PAYLIB: {
                    view.showCgu(); // ACTION NEXT
                    break;
                }
            }
        }
    }

    /**
     * Checks the eligibility together with the Paylib session.
     * With an active session, shows the email enrolment fragment;
     * otherwise asks the listener to start the enrolment.
     */
    public final void checkEligibility() {
        if (view == null) return;
        view.showLoading();
        // zipWith waits for both Singles and pairs their values; a failure in either one ends in
        // onError instead. The subscription is kept in the base presenter's subscriptions.
        subscriptions.add(eligibilityService.loadEligibility()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .zipWith(paylibStatusService.isSessionValidAsync(), new Func2<EligibilityResponse, Boolean, Pair<EligibilityResponse, Boolean>>() {
                    @Override
                    public Pair<EligibilityResponse, Boolean> call(EligibilityResponse eligibilityResponse, Boolean session) {
                        return new Pair<>(eligibilityResponse, session);
                    }
                })
                .subscribe(new rx.SingleSubscriber<Pair<EligibilityResponse, Boolean>>() {

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) return;
                        view.hideLoading();
                        // The popup's action pops the back stack, again only while a view is
                        // attached.
                        PopupModel popupModel = errorHandler.toPopup(e, new Runnable() {
                            @Override
                            public void run() {
                                if (view == null) return;
                                view.popBackStack();
                            }
                        });
                        view.showPopup(popupModel);
                    }

                    @Override
                    public void onSuccess(Pair<EligibilityResponse, Boolean> eligibilityResponseBooleanPair) {
                        if (view == null) return;
                        // second carries the session check result, first the eligibility response.
                        if (!eligibilityResponseBooleanPair.second) {
                            // Paylib session not active
                            FragmentListener listener = paylibLauncherProvider.get();
                            // With no listener nothing navigates, but the loading indicator is
                            // still hidden below.
                            if (listener != null) {
                                Bundle args = new Bundle();
                                args.putBoolean("FROM_PACKAGE", true);
                                listener.onNavigate(106, args);
                            }
                        } else {
                            // Paylib session is active
                            view.showEmailEnrolment(eligibilityResponseBooleanPair.first);
                        }
                        // Reached in both branches, so loading is hidden whether the user is sent
                        // elsewhere or to email enrolment.
                        view.hideLoading();
                    }
                }));
    }

    public void trackOnboardingPrompt() {
        // Fires a page-tracking event under a fixed page name; the fragment calls this on each
        // resume.
        helper.createPageTracker("Paiement/accueil/incitation inscription paylib").track();
    }
}
