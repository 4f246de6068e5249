/*
 * Runs device activation and SEA enrolment behind a progress dialog that the user cannot cancel,
 * then sends the user to the finished screen or to a deactivation path. onInflated builds one
 * callback request and a ReplaySubject, starts the activation call and passes the subject to
 * load(). The nested callback animates the progress bar and, on success, fetches an SEA id, saves
 * it on the profile and confirms enrolment; that result completes or fails the subject.
 * handleLoaded and handleLoadError branch on the load tag. Pressing the error dialog's button
 * starts deactivation, tagged "DESACTIVATE_2" when an SEA enrolment must be removed first and
 * "DESACTIVATE" otherwise.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;

import com.alremex.bfi.wta.high.client.TAActivationCallback;
import com.alremex.bfi.wta.protocol.common.SdkActivationCallbackRequest;
import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkDataResponse;
import com.alremex.bfi.wta.protocol.common.SdkRequest;
import com.nineoldandroids.animation.ObjectAnimator;
import com.talnora.fpl.bnpp.keypass.DrawableResourceIds;
import com.talnora.fpl.bnpp.keypass.R;
import com.talnora.fpl.bnpp.keypass.KeypassManager;
import com.talnora.fpl.bnpp.keypass.interfaces.ProductTypeProvider;
import com.talnora.fpl.bnpp.keypass.interfaces.EnrolmentFlow;
import com.talnora.fpl.bnpp.keypass.model.EnrolledProfile;
import com.talnora.fpl.bnpp.keypass.ui.enrolment.EnrolmentContainerFragment;
import com.talnora.fpl.bnpp.keypass.ui.enrolment.EnrolmentFinishedFragment;
import com.talnora.fpl.bnpp.keypass.ui.enrolment.EnrolmentPhoneFragment;
import com.talnora.fpl.bnpp.keypass.ui.profile.view.ProfileFragment;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.Keep;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Implements DialogInterface.OnClickListener so that it can be passed as the button listener of
 * the AlertDialogFragment it shows when activation fails.
 */
public class ActivationProgressDialog extends BaseObservableFragment<SdkCommonResponse> implements DialogInterface.OnClickListener {
    public static final String TAG = ActivationProgressDialog.class.getSimpleName();
    private static final String ACTIVATION_MODE_KEY = "ACTIVATION_MODE_KEY";
    private ProgressBar progressBar;

    /**
     * Set in onStart from the arguments, limited to 1 or 2, and read by enrolSea when it confirms
     * enrolment.
     */
    private int activationMode;


    /**
     * Writes the mode into the caller's own bundle, or into a new one when it is null. Any other
     * keys the caller stored therefore stay in getArguments() and reach
     * EnrolmentFinishedFragment.newInstance later.
     */
    public static ActivationProgressDialog newInstance(Bundle bundle, int activationMode) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        ActivationProgressDialog dialog = new ActivationProgressDialog();
        bundle.putInt(ACTIVATION_MODE_KEY, activationMode);
        dialog.setArguments(bundle);

