/*
 * Drives acceptance of a transaction. startTransaction sends an accept request and starts a 5
 * second countdown; the subscribers and the countdown share the countdownDone and responseReceived
 * flags, so the result is handled only once both have finished. Context-only requests end in
 * onTransactionAccepted, and full validation ends in handleValidationResult, which either routes
 * the result or, when awaiting acceptance, polls profiles every 5 seconds under a 30 second
 * TimeoutTimer. Outcomes are routed in the same order each time: to the host listener when
 * hostMode is 1, to the PAYLIB listener for an allowed template, otherwise to a TransactionView
 * screen.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import com.alremex.bfi.wta.protocol.common.SdkDataRequest;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkProfile;
import com.talnora.fpl.bnpp.keypass.KeypassManager;
import com.talnora.fpl.bnpp.keypass.model.EnrolledProfile;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

public final class TransactionAcceptance extends BasePresenter<TransactionView> {
    /**
     * Set only on the awaiting-acceptance path. proceedToNextStep cancels and clears it so the 30
     * second timeout cannot move the flow on a second time.
     */
    private CountDownTimer timeoutTimer;
    private boolean awaitingAcceptance;
    /**
     * A value of 1 sends each outcome to the host application's listener instead of a
     * TransactionView screen.
     */
    public int hostMode;
    public String transactionId = "";
    /**
     * Stays null until a subscriber stores the response. A null result is not OK, so both handlers
     * treat it as a generic error.
     */
    public ResultCode validationResult = null;
    /**
     * This flag and responseReceived form a handshake: each side sets its own flag or checks the
     * other's, and the side that finishes second handles the result.
     */
    public boolean countdownDone;
    public boolean responseReceived;
    /**
     * Set by TimeoutTimer. Once it is true, fetchProfiles stops scheduling further polls.
     */
    public boolean timedOut;

    /**
     * Polls the profile list after waiting delay seconds. On an OK response it looks for the
     * profile whose SEA id matches the enrolled one. A status other than ACTIVATED clears the
     * stored SEA id and proceeds, while ACTIVATED schedules another poll 5 seconds later unless
     * timedOut is set. No match or a non-OK result schedules nothing, which leaves the move to
     * TimeoutTimer when it is running.
     */
    private void fetchProfiles(final long delay) {
        KeypassManager.getInstance()
                .getApiComponent()
                .getProfiles()
                .subscribeOn(Schedulers.io())
                .delaySubscription(delay, TimeUnit.SECONDS)
                .doOnNext(TransactionAcceptance::postProfileResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new rx.Observer() {
                            @Override
                            public final void onCompleted() {
                            }

                            @Override
                            public final void onError(Throwable throwable) {
                                Timber.e(throwable, "Cannot get profiles");
                                BasePresenter.hideLoading();
                                // Errors are routed in the same order as in proceedToNextStep:
                                // host mode first, then an allowed template, otherwise
                                // goToErrorVal03.
                                if (view != null) {
                                    boolean host = hostMode == 1;
                                    boolean permitted = MetaContextUtils.isAllowedTemplate(transactionId);
                                    if (host) {
                                        notifyHost(KeypassManager.Screen.APPLICATION_HOST, "KEY_PAYLIB_VALIDATION_ERROR");
                                    } else if (permitted) {
                                        notifyHost(KeypassManager.Screen.PAYLIB, "KEY_PAYLIB_VALIDATION_ERROR");
                                    } else {
                                        view.goToErrorVal03(transactionId);
                                    }
                                }
                            }

                            @Override
                            public final void onNext(Object response) {
                                SdkCommonResponse sdkCommonResponse = (SdkCommonResponse) response;
                                ResultCode result = ResultCode.findByResponse(sdkCommonResponse);
                                if (result == ResultCode.OK) {
                                    for (SdkProfile profile : sdkCommonResponse.getSdkProfileList()) {
                                        String sseSeaId = KeypassManager.getInstance().getEnrolledProfile().getSeaId();
                                        if (profile.getSeaId().equals(sseSeaId)) {
                                            // The comparison is exact and case-sensitive; any
                                            // other status string counts as not activated.
                                            if (!profile.getStatus().equals("ACTIVATED")) {
                                                Timber.d("Revoking SSE...");
                                                // The old SEA id is read before it is cleared. Both
                                                // the profile found by the second telematic id and
                                                // every stored profile with that old id are then
                                                // cleared.
                                                EnrolledProfile enrolledProfile = ProfileStore.findByTelematicId(KeypassManager.getInstance().getTelematiqueId2());
                                                String oldSea = enrolledProfile.getSeaId();
                                                ProfileStore.clearSeaId(enrolledProfile.getTelematiqueId());
                                                ProfileStore.clearSeaIdMatching(oldSea);
                                                if (view != null) {
                                                    proceedToNextStep();
                                                }
                                                BasePresenter.hideLoading();
                                            } else if (!timedOut) {
                                                startProfileCheck(TransactionAcceptance.this);
                                            }
                                        }
                                    }
                                }
                            }
                        });
    }

    private static void postProfileResponse(SdkCommonResponse response) {
        SdkResultTracker.getInstance().handleSdkResponse(response);
    }

    /**
     * With isContextOnly set, only contextId is sent and AcceptSubscriber handles the reply.
     * Otherwise the BEL token and its signature are added and ValidateSubscriber handles it. In
     * both cases the countdown's onFinish must call the same handler as the chosen subscriber.
     */
    public final void startTransaction(
            int hostMode, String transactionId, boolean awaitingAcceptance, String contextId, String belToken, String belTokenSignature, boolean isContextOnly) {
        this.hostMode = hostMode;
        this.transactionId = transactionId;
        this.awaitingAcceptance = awaitingAcceptance;
        
        // The result is handled only once both this 5 second timer and the response have completed
        new CountDownTimer(5 * 1000, 5 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // The flag is set before responseReceived is checked, so a response that arrives
                // later sees countdownDone and handles itself.
                countdownDone = true;
                if (responseReceived) {
                    if (isContextOnly) {
                        onTransactionAccepted(TransactionAcceptance.this);
                    } else {
                        handleValidationResult(TransactionAcceptance.this);
                    }
                }
            }
        }.start();
        
        if (isContextOnly) {
            ArrayList<SdkDataRequest> params = new SdkResponseUtils.RequestBuilder().addParameter("contextId", contextId).requests;
            KeypassManager.getInstance()
                    .getApiComponent()
                    .accept(params)
                    .subscribeOn(Schedulers.io())
                    .doOnNext(TransactionAcceptance::postAcceptResponse)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AcceptSubscriber(this));
        } else {
            ArrayList<SdkDataRequest> params =
                    new SdkResponseUtils.RequestBuilder()
                            .addParameter("contextId", contextId)
                            .addParameter("belToken", belToken)
                            .addParameter("belTokenSignature", belTokenSignature)
                            .requests;
            KeypassManager.getInstance()
                    .getApiComponent()
                    .accept(params)
                    .subscribeOn(Schedulers.io())
                    .doOnNext(TransactionAcceptance::postValidationResponse)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ValidateSubscriber(this));
        }
    }

    private static void postAcceptResponse(SdkCommonResponse response) {
        SdkResultTracker.getInstance().handleSdkResponse(response);
    }

    private static void postValidationResponse(SdkCommonResponse response) {
        SdkResultTracker.getInstance().handleSdkResponse(response);
    }

    /**
     * Returns without effect when no view is attached. Otherwise it first cancels the timeout
     * timer so it cannot fire a second move, then sends KEY_PAYLIB_VALIDATION_OK to the host or
     * PAYLIB listener, or opens the next in-app screen.
     */
    public final void proceedToNextStep() {
        if (view == null) {
            return;
        }
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
        boolean host = hostMode == 1;
        boolean permitted = MetaContextUtils.isAllowedTemplate(transactionId);
        if (host) {
            notifyHost(KeypassManager.Screen.APPLICATION_HOST, "KEY_PAYLIB_VALIDATION_OK");
        } else if (permitted) {
            notifyHost(KeypassManager.Screen.PAYLIB, "KEY_PAYLIB_VALIDATION_OK");
        } else {
            view.goToNextStep(transactionId);
        }
    }

    /**
     * Does nothing when no transaction listener is registered. Otherwise it passes the result
     * string to the listener under KEY_PAYLIB_VALIDATION in a new Bundle.
     */
    public static void notifyHost(KeypassManager.Screen screen, String validationResult) {
        if (KeypassManager.getInstance().getTransactionListener() != null) {
            Bundle extras = new Bundle();
            extras.putString("KEY_PAYLIB_VALIDATION", validationResult);
            KeypassManager.getInstance().getTransactionListener().onScreenCreated(screen, extras);
        }
    }

    /**
     * Any result other than OK, including null, hides loading and reports an error: to a listener
     * when applicable, otherwise goToTimeout for ERROR_TIMEOUT and goToErrorVal04 for the rest. An
     * OK result cancels the notification and proceeds.
     */
    public static void onTransactionAccepted(TransactionAcceptance presenter) {
        Timber.d("Transaction accepted by the user");
        ResultCode result = presenter.validationResult;
        if (result != ResultCode.OK) {
            BasePresenter.hideLoading();
            if (presenter.view != null) {
                boolean isHosted = presenter.hostMode == 1;
                boolean isAllowed = MetaContextUtils.isAllowedTemplate(presenter.transactionId);
                if (isHosted) {
                    notifyHost(KeypassManager.Screen.APPLICATION_HOST, "KEY_PAYLIB_VALIDATION_ERROR");
                } else if (isAllowed) {
                    notifyHost(KeypassManager.Screen.PAYLIB, "KEY_PAYLIB_VALIDATION_ERROR");
                } else if (result == ResultCode.ERROR_TIMEOUT) {
                    presenter.view.goToTimeout(presenter.transactionId);
                } else {
                    presenter.view.goToErrorVal04(presenter.transactionId);
                }
            }
            return;
        }
        if (presenter.view != null) {
            BasePresenter.hideLoading();
            if (presenter.view != null) {
                ((TransactionView) presenter.view).cancelNotification();
                presenter.proceedToNextStep();
            }
        }
    }

    /**
     * When awaitingAcceptance is set, the stored result is not examined; profile polling starts at
     * once and the timeout timer bounds it. Otherwise ERROR_TIMEOUT, OK and any other value (null
     * included) each hide loading and route as in onTransactionAccepted.
     */
    public static void handleValidationResult(TransactionAcceptance presenter) {
        if (presenter.awaitingAcceptance) {
            presenter.fetchProfiles(0L);
            // The timer is kept in the field so that proceedToNextStep can cancel it if polling
            // finds a revoked profile first.
            presenter.timeoutTimer = new TimeoutTimer(presenter);
            presenter.timeoutTimer.start();
            return;
        }
        
        ResultCode result = presenter.validationResult;
        if (result == ResultCode.ERROR_TIMEOUT) {
            BasePresenter.hideLoading();
            if (presenter.view != null) {
                boolean isHosted = presenter.hostMode == 1;
                boolean isAllowed = MetaContextUtils.isAllowedTemplate(presenter.transactionId);
                if (isHosted) {
                    notifyHost(KeypassManager.Screen.APPLICATION_HOST, "KEY_PAYLIB_VALIDATION_ERROR");
                } else if (isAllowed) {
                    notifyHost(KeypassManager.Screen.PAYLIB, "KEY_PAYLIB_VALIDATION_ERROR");
                } else {
                    presenter.view.goToTimeout(presenter.transactionId);
                }
            }
            return;
        }
        
        if (result == ResultCode.OK) {
            BasePresenter.hideLoading();
            if (presenter.view != null) {
                ((TransactionView) presenter.view).cancelNotification();
                presenter.proceedToNextStep();
            }
            return;
        }
        
        BasePresenter.hideLoading();
        if (presenter.view != null) {
            boolean isHosted = presenter.hostMode == 1;
            boolean isAllowed = MetaContextUtils.isAllowedTemplate(presenter.transactionId);
            if (isHosted) {
                notifyHost(KeypassManager.Screen.APPLICATION_HOST, "KEY_PAYLIB_VALIDATION_ERROR");
            } else if (isAllowed) {
                notifyHost(KeypassManager.Screen.PAYLIB, "KEY_PAYLIB_VALIDATION_ERROR");
            } else {
                presenter.view.goToErrorVal04(presenter.transactionId);
            }
        }
    }

    /**
     * Schedules the next poll 5 seconds from now. fetchProfiles calls this from its onNext, so
     * each poll chains the next one.
     */
    public static void startProfileCheck(TransactionAcceptance presenter) {
        presenter.fetchProfiles(5L);
    }
}
