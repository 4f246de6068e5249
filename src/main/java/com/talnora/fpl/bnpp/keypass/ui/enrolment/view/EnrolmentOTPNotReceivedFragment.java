/*
 * Shows a dialog offered when an SMS code did not arrive, letting the user ask for a new SMS code
 * or for a voice-call code. The injected presenter is handed to the base class through
 * createPresenter, and the fragment reaches its own view methods through presenter.view, skipping
 * them while that field is null. Injection in onCreate must run before onViewCreated or any click,
 * since both read the presenter. onCreate, the SMS tap and the voice tap each report a screen or
 * action to the validation listener when one is set. Whether the voice option shows depends on the
 * error listener's retry count and on the anonymous number stored for the telematic id in the
 * arguments.
 */
package com.talnora.fpl.bnpp.keypass.ui.enrolment.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnora.fpl.bnpp.keypass.R;
import com.talnora.fpl.bnpp.keypass.KeypassManager;
import com.talnora.fpl.bnpp.keypass.StringResourceIdGroup;
import com.talnora.fpl.bnpp.keypass.interfaces.EnrolmentFlow;
import com.talnora.fpl.bnpp.keypass.obfuscated.AlertDialogFragment;
import com.talnora.fpl.bnpp.keypass.obfuscated.BaseMvpFragment;
import com.talnora.fpl.bnpp.keypass.obfuscated.BasePresenter;
import com.talnora.fpl.bnpp.keypass.obfuscated.EnrolmentOTPView;
import com.talnora.fpl.bnpp.keypass.obfuscated.GenerateOtpPresenter;
import com.talnora.fpl.bnpp.keypass.obfuscated.ProfileStore;
import com.talnora.fpl.bnpp.keypass.obfuscated.ResultCode;
import com.talnora.fpl.bnpp.keypass.obfuscated.SdkResultTracker;
import com.talnora.fpl.bnpp.keypass.ui.enrolment.EnrolmentContainerFragment;
import com.talnora.fpl.bnpp.keypass.ui.enrolment.EnrolmentPhoneFragment;
import com.talnora.fpl.bnpp.keypass.ui.profile.view.ProfileFragment;

public class EnrolmentOTPNotReceivedFragment extends BaseMvpFragment<EnrolmentOTPView> implements EnrolmentOTPView {
    public static final String TAG = EnrolmentOTPNotReceivedFragment.class.getSimpleName();

    @BindView(R.id.get_sms_button)
    public Button getSmsButton;

    @BindView(R.id.get_vocal_button)
    public Button getVocalButton;

    @BindView(R.id.otp_information)
    public TextView otpInformation;

    @BindView(R.id.vocal_otp_block)
    public View vocalOtpBlock;

    @Inject
    public GenerateOtpPresenter presenter;

    /**
     * Callers must put an "ID_TELEMATIQUE" string in args, because onViewCreated reads it to look
     * up the stored profile; the theme passed to setStyle is StringResourceIdGroup.secondStringId.
     */
    public static EnrolmentOTPNotReceivedFragment newInstance(final Bundle args) {
        final EnrolmentOTPNotReceivedFragment fragment = new EnrolmentOTPNotReceivedFragment();
        fragment.setArguments(args);
        // 0 is DialogFragment.STYLE_NORMAL
        fragment.setStyle(0, StringResourceIdGroup.secondStringId);
        return fragment;
    }

    @Override
    public final BasePresenter<EnrolmentOTPView> createPresenter() {
        return this.presenter;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.fragment_enrolment_otp_not_received;
    }

    @Override
    public final void close() {
        // Reached from the close button through presenter.view, and used as the view's close
        // action.
        this.dismiss();
    }

    @Override
    public final void goToVocalOTPValidation() {
        // With no parent fragment nothing happens and the dialog stays open; any parent other than
        // ProfileFragment is cast to EnrolmentContainerFragment, so this dialog must be hosted by
        // one of those two.
        if (this.getParentFragment() != null) {
            if (this.getParentFragment() instanceof ProfileFragment) {
                ((ProfileFragment) this.getParentFragment()).showFragment(EnrolmentVocalOTPFragment.newInstance(), true);
            } else {
                ((EnrolmentContainerFragment) this.getParentFragment()).showStep(EnrolmentVocalOTPFragment.newInstance());
            }
            // Dismissed only after the next step has been pushed, so the dialog does not stay over
            // the voice-code screen.
            this.dismiss();
        }
    }

    @Override
    public final void showErrorDialog() {
        // The dialog is skipped when there is no fragment manager or the view is not active; its
        // message is built by ResultCode.getMessage from the SdkResultTracker instance.
        if (this.getFragmentManager() != null && isViewActive()) {
            new AlertDialogFragment(R.string.error_dialog_title,
                    ResultCode.getMessage(this.getContext(), SdkResultTracker.getInstance()), R.string.error_dialog_button,
                    (dialog, which) -> {
                        // The button only closes the dialog; no retry is started from here.
                        dialog.dismiss();
                    })
                    .show(this.getFragmentManager().beginTransaction().addToBackStack(null), "dialog");
        }
    }

