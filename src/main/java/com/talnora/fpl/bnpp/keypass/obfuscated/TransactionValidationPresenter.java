/*
 * Presenter for the transaction-validation screen: it loads the transaction contexts, picks one,
 * fills the view and sends a password confirmation or a refusal through Rx calls. initialize must
 * run first; it stores the ids, starts either a context load or an SSE-info update that reloads
 * the context, and creates the timer that the load starts and the dialog result cancels. Each
 * request runs on the io scheduler, records its response in the SdkResultTracker singleton, then
 * switches to the main thread. State set by the load, such as templateId, telematicsId and
 * selectedContext, is read later by validation, refusal and timeout handling.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import com.alremex.bfi.wta.protocol.common.SdkDataRequest;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkContext;
import com.alremex.bfi.wta.protocol.common.SdkMetaContext;
import com.talnora.fpl.bnpp.keypass.KeypassManager;
import com.talnora.fpl.bnpp.keypass.R;
import com.talnora.fpl.bnpp.keypass.api.exception.ServiceException;
import com.talnora.fpl.bnpp.keypass.interfaces.EnrolmentFlow;
import com.talnora.fpl.bnpp.keypass.model.EnrolledProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

public final class TransactionValidationPresenter extends BasePresenter<ValidationView> {

    /**
     * The value 1 selects the application-host branch in refusal, decline and timeout routing.
     */
    public int flowType;
    /**
     * Empty until a context load copies sea_templateId into it; it is then used for the
     * back-press, allowed-template and screen-routing decisions.
     */
    public String templateId = "";
    /**
     * Set from the ID_TLM_BNPP meta entry of the selected context; validatePassword may replace it
     * before it is sent to confirmPassword.
     */
    public String telematicsId = "";
    public boolean timedOut;
    public CountDownTimer timer;
    public boolean crossValidation = false;
    /**
     * Set just before checkConfirmationResult throws, so it stays true after a rejected
     * confirmation.
     */
    public boolean confirmationFailed = false;
    public boolean paylibFlow = false;
    public ArrayList<SdkContext> sdkContexts;
    public SdkContext selectedContext;
    /**
     * Set by initialize. When seaId is null, validatePassword uses the manager's enrolled profile;
     * otherwise it looks up alternateSeaId first, then seaId.
     */
    private String seaId;
    private String alternateSeaId;
    private String transactionId;

    /**
     * Picks uniformly from the list. An empty list makes nextInt throw, which is caught and
     * returned as null, and goToAdvice then passes that null on as the InfoItem.
     */
    public static InfoItem pickRandomAdvice(InfoList infoList) {
        try {
            Random rand = new Random();
            int idx = rand.nextInt(infoList.getArray().size());
            return infoList.getArray().get(idx);
        } catch (Throwable e) {
            Timber.e(e, "Cannot retrieve advices");
            return null;
        }
    }

    private static void storeResponse(SdkCommonResponse response) {
        SdkResultTracker.getInstance().handleSdkResponse(response);
    }

    /**
     * Does nothing when no transaction listener is registered; otherwise it sends the status
     * string under KEY_PAYLIB_VALIDATION in a Bundle together with the screen.
     */
    public static void notifyPaylib(KeypassManager.Screen screen, String status) {
        if (KeypassManager.getInstance().getTransactionListener() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("KEY_PAYLIB_VALIDATION", status);
            KeypassManager.getInstance().getTransactionListener().onScreenCreated(screen, bundle);
        }
    }

    /**
     * Lets the updateSseInfo observer start a fresh context load on the given presenter.
     */
    public static void reloadContext(TransactionValidationPresenter presenter) {
        presenter.loadTransactionContext();
    }

    /**
     * Success needs both the envelope code and the nested data code to be "0", and a missing data
     * object counts as a failure. Because this runs inside doOnNext, the throw turns the item into
     * onError, so validatePassword shows its error dialog instead of moving on to advice.
     */
    private void checkConfirmationResult(ResponseEnvelope<PasswordConfirmation> response) {
        if (!response.getCodeRetour().equals("0") || !(response.getData() != null && response.getData().getCodeRetour().equals("0"))) {
            confirmationFailed = true;
            throw new ServiceException("Confirmation failed");
        }
    }

    private static void storeConfirmation(ResponseEnvelope<PasswordConfirmation> response) {
        SdkResultTracker.getInstance().handleResult(response);
    }

    /**
     * Sends seaId as the only parameter. On success the context is reloaded, so the screen is
     * filled by loadTransactionContext, and the loading indicator is hidden only at the end of
     * that load.
     */
    private void updateSseInfo(String seaId) {
        ArrayList<SdkDataRequest> parametersList = new SdkResponseUtils.RequestBuilder().addParameter("seaId", seaId).requests;

        showLoading();

        subscriptions.add(KeypassManager.getInstance().getApiComponent().updateSseInfo(parametersList)
                .subscribeOn(Schedulers.io())
                .doOnNext(response1 -> {
                    storeSseResponse(response1);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<SdkCommonResponse>() {

                    @Override
                    public final void onCompleted() {

                    }

                    @Override
                    public final void onError(Throwable e) {
                        Timber.e(e, "Cannot update SSE info");
                        hideLoading();
                        // The failure is only logged unless the tracker's last return code is a
                        // non-success code; only then are the keyboard closed and the context
                        // error dialog shown.
                        if (view == null) return;
                        String returnCode = SdkResultTracker.getInstance().getReturnCode();
                        if (!SdkResponseUtils.isSuccessCode(returnCode)) {
                            view.dismissKeyboardDialog();
                            view.showErrorDialog(R.string.contextErrorTitle, R.string.contextErrorMessage, R.string.errorButton, returnCode);
                        }
                    }

                    @Override
                    public final void onNext(SdkCommonResponse response) {
                        Timber.d("SSE info updated");
                        reloadContext(TransactionValidationPresenter.this);
                    }
                }));
    }

    /**
     * An exact, case-sensitive match; a null transaction type gives false.
     */
    public static boolean isOobvsContext(SdkContext context) {
        String transactionType = context.getTransactionType();
        return "OOBVS".equals(transactionType);
    }

    private static void storeSseResponse(SdkCommonResponse response) {
        SdkResultTracker.getInstance().handleSdkResponse(response);
    }

    private static void storeTransactionResponse(SdkCommonResponse response) {
        SdkResultTracker.getInstance().handleSdkResponse(response);
    }

    /**
     * Requests the contexts for transactionId. onNext picks one context, copies its meta values
     * into the view and fields, chooses the pass image, starts the timeout and tells the
     * validation listener.
     */
    private void loadTransactionContext() {
        ArrayList<SdkDataRequest> parametersList = new SdkResponseUtils.RequestBuilder().addParameter("transactionId", transactionId).requests;

        showLoading();

        subscriptions.add(KeypassManager.getInstance().getApiComponent().getContext(parametersList)
                .subscribeOn(Schedulers.io())
                .doOnNext(response -> storeTransactionResponse(response))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<SdkCommonResponse>() {

                    @Override
                    public final void onCompleted() {

                    }

                    @Override
                    public final void onError(Throwable e) {
                        Timber.e(e, "Cannot load transaction context");
                        hideLoading();
                        if (view == null) return;
                        String returnCode = SdkResultTracker.getInstance().getReturnCode();
                        if (!SdkResponseUtils.isSuccessCode(returnCode)) {
                            view.dismissKeyboardDialog();
                            view.showErrorDialog(R.string.contextErrorTitle, R.string.contextErrorMessage, R.string.errorButton, returnCode);
                        }
                    }

                    @Override
                    public final void onNext(SdkCommonResponse response) {
                        Timber.d("Transaction context loaded");
                        if (view == null) {
                            hideLoading();
                            return;
                        }
                        // Serialises the response to JSON and parses it back, so the context list
                        // is read from an object that Gson rebuilt from the serialised fields.
                        com.google.gson.Gson gson = new com.google.gson.Gson();
                        String json = gson.toJson(response);
                        response = gson.fromJson(json, SdkCommonResponse.class);
                        sdkContexts = response.getSdkContextList();
                        // A single context is taken as it is. With several, the last one carrying
                        // meta DftCard="true" is chosen and the card-chooser button is shown; for
                        // example, if the second and third of three contexts have it, the third is
                        // selected.
                        if (sdkContexts.size() == 1) {
                            selectedContext = sdkContexts.get(0);
                        } else {
                            for (SdkContext selectedContextLocal : sdkContexts) {
                                for (SdkMetaContext sdkMetaContext : selectedContextLocal.getSdkMetaContextList()) {
                                    if ("DftCard".equals(sdkMetaContext.getKey()) && "true".equals(sdkMetaContext.getValue())) {
                                        selectedContext = selectedContextLocal;
                                    }
                                }
                            }
                            view.showButtonToShowCards();
                        }
                        // If no context is marked as default, the first one is used. An empty list
                        // instead ends in the context error dialog, before the timer is started.
                        if (selectedContext == null) {
                            if (sdkContexts.isEmpty()) {
                                hideLoading();
                                view.dismissKeyboardDialog();
                                view.showErrorDialog(R.string.contextErrorTitle, R.string.contextErrorMessage, R.string.errorButton, null);
                                return;
                            }
                            selectedContext = sdkContexts.get(0);
                        }
                        List<SdkMetaContext> metaContextList = selectedContext.getSdkMetaContextList();
                        // ID_TLM_BNPP feeds telematicsId for later password confirmation, while
                        // idTelematique is only handed to the view for display.
                        for (SdkMetaContext metaContext : metaContextList) {
                            if (metaContext.getKey().equals("ID_TLM_BNPP")) {
                                telematicsId = metaContext.getValue();
                            } else if (metaContext.getKey().equals("idTelematique")) {
                                view.setAnonymizedIdentifier(metaContext.getValue());
                            }
                        }
                        String keyTitleTx = MetaContextUtils.findMetaValue(selectedContext, "title");
                        view.addKeyTitleTx(keyTitleTx);
                        // A failure while rendering the context is only logged, so the template
                        // flags, image, timer and listener steps below still run.
                        try {
                            view.showContext(selectedContext);
                        } catch (Exception e) {
                            Timber.e(e);
                        }

                        String seaTemplateId = MetaContextUtils.findMetaValue(selectedContext, "sea_templateId");
                        // crossValidation and paylibFlow are only ever set to true here and never
                        // reset, so they stay true across later reloads on the same presenter.
                        if ("CROSS_VALIDATION".equals(seaTemplateId)) {
                            crossValidation = true;
                        }

                        if (KeypassManager.consentTemplateSet.contains(seaTemplateId)) {
                            paylibFlow = true;
                        }

                        // The same flow code drives both the image choice below and the
                        // OperationType reported to the validation listener.
                        int flowCode = FlowCodeMapper.flowCodeOf(seaTemplateId);
                        // OOBVS contexts show the default image for every template. Other contexts
                        // choose by flow code, and an unmapped code shows the cards image only
                        // when more than one context came back.
                        if (isOobvsContext(selectedContext)) {
                            switch (seaTemplateId) {
                                case "OOBVS":
                                    view.showPassImage(R.drawable.passImageDefault);
                                    break;
                                case "REINIT_CS":
                                    view.showPassImage(R.drawable.passImageDefault);
                                    break;
                                default:
                                    view.showPassImage(R.drawable.passImageDefault);
                                    break;
                            }
                        } else {
                            switch (flowCode) {
                                case 1:
                                    view.showPassImage(R.drawable.passImageFlowOne);
                                    break;
                                case 2:
                                    view.showPassImage(R.drawable.passImageFlowTwo);
                                    break;
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                    view.showPassImage(R.drawable.passImageCards);
                                    break;
                                case 8:
                                    view.showPassImage(R.drawable.passImageFlowEight);
                                    break;
                                case 9:
                                    view.showPassImage(R.drawable.passImageFlowNine);
                                    break;
                                case 10:
                                    view.showPassImage(R.drawable.passImageFlowTen);
                                    break;
                                default:
                                    if (sdkContexts.size() > 1) {
                                        view.showPassImage(R.drawable.passImageCards);
                                    } else {
                                        view.showPassImage(R.drawable.passImageDefault);
                                    }
                            }
                        }

                        // The five-minute timeout starts only once a context is shown, so timer
                        // must already have been assigned by initialize.
                        timer.start();

                        templateId = seaTemplateId;
                        // Back-press handling is enabled only for the three listed template ids
                        // and disabled for all others.
                        view.setBackpressResponse(templateId.equals("ACTIVATION_PAYLIB_SANS_CONTACT") || templateId.equals("PAYLIB_SOUSCRIPTION") || templateId.equals("PAYLIB_SOUSCRIPTION_AVEC_HCE"));

                        EnrolmentFlow.OperationType operationType = EnrolmentFlow.OperationType.fromCode(flowCode);
                        // The validation listener is optional; without one, only the loading
                        // indicator is hidden.
                        if (KeypassManager.getInstance().getValidationListener() != null) {
                            KeypassManager.getInstance().getValidationListener().showValidation(EnrolmentFlow.ValidationStep.DISPLAY_VALIDATION, operationType);
                        }
                        hideLoading();
                    }
                }));
    }

    /**
     * The timer is cancelled and the buttons are re-enabled for every result. Only -1, the value
     * of Activity.RESULT_OK, sends a refusal for the selected context.
     */
    public final void onValidationDialogResult(int resultCode) {
        timer.cancel();
        if (view != null) {
            view.enableButtons();
        }
        if (resultCode == -1) {
            ArrayList<SdkDataRequest> parametersList = new SdkResponseUtils.RequestBuilder().addParameter("contextId", selectedContext.getContextId()).requests;

            showLoading();

            subscriptions.add(KeypassManager.getInstance().getApiComponent().refuse(parametersList)
                    .subscribeOn(Schedulers.io())
                    .doOnNext(response -> storeResponse(response))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new rx.Observer<SdkCommonResponse>() {
                        @Override
                        public final void onCompleted() {

                        }

                        @Override
                        public final void onError(Throwable e) {
                            Timber.e(e, "Failed to refuse transaction");
                            if (view == null) return;
                            view.dismissKeyboardDialog();
                            String returnCode = SdkResultTracker.getInstance().getReturnCode();
                            view.showErrorDialog(R.string.refuseErrorTitle, R.string.refuseErrorMessage, R.string.refuseErrorButton, returnCode);
                            hideLoading();
                        }

                        @Override
                        public final void onNext(SdkCommonResponse response) {
                            Timber.d("Transaction refused by the user");
                            if (view != null) {

                                // After a refusal, the host-consent flow (flowType 1) and allowed
                                // templates notify the transaction listener with DECLINE. Any
                                // other template goes through handleDeclineError, which, since
                                // neither condition holds, opens the VAL04 error screen.
                                boolean isApplicationHostConsent = flowType == 1;
                                boolean isAllowedTemplate = MetaContextUtils.isAllowedTemplate(templateId);

                                if (isApplicationHostConsent) {
                                    notifyPaylib(KeypassManager.Screen.APPLICATION_HOST, "KEY_PAYLIB_VALIDATION_STAT_DECLINE");
                                } else if (!isAllowedTemplate) {
                                    handleDeclineError();
                                } else {
                                    notifyPaylib(KeypassManager.Screen.PAYLIB, "KEY_PAYLIB_VALIDATION_STAT_DECLINE");
                                }
                                hideLoading();
                            }
                        }
                    }));
        }
    }

    /**
     * Fetches advice from the HB source for host consent and from MC otherwise. Whether the fetch
     * succeeds or fails, the view moves on to the advice and validation screen, with a random item
     * or null.
     */
    public final void goToAdvice(ResponseEnvelope<PasswordConfirmation> confirmation, boolean isApplicationHostConsent) {
        subscriptions.add((isApplicationHostConsent
                ? KeypassManager.getInstance().getCoreComponent().getLCLFAdviceHB()
                : KeypassManager.getInstance().getCoreComponent().getLCLFAdviceMC())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<InfoList>() {
                    @Override
                    public final void onCompleted() {

                    }

                    @Override
                    public final void onError(Throwable e) {
                        Timber.e(e, "Cannot retrieve advices");
                        if (view != null) {
                            view.goToAdviceAndValidation(flowType, crossValidation, templateId, confirmation, selectedContext, null, isOobvsContext(selectedContext));
                        }
                    }

                    @Override
                    public final void onNext(InfoList infoList) {
                        InfoItem item = pickRandomAdvice(infoList);
                        if (view != null) {
                            view.goToAdviceAndValidation(flowType, crossValidation, templateId, confirmation, selectedContext, item, isOobvsContext(selectedContext));
                        }
                    }
                }));
    }

    /**
     * Chooses the first request. Without a matching enrolled profile, the context is loaded
     * directly. With a match (seaId null and any enrolled profile, or seaId equal to the profile's
     * seaId), the profile name is shown with a trailing comma and the SSE info is updated first.
     */
    public final void initialize(String seaId, String alternateSeaId, String transactionId, int flowType) {
        this.seaId = seaId;
        this.alternateSeaId = alternateSeaId;
        this.transactionId = transactionId;
        this.flowType = flowType;

        if (seaId == null) {
            if (KeypassManager.getInstance().getEnrolledProfile() == null) {
                loadTransactionContext();
            } else {
                EnrolledProfile enrolledProfile = ProfileStore.findByTelematicId(KeypassManager.getInstance().getTelematiqueId2());

                if (view != null) {
                    view.showName(String.format("%s,", enrolledProfile.getName()));
                }

                updateSseInfo(KeypassManager.getInstance().getEnrolledProfile() != null ? KeypassManager.getInstance().getEnrolledProfile().getSeaId() : "");
            }
        } else {
            if (KeypassManager.getInstance().getEnrolledProfile() == null || !seaId.equals(KeypassManager.getInstance().getEnrolledProfile().getSeaId())) {
                loadTransactionContext();
            } else {
                EnrolledProfile enrolledProfile = ProfileStore.findBySeaId(seaId);

                if (view != null) {
                    view.showName(String.format("%s,", enrolledProfile.getName()));
                }

                updateSseInfo(seaId);
            }
        }

        // One 300000 ms (five-minute) countdown with an empty onTick, so only expiry matters;
        // onFinish marks timedOut and routes through handleTimeout.
        timer = new CountDownTimer(300000L, 300000L) {
            @Override
            public final void onFinish() {
                timedOut = true;
                handleTimeout();
            }

            @Override
            public final void onTick(long millis) {
            }
        };
    }

    public final void validatePassword(String password, boolean isApplicationHostConsent) {
        showLoading();

        EnrolledProfile enrolledProfile;
        if (seaId == null) {
            enrolledProfile = KeypassManager.getInstance().getEnrolledProfile();
        } else if (alternateSeaId != null) {
            enrolledProfile = ProfileStore.findBySeaId(alternateSeaId);
        } else {
            enrolledProfile = ProfileStore.findBySeaId(seaId);
        }

        // An enrolment id always takes precedence. Otherwise the profile's telematique id replaces
        // telematicsId under cross validation, or when the context supplied none and the field
        // still holds its initial "".
        if (enrolledProfile.getIdEnrollement() != null) {
            telematicsId = enrolledProfile.getIdEnrollement();
        } else if (crossValidation || telematicsId.equals("")) {
            telematicsId = enrolledProfile.getTelematiqueId();
        }

        // Both doOnNext steps run in order on the io thread: the response is recorded first, so
        // the tracker holds it even when checkConfirmationResult then throws.
        subscriptions.add(KeypassManager.getInstance().getCoreComponent()
                .confirmPassword(telematicsId, password, transactionId, templateId)
                .subscribeOn(Schedulers.io())
                .doOnNext(response1 -> storeConfirmation(response1))
                .doOnNext(response1 -> checkConfirmationResult(response1))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<ResponseEnvelope<PasswordConfirmation>>() {
                    @Override
                    public final void onCompleted() {

                    }

                    @Override
                    public final void onError(Throwable e) {
                        Timber.e(e, "Failed to validate transaction");
                        hideLoading();

                        if (view != null) {
                            view.showErrorDialog(R.string.validationErrorTitle, R.string.validationErrorMessage, R.string.errorButton, null);
                        }
                    }

                    @Override
                    public final void onNext(ResponseEnvelope<PasswordConfirmation> confirmation) {
                        if (view != null) {
                            hideLoading();
                            view.dismissKeyboardDialog();
                            goToAdvice(confirmation, isApplicationHostConsent);
                        }
                    }
                }));
    }

    /**
     * Uses the same routing as refusal and timeout but with the ERROR status; templates that are
     * not allowed open the VAL04 error screen.
     */
    public final void handleDeclineError() {
        if (view == null) return;

        boolean isApplicationHostConsent = flowType == 1;
        boolean isAllowedTemplate = MetaContextUtils.isAllowedTemplate(templateId);

        if (isApplicationHostConsent) {
            notifyPaylib(KeypassManager.Screen.APPLICATION_HOST, "KEY_PAYLIB_VALIDATION_ERROR");
        } else if (isAllowedTemplate) {
            notifyPaylib(KeypassManager.Screen.PAYLIB, "KEY_PAYLIB_VALIDATION_ERROR");
        } else {
            view.goToErrorVal04(templateId);
        }
    }

    /**
     * Closes the keyboard and refusal dialogs first so the timeout outcome replaces them. Host
     * consent and allowed templates get ERROR notifications, and every other template opens the
     * timeout screen.
     */
    public final void handleTimeout() {
        if (view == null) return;

        view.dismissKeyboardDialog();
        view.dismissRefusedDialog();

        boolean isApplicationHostConsent = flowType == 1;
        boolean isAllowedTemplate = MetaContextUtils.isAllowedTemplate(templateId);

        if (isApplicationHostConsent) {
            notifyPaylib(KeypassManager.Screen.APPLICATION_HOST, "KEY_PAYLIB_VALIDATION_ERROR");
        } else if (isAllowedTemplate) {
            notifyPaylib(KeypassManager.Screen.PAYLIB, "KEY_PAYLIB_VALIDATION_ERROR");
        } else {
            view.goToTimeout(templateId);
        }
    }
}
