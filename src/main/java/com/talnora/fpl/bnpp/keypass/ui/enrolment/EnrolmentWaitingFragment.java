/*
 * Drives the wait screen shown while an enrolment is pending. initData starts a five-minute timer,
 * resolves a seaId and polls the profile list. onRequestSuccess then either opens
 * ActivationProgressDialog when the matching profile reports ENROLLMENT_WAITING, or asks for the
 * profiles again five seconds later. The flags cancelled and timedOut are shared by the click
 * handler, the timer and the response handler, and once either is set, later profile responses are
 * ignored. The action button cancels activation under the tag CALL_TAG_CANCEL, and the old-phone
 * link opens an information dialog. If the timer fires while state is saved, stateSaved makes the
 * timeout switch wait until onResume.
 */
package com.talnora.fpl.bnpp.keypass.ui.enrolment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkProfile;
import com.talnora.fpl.bnpp.keypass.R;
import com.talnora.fpl.bnpp.keypass.KeypassManager;
import com.talnora.fpl.bnpp.keypass.interfaces.EnrolmentFlow;
import com.talnora.fpl.bnpp.keypass.obfuscated.ActivationProgressDialog;
import com.talnora.fpl.bnpp.keypass.obfuscated.AlertDialogFragment2;
import com.talnora.fpl.bnpp.keypass.obfuscated.ResultCode;
import com.talnora.fpl.bnpp.keypass.obfuscated.SdkResponseUtils;
import com.talnora.fpl.bnpp.keypass.ui.RequestFragment;
import com.talnora.fpl.bnpp.keypass.ui.validatetransaction.TimeoutFragment;

import java.util.concurrent.TimeUnit;

import rx.Observer;
import rx.schedulers.Schedulers;

public class EnrolmentWaitingFragment extends RequestFragment<SdkCommonResponse> implements DialogInterface.OnClickListener, View.OnClickListener {
    public static final String TAG = EnrolmentWaitingFragment.class.getSimpleName();
    /**
     * Set by the cancel click; from then on onRequestSuccess only performs the cancel response's
     * navigation.
     */
    public boolean cancelled;
    public CountDownTimer timeoutTimer;
    /**
     * Set when the timer finishes. It stops the seaId callback from starting a poll and
     * onRequestSuccess from acting, and it makes onResume open the timeout screen.
     */
    public boolean timedOut;
    public Button actionButton;
    public TextView oldPhoneLink, oldDeviceText;
    public ImageView loadingIcon;
    public boolean useDialogLayout;
    /**
     * True between onSaveInstanceState and the next onResume, while the fragment manager refuses
     * to commit transactions.
     */
    public boolean stateSaved;
    public AlertDialogFragment2 dialog;
    /**
     * Filled from the lookup in initData and compared with each profile's seaId, so while it is
     * null no profile matches and nothing is done.
     */
    public String seaId;

