/*
 * Second enrolment step: the user types a one-time code and submits it as a CHECK_OTP request. A
 * text watcher checks each edit against a pattern of up to ten allowed characters, shows or hides
 * the error text, and enables the activate button whenever the field is non-empty. Submission
 * additionally requires exactly ten characters. onResponse maps the return code to a high-level
 * error and opens the next dialog on success or an error dialog otherwise. This fragment is the
 * click listener for those error dialogs, and the max-attempts dialog leaves the flow.
 */
package com.talnora.fpl.bnpp.keypass.ui.enrolment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alremex.bfi.wta.protocol.codeError.CodeErrorGetter;
import com.alremex.bfi.wta.protocol.codeError.CodeErrorHighLevel;
import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.talnora.fpl.bnpp.keypass.R;
import com.talnora.fpl.bnpp.keypass.obfuscated.DialogFactory;
import com.talnora.fpl.bnpp.keypass.obfuscated.DeviceInfo;
import com.talnora.fpl.bnpp.keypass.obfuscated.OtpRequest;
import com.talnora.fpl.bnpp.keypass.obfuscated.RegexValidator;

import host.app.bridge.sdk.listener.ConnectionPolicy;
import host.app.bridge.sdk.listener.NavigationHandler;

import sdk.shared.module.core.app.SdkManager;
import sdk.shared.module.core.app.listener.TrackingListener;
import sdk.shared.module.core.app.ui.BaseRequestFragment;
import sdk.shared.module.core.app.ui.enrolment.EnrolmentContainerFragment;
import sdk.shared.module.core.app.ui.enrolment.EnrolmentFlags;

public class EnrolmentManualOTPValidationFragment extends BaseRequestFragment implements DialogInterface.OnClickListener {

    /**
     * The Tag
     */
    public static final String TAG = EnrolmentManualOTPValidationFragment.class.getSimpleName();

    /**
     * These four view fields are assigned by the binding class and set back to null by its unbind.
     */
    public TextView invitation;

    public TextView editTextError;

    public Button activate;

    public EditText otp;


    /**
     * Read once in onCreate from a boolean resource and left false if there is no context then. It
     * selects which input background each state uses.
     */
    public boolean isBlueTheme;

    @Override
    public int getTitle() {
        return R.string.keypass__enr02_title;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.keypass__fragment_enrolment_manual_otp_validation;
    }

    @Override
    public void findViews(View view) {
        if (getContext() != null) {
            // The activate button starts disabled until the watcher sees text.
            disableActivateButton();
        }
    }