        return dialog;
    }

    // Setter for the "progressBarValue" property animated by ObjectAnimator
    @Keep
    private void setProgressBarValue(int value) {
        // Runs on each animation frame, so findViews must have set progressBar before any progress
        // update is animated.
        progressBar.setProgress(value);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.activation_progress_dialog;
    }

    @Override
    public final void findViews(View container) {
        progressBar = (ProgressBar) container.findViewById(R.id.activation_progress_bar);
    }

    @Override
    public final void onInflated() {
        super.onInflated();
        // A ReplaySubject keeps any result emitted before load() subscribes. This matters because
        // activation runs on an IO thread and starts before load(subject) is called.
        final rx.subjects.ReplaySubject<SdkCommonResponse> subject = rx.subjects.ReplaySubject.create();
        final ArrayList<SdkRequest> requests = new ArrayList<>();
        SdkActivationCallbackRequest param = new SdkActivationCallbackRequest();
        // The SDK reports progress and outcome through this callback object, stored under the key
        // "callback", and not through the activate observable.
        param.setKey("callback");
        ActivationCallback value = new ActivationCallback(new Observer<ResponseEnvelope<EnrollmentResult>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                subject.onError(e);
            }

            @Override
            public void onNext(ResponseEnvelope<EnrollmentResult> envelope) {
                // Both the envelope and its inner result must carry return code "0". Any other
                // code, or null data, becomes ReturnCodeException("-99") through this observer's
                // onError, which forwards it to the subject.
                if (envelope.getCodeRetour().equals("0") && envelope.getData() != null && envelope.getData().getCodeRetour().equals("0")) {
                    boolean sauvegarde = false;
                    String pushId = null;

                    // The push id comes from the parent fragment's arguments under "ID_PUSH". With
                    // no parent, no arguments or an empty value, nothing is stored and no update
                    // is sent.
                    if (getParentFragment() != null && getParentFragment().getArguments() != null) {
                        pushId = getParentFragment().getArguments().getString("ID_PUSH");
                    }

                    if (pushId != null && !"".equals(pushId)) {
                        // commit() writes the token synchronously, so it is on disk before the
                        // server update below is started.
                        SharedPreferences.Editor editor = ProfileStore.getEditor();
                        editor.putString("KEYPASS__TOKEN_PUSH", pushId);
                        editor.commit();

                        sauvegarde = true;
                    }

                    if (sauvegarde) {
                        SdkResponseUtils.RequestBuilder params = new SdkResponseUtils.RequestBuilder()
                                .addParameter("type", "UPDATE_PUSH_ID")
                                .addParameter("detail", pushId);

                        // When a push id was saved, the updateSseInfo result completes or fails
                        // the subject, so the dialog's outcome depends on that call. Otherwise a
                        // null item followed by completion reports success at once.
                        Observable<SdkCommonResponse> result = KeypassManager.getInstance().getApiComponent().updateSseInfo(params.requests);

                        result.subscribe(subject);
                    } else {
                        subject.onNext(null);
                        subject.onCompleted();
                    }


                } else {
                    onError(new ReturnCodeException("-99"));
                }
            }
        });
        param.setValue(value);
        requests.add(param);

        // activate runs on an IO thread and its items are only logged. Only its error reaches the
        // subject; success arrives through ActivationCallback.
        KeypassManager.getInstance().getApiComponent().activate(requests)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        subject.onError(e);
                    }

                    @Override
                    public void onNext(Object response) {
                        Timber.d("Activate call finished");
                    }
                });
        // The subject is loaded instead of the activate observable, so the dialog's outcome
        // follows the enrolment and push-id steps, not the activation call alone.
        load(subject);
    }

    @Override
    public final void handleLoaded(String tag) {
        // Any tag other than "DESACTIVATE_2" reaches the else branch below, "DESACTIVATE" included
        // after this host-screen call. That branch dismisses the dialog and shows the finished
        // screen.
        if (tag != null && tag.equals("DESACTIVATE") && KeypassManager.getInstance().getTransactionListener() != null) {
            KeypassManager.getInstance().getTransactionListener().showScreen(KeypassManager.Screen.APPLICATION_HOST);
        }

        if (tag != null && tag.equals("DESACTIVATE_2")) {
            if (KeypassManager.getInstance().getTransactionListener() != null) {
                KeypassManager.getInstance().getTransactionListener().showScreen(KeypassManager.Screen.APPLICATION_HOST);
            }
        } else {
            dismiss();

            if (KeypassManager.getInstance().getTransactionListener() != null) {
                KeypassManager.getInstance().getTransactionListener().setKeyboardVisible(false);
            }
            // A parent that is not a ProfileFragment is cast to EnrolmentContainerFragment.
            if (getParentFragment() instanceof ProfileFragment) {
                ((ProfileFragment) getParentFragment()).showFragment(EnrolmentFinishedFragment.newInstance(getArguments()), true);
            } else {
                ((EnrolmentContainerFragment) getParentFragment()).showStep(EnrolmentFinishedFragment.newInstance(getArguments()));
            }

        }


    }

    @Override
    public final void handleLoadError(String tag) {
        // If removing the SEA enrolment failed, a plain deactivation is started under
        // "DESACTIVATE". A failure of that call then takes the popToRoot branch.
        if (tag != null && tag.equals("DESACTIVATE_2")) {
            loadWithTag(KeypassManager.getInstance().getApiComponent().deactivate(), "DESACTIVATE");
        } else {
            if (tag != null && tag.equals("DESACTIVATE")) {
                if (getParentFragment() != null) {
                    if (getParentFragment() instanceof ProfileFragment) {
                        ((ProfileFragment) getParentFragment()).popToRoot();
                    } else {
                        ((EnrolmentContainerFragment) getParentFragment()).popToRoot();
                    }
                }
            } else {
                if (getFragmentManager() != null) {
                    int contentId;
                    // A boolean resource selects one generic message. Otherwise the product type
                    // picks the text, and PART is used when no session listener is set; for
                    // example, BPF gives activation_error_message_bpf.
                    if (getResources().getBoolean(DrawableResourceIds.drawableId)) {
                        contentId = R.string.activation_error_message;
                    } else {
                        ProductTypeProvider.ProductType productType = ProductTypeProvider.ProductType.PART;

                        ProductTypeProvider productTypeProvider = KeypassManager.getInstance().getSessionListener();
                        if (productTypeProvider != null) {
                            productType = productTypeProvider.getProductType();
                        }

                        switch (productType) {
                            case PART:
                                contentId = R.string.activation_error_message_part;
                                break;
                            case BPF:
                                contentId = R.string.activation_error_message_bpf;
                                break;
                            case PRO:
                                contentId = R.string.activation_error_message_pro;
                                break;
                            default:
                                contentId = R.string.activation_error_message_part;
                                break;
                        }
                    }

                    // Passing this as the listener means the dialog's button calls onClick, which
                    // starts deactivation.
                    new AlertDialogFragment(R.string.activation_error_title, contentId, R.string.activation_error_button, this)
                            .show(getFragmentManager().beginTransaction().addToBackStack(null), "dialog");
                }
            }
        }
    }

    @Override
    public final String getRequestTag() {
        // For example, "ActivationProgressDialog" becomes "ActivationProgressDialogService".
        return TAG + "Service";
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Observable<SdkCommonResponse> result;
        String tag;
        // A non-empty SEA id on the enrolled profile selects the longer path: the SEA enrolment is
        // removed, then the device is deactivated. enrolSea stores this id before confirming
        // enrolment.
        if (KeypassManager.getInstance().getEnrolledProfile().getSeaId() != null && !KeypassManager.getInstance().getEnrolledProfile().getSeaId().equals("")) {
            final rx.subjects.ReplaySubject<SdkCommonResponse> subject = rx.subjects.ReplaySubject.create();
            result = subject;
            final String seaId = KeypassManager.getInstance().getEnrolledProfile().getSeaId();

            EnrolledProfile enrolledProfile = KeypassManager.getInstance().getEnrolledProfile();
            if (enrolledProfile != null) {
                // The SEA id is read before it is cleared and saved, so supprimerEnrolement
                // receives the id that was enrolled.
                ProfileStore.clearSeaId(enrolledProfile.getTelematiqueId());
            }

            // Removal runs on a new thread. Its item chains deactivate into the subject, so the
            // subject carries deactivate's result. A removal error fails the subject directly.
            KeypassManager.getInstance().getCoreComponent().supprimerEnrolement(seaId)
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new Observer<Object>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            subject.onError(e);
                        }

                        @Override
                        public void onNext(Object enrollmentCompleted) {
                            KeypassManager.getInstance().getApiComponent().deactivate().subscribe(subject);
                        }
                    });

            tag = "DESACTIVATE_2";
        } else {
            result = KeypassManager.getInstance().getApiComponent().deactivate();
            tag = "DESACTIVATE";
        }

        loadWithTag(result, tag);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses cannot close the dialog while activation runs. It closes only through the
        // dismiss() in handleLoaded.
        setCancelable(false);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }

        // Each onStart reports that the install screen of enrolment has begun, but only when a
        // validation listener is registered.
        if (KeypassManager.getInstance().getValidationListener() != null) {
            KeypassManager.getInstance().getValidationListener().startEnrolment(
                    EnrolmentPhoneFragment.getEnrolmentState(this),
                    EnrolmentPhoneFragment.getEnrolmentType(this),
                    EnrolmentFlow.EnrolmentScreen.ENROLMENT_INSTALL_SCREEN);
        }

        // Examples: with no arguments the mode is 1, and a stored mode of 3 is read as 3 and then
        // reset to 1 below.
        int mode = 1;
        if (getArguments() != null) {
            mode = getArguments().getInt(ACTIVATION_MODE_KEY, 1);
        }
        activationMode = mode;

        // Only modes 1 and 2 are supported, anything else falls back to 1
        if (1 != mode && 2 != mode) {
            activationMode = 1;
        }
    }

    /**
     * Passes SDK events to the observer. Errors and the activation timer become onError with a
     * null throwable, success continues to enrolSea, and progress and status are only shown or
     * logged.
     */
    public final class ActivationCallback implements TAActivationCallback {
        private final Observer<ResponseEnvelope<EnrollmentResult>> observer;

        public ActivationCallback(Observer<ResponseEnvelope<EnrollmentResult>> observer) {
            this.observer = observer;
        }

        @Override
        public void onActivationError(SdkCommonResponse response) {
            observer.onError(null);
        }

        @Override
        public void onActivationSuccess(List<SdkDataResponse> responseList) {
            // enrolSea runs on the main looper after a 500 ms delay. It then moves its network
            // calls onto new threads.
            new Handler(Looper.getMainLooper()).postDelayed(() -> enrolSea(responseList), 500);
        }

        @Override
        public void onActivationTimerReached() {
            observer.onError(null);
        }

        @Override
        public void onProgressUpdate(final int progress) {
            // Posted to the main looper because the animator changes the ProgressBar, which is a
            // view.
            new Handler(Looper.getMainLooper()).post(() -> animateProgress(progress));
        }

        @Override
        public void onStatusUpdate(String status) {
            Timber.d("Status update = %s", status);
        }

        private void animateProgress(int progress) {
            // Animates from the bar's current value to the new one through the "progressBarValue"
            // setter; for example, 40 to 70 sets each value in between frame by frame.
            ObjectAnimator.ofInt(ActivationProgressDialog.this, "progressBarValue", progressBar.getProgress(), progress).start();
        }

        private void enrolSea(List<SdkDataResponse> responseList) {
            // Both tokens are read by key from the success response list and passed unchanged to
            // confirmEnrollment.
            final String jetonBlob = SdkResponseUtils.findValueInList("jetonEnrolSEA", responseList);
            final String jetonSignature = SdkResponseUtils.findValueInList("jetonEnrolSEASignature", responseList);

            // getSseInfo is sent with an empty seaId parameter, and the new SEA id is read from
            // its response.
            SdkResponseUtils.RequestBuilder params = new SdkResponseUtils.RequestBuilder()
                    .addParameter("seaId", "");

            Observable<SdkCommonResponse> step1 = KeypassManager.getInstance().getApiComponent().getSseInfo(params.requests);

            step1.subscribeOn(Schedulers.newThread())
                    .subscribe(new Observer<SdkCommonResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            observer.onError(e);
                        }

                        @Override
                        public void onNext(SdkCommonResponse sdkCommonResponse) {
                            EnrolledProfile enrolledProfile = ProfileStore.findByTelematicId(KeypassManager.getInstance().getTelematiqueId2());
                            String seaId = SdkResponseUtils.findValue("seaId", sdkCommonResponse);
                            // A missing or empty SEA id fails the observer before the profile is
                            // changed.
                            if (seaId == null || seaId.equals("")) {
                                observer.onError(null);
                                return;
                            }
                            // The profile found by getTelematiqueId2 gets the new SEA id and uses
                            // its telematique id as enrolment id. It is saved before confirmation,
                            // so a later deactivation in onClick finds the SEA id.
                            enrolledProfile.setSeaId(seaId);
                            enrolledProfile.setIdEnrollement(enrolledProfile.getTelematiqueId());

                            ProfileStore.saveProfile(enrolledProfile);

                            Observable<ResponseEnvelope<EnrollmentResult>> step2 = KeypassManager.getInstance().getCoreComponent()
                                    .confirmEnrollment(jetonBlob, jetonSignature, "1234",
                                            activationMode);
                            // The confirmation result goes to the observer created in onInflated,
                            // which checks the return codes and then completes or fails the
                            // subject.
                            step2.subscribeOn(Schedulers.newThread()).subscribe(observer);
                        }
                    });
        }
    }


}
