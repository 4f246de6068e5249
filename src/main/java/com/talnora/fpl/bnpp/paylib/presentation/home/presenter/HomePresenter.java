/*
 * Loads the user's eligibility off the main thread on each checkEligibility call and turns the
 * result into one screen state on the HomeView. Errors are unwrapped by the ErrorMessageMapper and
 * routed by functional code or service response code to a message, popup or screen; anything left
 * over gets a generic popup with a delayed retry. On success, the route depends on whether the
 * global PaylibSettings are enabled, on the wallet label or the availability flag, and on the
 * callEligibilityRules argument. Each subscription goes into the inherited subscriptions set, and
 * the callbacks stop early once view is null.
 */
package com.talnora.fpl.bnpp.paylib.presentation.home.presenter;

import android.content.Context;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.api.FragmentListener;
import com.talnora.fpl.bnpp.paylib.api.PaylibManager;
import com.talnora.fpl.bnpp.paylib.api.PaylibSettings;
import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;
import com.talnora.fpl.bnpp.paylib.domain.exception.BnppFunctionalException;
import com.talnora.fpl.bnpp.paylib.domain.exception.BnppServiceException;
import com.talnora.fpl.bnpp.paylib.domain.services.CardEligibilityService;
import com.talnora.fpl.bnpp.paylib.domain.services.EligibilityService;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.base.ErrorMessageMapper;
import com.talnora.fpl.bnpp.paylib.presentation.base.PopupModel;
import com.talnora.fpl.bnpp.paylib.presentation.utils.DelayedApiCall;
import com.talnora.fpl.bnpp.paylib.presentation.utils.ServicePhoneResolver;

