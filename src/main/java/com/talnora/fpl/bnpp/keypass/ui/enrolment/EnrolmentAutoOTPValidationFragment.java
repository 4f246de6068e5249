/*
 * Validates an enrolment one-time code while showing a spinning loader, using a code read from the
 * otp_from_deep_link argument. onCreateView reads that code and, only when none was supplied,
 * reports the enrolment step to the validation listener. onStart starts the animation and reveals
 * the code-not-received link after a one-millisecond delay; if a code exists, it also sends the
 * code through load. onRequestSuccess then opens the activation progress dialog or an error
 * dialog, and onRequestError shows a generic message. Dialog buttons come back to onClick, because
 * this fragment is passed as their listener.
 */
package com.talnora.fpl.bnpp.keypass.ui.enrolment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.talnora.fpl.bnpp.keypass.KeypassManager;
import com.talnora.fpl.bnpp.keypass.R;
import com.talnora.fpl.bnpp.keypass.interfaces.EnrolmentFlow;
import com.talnora.fpl.bnpp.keypass.obfuscated.ActivationProgressDialog;
import com.talnora.fpl.bnpp.keypass.obfuscated.ResultCode;
import com.talnora.fpl.bnpp.keypass.obfuscated.SdkResponseUtils;
import com.talnora.fpl.bnpp.keypass.obfuscated.SdkResultTracker;
import com.talnora.fpl.bnpp.keypass.ui.RequestFragment;
import com.talnora.fpl.bnpp.keypass.ui.enrolment.view.EnrolmentOTPNotReceivedFragment;
import com.talnora.fpl.bnpp.keypass.ui.profile.view.ProfileFragment;

public class EnrolmentAutoOTPValidationFragment extends RequestFragment<SdkCommonResponse> implements DialogInterface.OnClickListener {
    @BindView(R.id.h0)
    public ImageView loader;
    @BindView(R.id.i0)
    public TextView otpNotReceivedTextViewLink;
    /**
     * Null when the arguments carry no code; it decides both whether the listener is told about
     * this screen and whether onStart sends a validation request.
     */
    public String otpFromDeepLink;
    /**
     * While true, one OK result is ignored before the flag is reset, and the code-not-received
     * link does nothing; it starts false.
     */
    public boolean skipNextResponse = false;
    public static final String TAG = EnrolmentAutoOTPValidationFragment.class.getSimpleName();
    /**
     * Tag given to the max-attempts dialog so that onClick can recognise it through currentDialog
     * and leave the flow instead of only dismissing.
     */
    private static final String POPUP_OTP_MAX_REACHED_TAG = "popup_otp_max_reached_tag";