    public static EnrolmentWaitingFragment newInstance(Bundle bundle) {
        EnrolmentWaitingFragment fragment = new EnrolmentWaitingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Left empty, so an error reaching this callback gets no reaction and the waiting screen stays
     * until the timer fires.
     */
    @Override
    public void onRequestError(Throwable throwable, String s) {

    }

    @Override
    public void onRequestSuccess(SdkCommonResponse response, String callTag) {
        ResultCode resultCode = ResultCode.findByResponse(response);
        // The cancel response is handled before the flag checks, because cancelled is already true
        // by then and would otherwise swallow it.
        if ("CALL_TAG_CANCEL".equals(callTag) && KeypassManager.getInstance().getTransactionListener() != null) {
            KeypassManager.getInstance().getTransactionListener().showScreen(KeypassManager.Screen.APPLICATION_HOST);
        }

        if (cancelled) {
            return;
        }

        if (timedOut) {
            return;
        }
        // Any result other than OK makes no new request, so polling stops there.
        if (resultCode == ResultCode.OK) {
            for (SdkProfile sdkProfile : response.getSdkProfileList()) {
                // Every profile in the list is checked, so each profile carrying this seaId
                // triggers its own action.
                if (sdkProfile.getSeaId().equals(seaId)) {
                    // ENROLLMENT_WAITING opens the progress dialog; any other status sends a new
                    // profile request five seconds after this response.
                    if (sdkProfile.getStatus().equals("ENROLLMENT_WAITING")) {
                        if (getFragmentManager() != null) {
                            // Any fragment already tagged "dialog" is removed in the same
                            // transaction, so the progress dialog replaces it instead of stacking
                            // on it.
                            FragmentTransaction ft = getFragmentManager().beginTransaction();
                            Fragment prev = getFragmentManager().findFragmentByTag("dialog");
                            if (prev != null) {
                                ft.remove(prev);
                            }
                            ft.addToBackStack(null);
                            DialogFragment newFragment = ActivationProgressDialog.newInstance(getArguments(), 1);
                            // The removal and the new dialog are committed together by show.
                            final FragmentTransaction transaction = ft;
                            transaction.addToBackStack(ActivationProgressDialog.TAG);
                            newFragment.show(transaction, "dialog");
                        }
                    } else {
                        // The delayed request runs on a new thread and goes through the same
                        // loader as the first poll, so checks repeat about every five seconds
                        // until the status or a flag ends them.
                        loadWithLoadingFlag(KeypassManager.getInstance().getApiComponent().getProfiles().subscribeOn(Schedulers.newThread()).delay(5, TimeUnit.SECONDS), false);
                    }
                }
            }
        }
    }

    public final void openValidateTransaction() {
        // Requires the parent fragment to be an EnrolmentContainerFragment; the cast fails for any
        // other parent.
        EnrolmentContainerFragment fragment2 = (EnrolmentContainerFragment) getParentFragment();
        fragment2.showStep(TimeoutFragment.newInstance());
    }

    @Override
    public void findViews(View view) {
        loadingIcon = (ImageView) view.findViewById(R.id.loadingIconImg);
        actionButton = (Button) view.findViewById(R.id.actionButton);
        oldDeviceText = (TextView) view.findViewById(R.id.oldDeviceText);
        oldPhoneLink = (TextView) view.findViewById(R.id.oldPhoneLink);
        // The link text defined in the layout is parsed as HTML so its markup shows as formatting.
        oldPhoneLink.setText(Html.fromHtml(oldPhoneLink.getText().toString()));
        if (getArguments() != null) {
            // Shows the KEY_OLD_DEVICE argument; without arguments the layout's own text stays.
            oldDeviceText.setText(getArguments().getString("KEY_OLD_DEVICE"));
        }
    }

    @Override
    public String getInstanceTag() {
        return TAG;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_enrolment_s4;
    }

    @Override
    public void initData() {
        super.initData();
        if (KeypassManager.getInstance().getValidationListener() != null)
            KeypassManager.getInstance().getValidationListener().startEnrolment(EnrolmentPhoneFragment.getEnrolmentState(this),
                    EnrolmentPhoneFragment.getEnrolmentType(this),
                    EnrolmentFlow.EnrolmentScreen.ENROLMENT_2_SCREEN);

        // The timer starts before any request, so the five minutes cover the seaId lookup as well
        // as the polling.
        timeoutTimer.start();
        // A ReplaySubject keeps every item it receives and replays them to later subscribers.
        // Responses pushed into it before the loader subscribes at the end of this method are
        // therefore not lost.
        final rx.subjects.ReplaySubject<SdkCommonResponse> subject = rx.subjects.ReplaySubject.create();
        final SdkResponseUtils.RequestBuilder builder = new SdkResponseUtils.RequestBuilder().addParameter("seaId", "");
        // Resolve the seaId first, then start polling the profiles into the subject
        KeypassManager.getInstance().getApiComponent().getSseInfo(builder.requests).subscribeOn(Schedulers.newThread()).subscribe(new Observer<SdkCommonResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Forwarding the lookup error ends the subject, so no profiles are polled after a
                // failed lookup.
                subject.onError(e);
            }

            @Override
            public void onNext(SdkCommonResponse response) {
                // After a timeout the seaId is not stored and no poll starts.
                if (timedOut) {
                    return;
                }
                seaId = SdkResponseUtils.findValue("seaId", response);
                // The profile request is subscribed straight into the subject, so its result,
                // error and completion all reach whatever the loader attached.
                KeypassManager.getInstance().getApiComponent().getProfiles().subscribe(subject);
            }
        });
        loadWithLoadingFlag(subject, false);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dialog clicks are ignored once the fragment is no longer valid.
        if (!isValid()) {
            return;
        }
        // A click from the old-phone dialog's own window only dismisses it. A positive click from
        // any other dialog dials support, but only after an old-phone dialog has been created.
        if (this.dialog != null && dialog == this.dialog.getDialog()) {
            this.dialog.dismiss();
        } else if (which == DialogInterface.BUTTON_POSITIVE && this.dialog != null) {
            dialSupportPhone();
        }
    }

    @Override
    public void onClick(View view) {
        // The old-phone link opens an information dialog. The action button, the only other view
        // given this listener here, cancels the activation.
        if (view == oldPhoneLink) {
            if (getFragmentManager() != null) {
                // useDialogLayout, read from resources in onCreate, chooses between the
                // custom-layout dialog and the standard confirm dialog.
                if (useDialogLayout) {
                    dialog = new AlertDialogFragment2(R.layout.image_navigatio_errorohone, R.string.oldDeviceDialogTitle,
                            R.string.oldDeviceDialogMessage, R.string.moreInformation, R.string.close, this);
                } else {
                    dialog = createConfirmDialog(R.string.oldDeviceDialogTitle, R.string.oldDeviceDialogMessage,
                            R.string.more_info, R.string.title_cancel, this);
                }
                if (KeypassManager.getInstance().getValidationListener() != null) {
                    KeypassManager.getInstance().getValidationListener().onActivationInfo(EnrolmentFlow.AppScreen.REENROLMENT_INFO_OLD_DEVICE_UNAVAILABLE_2);
                }

                dialog.show(getFragmentManager(), "dialogoldphone");
            }
            return;
        }
        // Set before the request is sent, so polling responses that arrive meanwhile are already
        // ignored.
        cancelled = true;
        loadWithTag(KeypassManager.getInstance().getApiComponent().cancelActivation(), "CALL_TAG_CANCEL");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getContext() != null) {
            useDialogLayout = getResources().getBoolean(R.bool.use_dialog_layout);
        }

        // Falls back to the timeout screen after five minutes
        timeoutTimer = new CountDownTimer(5 * 60 * 1000, 5 * 60 * 1000) {

            @Override
            public void onTick(long milisUntilFinished) {
            }

            // The tick interval equals the total of 300000 ms, so onTick has no work and onFinish
            // is the event that matters. When state is saved or the fragment is invalid, the
            // switch is left to onResume.
            @Override
            public void onFinish() {
                timedOut = true;
                if (!stateSaved && isValid()) {
                    openValidateTransaction();
                }
            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling keeps onFinish from running on a destroyed fragment.
        timeoutTimer.cancel();
    }

    @Override
    public void onResume() {
        // Cleared first so transactions can be committed again during this resume.
        stateSaved = false;
        super.onResume();
        // Catches a timeout that fired while state was saved.
        if (timedOut) {
            openValidateTransaction();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        stateSaved = true;
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setUpViews() {
        // The spinner only animates when the icon is not gone. It makes one full turn around its
        // centre each second, at constant speed, repeated without end.
        if (loadingIcon.getVisibility() != View.GONE) {
            Animation animation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(1000);
            animation.setRepeatMode(Animation.INFINITE);
            animation.setRepeatCount(Animation.INFINITE);
            animation.setInterpolator(new LinearInterpolator());
            loadingIcon.startAnimation(animation);
        }
        actionButton.setOnClickListener(this);
        oldPhoneLink.setOnClickListener(this);
        super.setUpViews();
    }
}