    @Override
    public String getInstanceTag() {
        return TAG;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getContext() != null) {
            this.isBlueTheme = getResources().getBoolean(R.bool.keypass__isblue);
        }
    }

    @Override
    public void setListeners() {
        super.setListeners();
        // The otp field must already be bound when this runs.
        otp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the same isValid() guard as the other callbacks; when it is false, an edit
                // changes nothing.
                if (EnrolmentManualOTPValidationFragment.this.isValid()) {
                    // The pattern accepts zero to ten characters from a fixed set. For example, an
                    // eleven-character entry such as 12345678901 shows the error. The button state
                    // below depends only on whether the text is empty.
                    if (!RegexValidator.matches("[0-9@\u00a3$\u00a5\u00e8\u00e9\u00f9\u00ec\u00f2\u00c7\u00d8\u00f8\u00c5\u00e5\u00c9\u00df\u00e6\u00c6\u00c4\u00d6\u00d1\u00dc\u00e4\u00f6\u00f1\u00fc\u00e0\u00bf\u00a1!%&-=#{}()\\[\\]|_^\\\\]{0,10}",
                            s.toString())) {
                        showOtpError();
                    } else {
                        editTextError.setVisibility(View.GONE);
                        otp.setBackgroundResource(R.drawable.keypass__inputtext_background);
                    }
                    // Any non-empty text enables the button, even text that failed the pattern;
                    // onActivateButtonClicked checks again before sending.
                    if (s.length() == 0) {
                        disableActivateButton();
                    } else {
                        activate.setBackgroundResource(R.drawable.keypass__active_button);
                        activate.setTextColor(getResources().getColor(R.color.keypass__white_color));
                        if (isBlueTheme) {
                            otp.setBackgroundResource(R.drawable.keypass__inputtext_background_ac);
                        } else {
                            otp.setBackgroundResource(R.drawable.keypass__inputtext_background);
                        }
                        activate.setEnabled(true);
                    }
                }
            }
        });
    }


    /**
     * Used both by the watcher and when activation is refused.
     */
    public final void showOtpError() {
        editTextError.setVisibility(View.VISIBLE);
        otp.setBackgroundResource(R.drawable.keypass__bg_block_error);
    }

    public final void disableActivateButton() {
        activate.setBackgroundResource(R.drawable.keypass__notactive_button);
        // Disables the button and restores its inactive look; the otp background chosen depends on
        // isBlueTheme.
        activate.setTextColor(getResources().getColor(R.color.keypass__button_notacvtive_text_color));
        if (isBlueTheme) {
            otp.setBackgroundResource(R.drawable.keypass__inputtext_background);
        } else {
            otp.setBackgroundResource(R.drawable.keypass__inputtext_background_ac);
        }
        activate.setEnabled(false);
    }

    @Override
    public void initData() {
        super.initData();
        // Tracking distinguishes re-enrolment from first enrolment using the flags read from this
        // fragment.
        TrackingListener.EnrolmentType enrolmentType = EnrolmentFlags.isReenrolment(this)
                ? TrackingListener.EnrolmentType.REENROLMENT : TrackingListener.EnrolmentType.ENROLMENT;
        if (SdkManager.getInstance().trackingListener != null) {
            ((ConnectionPolicy.Tracker) SdkManager.getInstance().trackingListener)
                    .trackEnrolmentStep(enrolmentType, TrackingListener.Step.ENROLMENT_2);
        }
        if (getArguments() != null) {
            // The phone argument is inserted into an HTML-formatted string before display.
            invitation.setText(Html.fromHtml(getString(R.string.keypass__enr02_activate_text, getArguments().get("KEY_BNPP_PHONE"))));
        }

        // The placeholder hint is shown only while the field lacks focus and is cleared while
        // typing.
        otp.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (EnrolmentManualOTPValidationFragment.this.isValid()) {
                    if (!hasFocus) {
                        otp.setHint(getString(R.string.keypass__enr02_holder_hint_text));
                    } else {
                        otp.setHint("");
                    }
                }
            }
        });

        if (SdkManager.getInstance().trackingListener != null) {
            ((ConnectionPolicy.Tracker) SdkManager.getInstance().trackingListener)
                    .trackScreen(TrackingListener.Screen.MANUAL_OTP_VALIDATION);
        }

    }


    @Override
    public void onResponse(Object response, String tag) {
        // The cast assumes the request service delivers an SdkCommonResponse.
        SdkCommonResponse resp = (SdkCommonResponse) response;
        // Re-enables the button that onActivateButtonClicked disabled, whatever the outcome.
        activate.setEnabled(true);
        CodeErrorHighLevel error = new CodeErrorGetter().getErrorCodeHigh(resp.getSdkReturnCode());
        if (error == CodeErrorHighLevel.OK) {
            // Any existing fragment tagged "dialog" is removed in the same transaction that shows
            // the next dialog, which DialogFactory builds from the arguments and the value 1.
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            Fragment prev = getFragmentManager().findFragmentByTag("dialog");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.addToBackStack(null);
            DialogFragment fragment = DialogFactory.create(getArguments(), 1);
            // The removal and the new dialog are committed together by show.
            ft.addToBackStack(DialogFactory.BACK_STACK_TAG);
            fragment.show(ft, "dialog");
        } else if (error == CodeErrorHighLevel.ERROR_INCORRECT_OTP) {
            showDialog(R.string.keypass__error_title, R.string.keypass__enr02_error_otp_incorrect, R.string.keypass__error_button_pos, this);
        } else if (error == CodeErrorHighLevel.ERROR_EXPIRED_OTP) {
            showDialog(R.string.keypass__error_title, R.string.keypass__enr02_error_otp_expired, R.string.keypass__error_button_pos, this);
        } else if (error == CodeErrorHighLevel.ERROR_MAX_OTP_REACHED) {
            // The extra tag marks this dialog so onClick can recognise it and leave the flow.
            showDialog(R.string.keypass__error_title, R.string.keypass__enr02_error_otp_max_reached, R.string.keypass__error_button_pos, this, "popup_otp_max_reached_tag");
        } else {
            // Codes without a dedicated message fall back to the generic error dialog.
            onError(null, null);
        }
    }

    @Override
    public void onError(Throwable error, String tag) {
        if (this.isValid()) {
            // The device label is inserted into the generic error message.
            String errorText = getResources().getString(R.string.keypass__error_message, DeviceInfo.getInstance().getDeviceLabel());
            showDialog(R.string.keypass__error_title, errorText, R.string.keypass__error_button_pos, this);
        }
    }

    void onActivateButtonClicked() {
        // Both the pattern and a length of exactly ten must hold. For example, a nine-character
        // 123456789 passes the pattern but fails the length check, so the error is shown and
        // nothing is sent.
        if (RegexValidator.matches("[0-9@\u00a3$\u00a5\u00e8\u00e9\u00f9\u00ec\u00f2\u00c7\u00d8\u00f8\u00c5\u00e5\u00c9\u00df\u00e6\u00c6\u00c4\u00d6\u00d1\u00dc\u00e4\u00f6\u00f1\u00fc\u00e0\u00bf\u00a1!%&-=#{}()\\[\\]|_^\\\\]{0,10}",
                otp.getText().toString()) && otp.getText().length() == 10) {
            // Disabled until onResponse re-enables it, so a second tap cannot send another request
            // meanwhile.
            activate.setEnabled(false);
            // Construct the Otp request
            OtpRequest.Builder paramsBuilder = new OtpRequest.Builder();
            paramsBuilder.add("OTP", otp.getText().toString());
            paramsBuilder.add("type", "CHECK_OTP");

            // Calling the Otp request
            sendRequest(SdkManager.getInstance().getRequestService().createRequest(paramsBuilder.params));
        } else {
            showOtpError();
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // currentDialog comes from the base class. Only the max-reached dialog navigates: with
        // arguments present and no profile-fragment flag, it goes to the host application;
        // otherwise the parent container pops to its root.
        if ("popup_otp_max_reached_tag".equals(currentDialog.getTag())) {
            if (getArguments() != null && !getArguments().getBoolean("key_with_profile_fragment", false)) {
                if (SdkManager.getInstance().navigationListener != null) {
                    ((NavigationHandler) SdkManager.getInstance().navigationListener)
                            .navigateTo(SdkManager.Destination.APPLICATION_HOST);
                }
            } else {
                ((EnrolmentContainerFragment) getParentFragment()).popToRoot();
            }
        }
        // Every dialog handled here is dismissed, including after navigation.
        dialog.dismiss();
    }
}