    @Override
    public final void hideVocalOtpBlock() {
        // GONE removes the block from the layout rather than leaving an empty gap.
        this.vocalOtpBlock.setVisibility(View.GONE);
    }

    @Override
    public final void showVocalOtpBlock() {
        this.vocalOtpBlock.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.get_sms_button)
    public void getSmsClicked() {
        if (this.getFragmentManager() != null) {
            // Nothing is requested on this tap: requestOtp(true) runs only when the user presses
            // the confirmation dialog's button, and true selects the SMS path, while the voice
            // path passes false.
            new AlertDialogFragment(R.string.sms_dialog_title, R.string.sms_dialog_message, R.string.dialog_button,
                    new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int which) {
                            EnrolmentOTPNotReceivedFragment.this.presenter.requestOtp(true);
                        }
                    }).show(this.getFragmentManager().beginTransaction().addToBackStack(null), "dialog");
            // The SMS action is reported as soon as the confirmation dialog opens, before the user
            // confirms, and only when a fragment manager exists.
            if (KeypassManager.getInstance().getValidationListener() != null) {
                KeypassManager.getInstance().getValidationListener().startEnrolment(
                        EnrolmentPhoneFragment.getEnrolmentState(this),
                        EnrolmentPhoneFragment.getEnrolmentType(this),
                        EnrolmentFlow.EnrolmentScreen.ENROLMENT_SMS_NOT_RECEIVED_ACTION_SMS
                );
            }
        }
    }

    @OnClick(R.id.get_vocal_button)
    public void getVocalClicked() {
        // Unlike the SMS tap, the voice action is reported even when no request follows.
        if (KeypassManager.getInstance().getValidationListener() != null) {
            KeypassManager.getInstance().getValidationListener().startEnrolment(
                    EnrolmentPhoneFragment.getEnrolmentState(this),
                    EnrolmentPhoneFragment.getEnrolmentType(this),
                    EnrolmentFlow.EnrolmentScreen.ENROLMENT_SMS_NOT_RECEIVED_ACTION_CALL
            );
        }
        if (presenter.view != null) {
            // The vocal OTP can only be requested in validation mode 1
            if (KeypassManager.getInstance().getErrorListener() != null
                    && KeypassManager.getInstance().getErrorListener().getRetryCount() == 1) {
                // The return keeps the technical error dialog for the other cases; for example, a
                // retry count of 2, or no error listener, leads to showTechnicalErrorDialog.
                presenter.requestOtp(false);
                return;
            }
            presenter.view.showTechnicalErrorDialog();
        }
    }

    @Override
    public final void showTechnicalErrorDialog() {
        if (this.getFragmentManager() != null && isViewActive()) {
            // The message inserts ERROR_TECHNICAL.value into the technical_error_message string.
            new AlertDialogFragment(R.string.error_dialog_title,
                    this.getString(R.string.technical_error_message, ResultCode.ERROR_TECHNICAL.value), R.string.error_dialog_button,
                    (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .show(this.getFragmentManager().beginTransaction().addToBackStack(null), "dialog");
        }
    }

    @OnClick(R.id.close_button)
    public void onCloseButtonClicked() {
        // Closing goes through presenter.view, so a tap while the presenter has no view does
        // nothing.
        if (this.presenter.view != null) {
            this.presenter.view.close();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the presenter field; createPresenter and every later presenter use depend on this
        // having run.
        KeypassManager
                .getInstance()
                .getComponent()
                .inject(this);

        // Runs on every onCreate, so the screen is reported again when the fragment is recreated.
        if (KeypassManager.getInstance().getValidationListener() != null) {
            KeypassManager.getInstance().getValidationListener().startEnrolment(
                    EnrolmentPhoneFragment.getEnrolmentState(this),
                    EnrolmentPhoneFragment.getEnrolmentType(this),
                    EnrolmentFlow.EnrolmentScreen.ENROLMENT_SMS_NOT_RECEIVED_SCREEN
            );
        }
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String idTelematique = this.getArguments().getString("ID_TELEMATIQUE");
        if (presenter.view != null) {
            if (KeypassManager.getInstance().getErrorListener() != null) {
                int validationMode = KeypassManager.getInstance().getErrorListener().getRetryCount();
                // The voice block is offered only in mode 1, and only when the anonymous
                // number is missing or does not start with "+33". For example, "+33612345678"
                // hides it and "+32470123456" shows it.
                if (validationMode == 1) {
                    // The profile is looked up by the telematic id passed in through newInstance.
                    String numTelANRAnonyme = ProfileStore.findByTelematicId(idTelematique).getNumTelANRAnonyme();
                    if (numTelANRAnonyme == null || !numTelANRAnonyme.startsWith("+33")) {
                        presenter.view.showVocalOtpBlock();
                    } else {
                        presenter.view.hideVocalOtpBlock();
                    }
                } else {
                    presenter.view.hideVocalOtpBlock();
                }
            } else {
                // Without an error listener the retry count is unknown, so the voice block is
                // hidden as in any mode other than 1.
                presenter.view.hideVocalOtpBlock();
            }
        }
        // The information string is parsed as HTML so that markup in the resource is rendered, not
        // shown as text.
        this.otpInformation.setText(Html.fromHtml(this.getString(R.string.otp_not_received_information)));
    }
}