import dagger.Lazy;
import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomePresenter extends BasePresenter<HomeView> {
    public final EligibilityService homeService;
    public final ErrorMessageMapper errorMapper;
    /**
     * The listener is fetched only when a popup action or cancelPendingRequest runs, and the
     * result is checked for null before use.
     */
    public final Lazy<FragmentListener> apiProvider;
    /**
     * Used only to resolve string resources for messages and popup texts.
     */
    public final Context context;
    /**
     * Used on success to decide whether the terms-accepted state follows the enrolled screen.
     */
    public final CardEligibilityService accountService;

    public HomePresenter(EligibilityService homeService, ErrorMessageMapper errorMapper,
                         Lazy<FragmentListener> apiProvider,
                         Context context,
                         CardEligibilityService accountService) {
        this.homeService = homeService;
        this.errorMapper = errorMapper;
        this.apiProvider = apiProvider;
        this.context = context;
        this.accountService = accountService;
    }

    /**
     * callEligibilityRules decides, for a user who is not routed to enrolled, between
     * showEligibility with the full response (true) and showStep(1) (false).
     */
    public void checkEligibility(final boolean callEligibilityRules) {
        subscriptions.add(homeService.loadEligibility()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.SingleSubscriber<EligibilityResponse>() {
                    @Override
                    public void onError(Throwable throwable) {
                        // The view may have been detached while the request was running; nothing
                        // is shown then.
                        if (view == null) {
                            return;
                        }
                        // The code checks below run on the unwrapped throwable, not on the one
                        // received.
                        Throwable unwrapped = errorMapper.unwrapHttp(throwable);
                        if (unwrapped instanceof BnppFunctionalException) {
                            BnppFunctionalException exc = (BnppFunctionalException) unwrapped;
                            String code = exc.getCode();
                            if ("ERRF-06".equals(code)) {
                                view.showAccountBlocked();
                                return;
                            } else if ("ERRF-07".equals(code)) {
                                // The service phone number text is resolved first and passed as
                                // the format argument of the ERRF-07 message.
                                final String clientNumber = context.getString(ServicePhoneResolver.getErrorServicePhoneNumberTextRes());
                                final String msg = context.getString(R.string.paylib__err_paylib_errf07, clientNumber);
                                view.showErrorMessage(msg);
                                return;
                            } else if ("ERRF-01".equals(code)) {
                                // The ERRF-01 popup's negative action leaves the flow through
                                // cancelPendingRequest instead of retrying.
                                PopupModel popup = PopupModel.builder()
                                        .setTitle(context.getString(R.string.paylib__err_paylib_eligbility_no_phone_title))
                                        .setContent(context.getString(R.string.paylib__err_paylib_eligbility_no_phone_content))
                                        .setNegativeAction(new Runnable() {
                                            @Override
                                            public void run() {
                                                cancelPendingRequest();
                                            }
                                        })
                                        .build();
                                view.showPopup(popup);
                                return;
                            } else if ("ERRF-02".equals(code)) {
                                // The ERRF-02 and ERRF-04 popups name the service from the
                                // exception's service error and put a DelayedApiCall on the
                                // negative action.
                                PopupModel popup = PopupModel.builder()
                                        .setTitle(context.getString(R.string.paylib__err_paylib_create_ongoing_title))
                                        .setContent(context.getString(R.string.paylib__err_paylib_create_ongoing_content,
                                                errorMapper.describeService(exc.getServiceError())))
                                        .setNegativeAction(new DelayedApiCall(apiProvider))
                                        .build();
                                view.showPopup(popup);
                                return;
                            } else if ("ERRF-04".equals(code)) {
                                PopupModel popup = PopupModel.builder()
                                        .setTitle(context.getString(R.string.paylib__err_paylib_modify_ongoing_title))
                                        .setContent(context.getString(R.string.paylib__err_paylib_modify_ongoing_content,
                                                errorMapper.describeService(exc.getServiceError())))
                                        .setNegativeAction(new DelayedApiCall(apiProvider))
                                        .build();
                                view.showPopup(popup);
                                return;
                            } else if ("ERRF-08".equals(code)) {
                                view.showPhoneMismatch();
                                return;
                            }
                        } else if (unwrapped instanceof BnppServiceException) {
                            BnppServiceException exc = (BnppServiceException) unwrapped;
                            // Response codes 701 and 703 to 712 share one message carrying the
                            // service phone number; any code not listed, such as 702, breaks out
                            // to the generic popup.
                            switch (exc.getServiceError().getResponseCode()) {
                                case "701":
                                case "703":
                                case "704":
                                case "705":
                                case "706":
                                case "707":
                                case "708":
                                case "709":
                                case "710":
                                case "711":
                                case "712":
                                    String clientNumber = context.getString(ServicePhoneResolver.getErrorServicePhoneNumberTextRes());
                                    String msg = context.getString(R.string.paylib__err_paylib_errf08, clientNumber);
                                    view.showErrorMessage(msg);
                                    return;
                                default:
                                    break;
                            }
                        }

                        // Reached by other throwables, by functional codes not matched above and
                        // by service codes that hit the default. The mapper builds a popup with a
                        // DelayedApiCall as its retry.
                        PopupModel errorPopup = errorMapper.toPopup(unwrapped, new DelayedApiCall(apiProvider));
                        view.showPopup(errorPopup);
                    }

                    @Override
                    public void onSuccess(EligibilityResponse eligibility) {
                        // toBlocking waits until hasNoCards has a value, so dismiss is ready
                        // before any branch below reads it.
                        final boolean dismiss = accountService.hasNoCards(eligibility).toBlocking().value();
                        if (view == null) {
                            return;
                        }
                        PaylibSettings paylibSettings = PaylibManager.getInstance().getSettings();
                        if (paylibSettings == null || !paylibSettings.getEnabled()) {
                            // With settings missing or disabled, a wallet label equal to "008"
                            // shows the enrolled screen, followed by terms-accepted only when
                            // dismiss is true.
                            if ("008".equals(eligibility.getWalletInfo().getLabel())) {
                                view.showEnrolled();
                                if (dismiss)
                                    view.showTermsAccepted();
                                return;
                            }

                            if (callEligibilityRules) {
                                view.showEligibility(eligibility);
                            } else {
                                view.showStep(1);
                            }
                        } else {
                            // With settings enabled, the label is ignored and only isAvailable
                            // decides the enrolled route; terms-accepted is never shown on this
                            // path.
                            if (eligibility.isAvailable()) {
                                view.showEnrolled();
                                return;
                            }

                            if (callEligibilityRules) {
                                view.showEligibility(eligibility);
                            } else {
                                view.showStep(1);
                            }
                        }
                    }
                }));
    }

    /**
     * Navigates with code 100 and a null argument, and does nothing when the provider yields null.
     */
    public final void cancelPendingRequest() {
        FragmentListener api = apiProvider.get();
        if (api != null)
            api.onNavigate(100, null);
    }
}