    public static EnrolmentAutoOTPValidationFragment newInstance(Bundle bundle) {
        EnrolmentAutoOTPValidationFragment fragment = new EnrolmentAutoOTPValidationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void findViews(View view) {
    }

    @Override
    public int getTitle() {
        return R.string.N;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.f;
    }

    @Override
    public String getInstanceTag() {
        return TAG;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            this.otpFromDeepLink = getArguments().getString("otp_from_deep_link");
        }
        if (KeypassManager.getInstance().getValidationListener() != null && this.otpFromDeepLink == null) {
            KeypassManager.getInstance().getValidationListener().startEnrolment(EnrolmentPhoneFragment.getEnrolmentState(this), EnrolmentPhoneFragment.getEnrolmentType(this), EnrolmentFlow.EnrolmentScreen.ENROLMENT_2_SCREEN);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The runnable runs after onStart has returned, and its isValid check decides at that
        // moment whether the link may still be updated.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                if (isValid()) {
                    otpNotReceivedTextViewLink.setText(Html.fromHtml(getString(R.string.R)));
                    // 0 is View.VISIBLE.
                    otpNotReceivedTextViewLink.setVisibility(0);
                }
            }
        }, 1);
        // Pivot type 1 is Animation.RELATIVE_TO_SELF, so with 0.5f on both axes the loader turns
        // about its own centre, one full turn per 1000 ms; a repeat count of -1 is
        // Animation.INFINITE.
        RotateAnimation rotate = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
        rotate.setDuration(1000L);
        rotate.setRepeatMode(-1);
        rotate.setRepeatCount(-1);
        rotate.setInterpolator(new LinearInterpolator());
        this.loader.startAnimation(rotate);
        String str = this.otpFromDeepLink;
        // The code is never cleared, so each onStart that has one sends a new request; returning
        // to this screen repeats validation with the same code.
        if (str != null) {
            validateOtp(str);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void validateOtp(String otp) {
        // The request carries two parameters, the code under OTP and the action CHECK_OTP; its
        // collected requests go to pushActivationData, and load receives the resulting call.
        SdkResponseUtils.RequestBuilder request = new SdkResponseUtils.RequestBuilder().addParameter("OTP", otp).addParameter("type", "CHECK_OTP");
        load(KeypassManager.getInstance().getApiComponent().pushActivationData(request.requests));
    }

    @Override
    public void onRequestSuccess(SdkCommonResponse response, String tag) {
        // ResultCode maps the response to a single case; any case other than the four handled here
        // falls through to onRequestError with null arguments.
        ResultCode resultCode = ResultCode.findByResponse(response);
        if (resultCode == ResultCode.OK) {
            if (!this.skipNextResponse) {
                // Without a fragment manager, an OK result is dropped and the screen stays on the
                // loader.
                if (getFragmentManager() != null) {
                    FragmentTransaction ft = getFragmentManager().beginTransaction();
                    // An earlier dialog under the tag dialog is removed first, so only one
                    // progress dialog is attached.
                    Fragment prev = getFragmentManager().findFragmentByTag("dialog");
                    if (prev != null) {
                        ft.remove(prev);
                    }
                    ft.addToBackStack(null);
                    DialogFragment progressDialog = ActivationProgressDialog.newInstance(getArguments(), 1);
                    // The dialog is shown through the same transaction that holds the removal, so
                    // both are committed together.
                    FragmentTransaction ft2 = ft;
                    ft2.addToBackStack(ActivationProgressDialog.TAG);
                    progressDialog.show(ft2, "dialog");
                    return;
                }
                return;
            }
            this.skipNextResponse = false;
        } else if (resultCode == ResultCode.ERROR_INCORRECT_OTP) {
            // Incorrect and expired codes use the same title and button with different messages;
            // onClick only dismisses these, since they lack the max-attempts tag.
            showDialog(R.string.j0, R.string.K, R.string.c0, this);
        } else if (resultCode == ResultCode.ERROR_EXPIRED_OTP) {
            showDialog(R.string.j0, R.string.J, R.string.c0, this);
        } else if (resultCode == ResultCode.ERROR_MAX_OTP_REACHED) {
            showDialogWithTag(R.string.j0, R.string.L, R.string.c0, this, POPUP_OTP_MAX_REACHED_TAG);
        } else {
            onRequestError(null, null);
        }
    }

    @Override
    public void onRequestError(Throwable e, String tag) {
        if (isValid()) {
            // The message comes from the shared SdkResultTracker rather than from e or tag, which
            // are both null when this is reached from onRequestSuccess.
            String message = ResultCode.getMessage(getContext(), SdkResultTracker.getInstance());
            showMessageDialog(R.string.F0, message, R.string.q, this);
        }
    }

    @OnClick
    public void onOtpNotReceivedLinkClicked() {
        // The sheet opens only when a fragment manager exists and no response is being skipped;
        // setTargetFragment with request code 1 gives the sheet this fragment as its target.
        if (!this.skipNextResponse && getFragmentManager() != null) {
            EnrolmentOTPNotReceivedFragment fragment = EnrolmentOTPNotReceivedFragment.newInstance(getArguments());
            fragment.setTargetFragment(this, 1);
            fragment.show(getFragmentManager(), "EnrolmentOTPNotReceivedFragment");
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the max-attempts dialog leaves the flow; every dialog, that one included, is
        // dismissed at the end.
        if (POPUP_OTP_MAX_REACHED_TAG.equals(this.currentDialog.getTag())) {
            // Missing arguments count the same as key_with_profile_fragment being true, so the
            // parent container's stack is popped to its root.
            if (getArguments() == null || getArguments().getBoolean("key_with_profile_fragment", false)) {
                if (getParentFragment() != null) {
                    if (getParentFragment() instanceof ProfileFragment) {
                        ProfileFragment fragment = (ProfileFragment) getParentFragment();
                        fragment.popToRoot();
                    } else {
                        // Any parent that is not a ProfileFragment is cast to
                        // EnrolmentContainerFragment; both types provide popToRoot.
                        EnrolmentContainerFragment fragment2 = (EnrolmentContainerFragment) getParentFragment();
                        fragment2.popToRoot();
                    }
                }
            } else if (KeypassManager.getInstance().getTransactionListener() != null) {
                // Without a profile container, the host application is asked to show its own
                // screen, but only when a transaction listener is registered.
                KeypassManager.getInstance().getTransactionListener().showScreen(KeypassManager.Screen.APPLICATION_HOST);
            }
        }
        dialog.dismiss();
    }
}
