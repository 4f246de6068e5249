/*
 * Runs the device-naming enrolment screen: the input is prefilled with the device model, checked
 * against a pattern string resource on each edit, and sent on submit. A submit chains two
 * activation requests into one ReplaySubject. The second request is GEN_CROSS_VALIDATION for a
 * simple re-enrolment while the device listener reports not connected, otherwise GEN_OTP. The
 * result is routed through the parent, which must be a ProfileFragment or an
 * EnrolmentContainerFragment, to the auto-OTP or waiting screen, or to an error dialog. The dialog
 * fields are kept so the shared dialog click handler can tell which dialog fired. Subclasses
 * supply the layout and tag.
 */
package com.talnora.fpl.bnpp.keypass.ui.enrolment;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkDataRequest;
import com.talnora.fpl.bnpp.keypass.obfuscated.SdkResponseUtils;
import com.talnora.fpl.bnpp.keypass.R;
import com.talnora.fpl.bnpp.keypass.KeypassManager;
import com.talnora.fpl.bnpp.keypass.interfaces.EnrolmentFlow;
import com.talnora.fpl.bnpp.keypass.model.EnrolledProfile;
import com.talnora.fpl.bnpp.keypass.obfuscated.AlertDialogFragment;
import com.talnora.fpl.bnpp.keypass.obfuscated.AlertDialogFragment2;
import com.talnora.fpl.bnpp.keypass.obfuscated.ProfileStore;
import com.talnora.fpl.bnpp.keypass.obfuscated.SdkResultTracker;
import com.talnora.fpl.bnpp.keypass.obfuscated.ResultCode;
import com.talnora.fpl.bnpp.keypass.ui.RequestFragment;
import com.talnora.fpl.bnpp.keypass.ui.profile.view.ProfileFragment;

import java.util.ArrayList;
import java.util.regex.Pattern;

import rx.Observer;
import rx.schedulers.Schedulers;

/**
 * Provides enrolment step one screen where the user names the device before a code is requested
 */
public abstract class EnrolmentPhoneFragment extends RequestFragment<SdkCommonResponse> implements DialogInterface.OnClickListener, View.OnClickListener {

    /**
     * Alert dialog when user clicks on "Wrong phone number" indicator
     */
    public AlertDialogFragment wrongNumberDialog;

    /**
     * Confirmation dialog, checked when a positive button is clicked
     */
    public AlertDialogFragment2 confirmationHandler;

    /**
     * Alert dialog when something goes wrong
     */
    public AlertDialogFragment errorDialog;

    public EditText phoneInput;

    public TextView wrongNumberView;

    public TextView errorView;

    public TextView nameView;

    public TextView phoneView;

    public Button submitButton;

    public ImageView wrongNumberIcon;

    public ImageButton clearButton;

    @Override
    public void onRequestSuccess(SdkCommonResponse response, String reqTag) {
        // The code is read before the tag check but only used when the tag is not CALL_TAG_CANCEL.
        final ResultCode code = ResultCode.findByResponse(response);
        // A cancel-tagged response returns the parent to its root whatever its result code.
        if ("CALL_TAG_CANCEL".equals(reqTag)) {
            if (getParentFragment() instanceof ProfileFragment) {
                ((ProfileFragment) getParentFragment()).popToRoot();
            } else {
                ((EnrolmentContainerFragment) getParentFragment()).popToRoot();
            }
        } else if (code == ResultCode.OK) {
            // A connected device goes straight to automatic OTP validation; otherwise the waiting
            // screen is shown, with the same arguments passed on.
            if (KeypassManager.getInstance().getDeviceListener().isConnected()) {
                if (getParentFragment() instanceof ProfileFragment) {
                    ((ProfileFragment) getParentFragment()).showFragment(EnrolmentAutoOTPValidationFragment.newInstance(getArguments()), true);
                } else {
                    ((EnrolmentContainerFragment) getParentFragment()).showStep(EnrolmentAutoOTPValidationFragment.newInstance(getArguments()));
                }
            } else {
                if (getParentFragment() instanceof ProfileFragment) {
                    ((ProfileFragment) getParentFragment()).showFragment(EnrolmentWaitingFragment.newInstance(getArguments()), true);
                } else {
                    ((EnrolmentContainerFragment) getParentFragment()).showStep(EnrolmentWaitingFragment.newInstance(getArguments()));
                }
            }
        } else {
            // A non-OK result reuses the error path with a null tag, so it always reaches the
            // error dialog branch.
            onRequestError(null, null);
        }
    }

    @Override
    public void onRequestError(final Throwable error, final String reqTag) {
        if (isValid()) {
            // Re-enables the submit button that was disabled when the request started.
            submitButton.setEnabled(true);
            if ("CALL_TAG_CANCEL".equals(reqTag)) {
                if (getParentFragment() instanceof ProfileFragment) {
                    ((ProfileFragment) getParentFragment()).popToRoot();
                } else {
                    ((EnrolmentContainerFragment) getParentFragment()).popToRoot();
                }
            } else {
                if (getFragmentManager() != null) {
                    // The message comes from the shared result tracker, not from the error
                    // argument, which may be null here.
                    final String message = ResultCode.getMessage(getContext(), SdkResultTracker.getInstance());
                    errorDialog = new AlertDialogFragment(
                            R.string.errorDialogTitle,
                            message,
                            R.string.errorDialogButton, this);
                    // The dialog is shown through a transaction added to the back stack, so back
                    // dismisses it as a step.
                    errorDialog.show(getFragmentManager().beginTransaction().addToBackStack(null), "dialog");
                }
            }
        }
    }

    @Override
    public void findViews(final View view) {
        submitButton = (Button) view.findViewById(R.id.submitButton);
        phoneInput = (EditText) view.findViewById(R.id.phoneInput);
        nameView = (TextView) view.findViewById(R.id.nameView);
        errorView = (TextView) view.findViewById(R.id.errorView);
        phoneView = (TextView) view.findViewById(R.id.phoneView);
        wrongNumberView = (TextView) view.findViewById(R.id.wrongNumberView);
        wrongNumberIcon = (ImageView) view.findViewById(R.id.wrongNumberIcon);
        clearButton = (ImageButton) view.findViewById(R.id.clearButton);
        // Keeps the soft keyboard hidden when the screen opens.
        if (getActivity() != null && getActivity().getWindow() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
    }

    @Override
    public int getTitle() {
        return R.string.enrolmentTitle;
    }

    @Override
    public void initData() {
        super.initData();
        {
            if (KeypassManager.getInstance().getValidationListener() != null) {
                // Reports that the screen was shown, with state and type taken from this
                // fragment's arguments.
                KeypassManager.getInstance().getValidationListener().startEnrolment(getEnrolmentState(this), getEnrolmentType(this), EnrolmentFlow.EnrolmentScreen.ENROLMENT_1_SCREEN);
            }

            // The profile must exist for this id, since its name is read without a null check.
            final EnrolledProfile receivingParty = ProfileStore.findByTelematicId(KeypassManager.getInstance().getTelematiqueId2());
            nameView.setText(receivingParty.getName());
            if (getArguments() != null) {
                // The old device is shown only when KEY_OLD_DEVICE is set and the device is not
                // connected; otherwise KEY_BNPP_PHONE is shown.
                if (getArguments().getString("KEY_OLD_DEVICE") != null && !KeypassManager.getInstance().getDeviceListener().isConnected()) {
                    phoneView.setText(getArguments().getString("KEY_OLD_DEVICE"));
                } else {
                    phoneView.setText(getArguments().getString("KEY_BNPP_PHONE"));
                }
            }

            // The input holds a device name, so it starts with the device model and is still
            // checked by isValidPhone.
            phoneInput.setText(Build.MODEL);
            if (null != wrongNumberView) {
                // The link string holds HTML markup, so it is rendered through fromHtml.
                wrongNumberView.setText(Html.fromHtml(getString(R.string.wrongNumberLink)));
            }
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (isValid()) {
            // The dialog is matched by comparing each stored fragment's live dialog; the error
            // dialog ends the flow by returning the parent to its root.
            if (errorDialog != null && dialog == errorDialog.getDialog()) {
                if (getParentFragment() instanceof ProfileFragment) {
                    ((ProfileFragment) getParentFragment()).popToRoot();
                } else {
                    ((EnrolmentContainerFragment) getParentFragment()).popToRoot();
                }
            } else if (wrongNumberDialog != null && dialog == wrongNumberDialog.getDialog()) {
                wrongNumberDialog.dismiss();
            } else if (which == DialogInterface.BUTTON_POSITIVE) {
                if (null != confirmationHandler) {
                    onClick(submitButton);
                }
            }
        }
    }

    @Override
    public void onClick(final View v) {
        if (v == submitButton) {
            if (KeypassManager.getInstance().getValidationListener() != null) {
                KeypassManager.getInstance().getValidationListener().startEnrolment(getEnrolmentState(this), getEnrolmentType(this), EnrolmentFlow.EnrolmentScreen.ENROLMENT_1_ACTION_SMS);
            }

            // The button is disabled before validation; it comes back through onRequestError or
            // the text watcher once the input turns valid.
            submitButton.setEnabled(false);
            if (isValid()) {
                if (isValidPhone(phoneInput.getText().toString())) {
                    // A ReplaySubject keeps the final response and replays it to late subscribers,
                    // so the chain can start before load subscribes.
                    final rx.subjects.ReplaySubject<SdkCommonResponse> subject = rx.subjects.ReplaySubject.create();

                    final ArrayList<SdkDataRequest> request = new SdkResponseUtils.RequestBuilder()
                            .addParameter("DEVICE_NAME", phoneInput.getText().toString())
                            .addParameter("PROFILE_NAME", "main")
                            .addParameter("type", "SEND_DATA").requests;

                    final rx.Observable<SdkCommonResponse> observable = KeypassManager.getInstance().getApiComponent().pushActivationData(request);
                    // Both branches send the same first request and differ only in the second
                    // request type.
                    final boolean isReenrolment = getArguments() != null && getArguments().getBoolean("KEY_IS_SIMPLE_REENROLMENT", false);
                    if (isReenrolment && !KeypassManager.getInstance().getDeviceListener().isConnected()) {
                        // The first request is subscribed on a new thread. Its onCompleted does
                        // nothing because completion comes from the second request or the non-OK
                        // branch.
                        observable.subscribeOn(Schedulers.newThread()).subscribe(new Observer() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(final Throwable e) {
                                subject.onError(e);
                            }

                            @Override
                            public void onNext(final Object o) {
                                // A non-OK first response is passed on and the subject completed,
                                // so the second request is skipped and onRequestSuccess sends the
                                // code to the error dialog.
                                if (ResultCode.findByResponse((SdkCommonResponse) o) != ResultCode.OK) {
                                    subject.onNext((SdkCommonResponse) o);
                                    subject.onCompleted();
                                    return;
                                }
                                final ArrayList<SdkDataRequest> request = new SdkResponseUtils.RequestBuilder()
                                        .addParameter("type", "GEN_CROSS_VALIDATION").requests;
                                // The subject subscribes directly to the second request, so its
                                // response, error or completion becomes the final result.
                                KeypassManager.getInstance().getApiComponent().pushActivationData(request).subscribe(subject);
                            }
                        });
                    } else {
                        observable.subscribeOn(Schedulers.newThread()).subscribe(new Observer() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(final Throwable e) {
                                subject.onError(e);
                            }

                            @Override
                            public void onNext(final Object o) {
                                if (ResultCode.findByResponse((SdkCommonResponse) o) != ResultCode.OK) {
                                    subject.onNext((SdkCommonResponse) o);
                                    subject.onCompleted();
                                    return;
                                }
                                final ArrayList<SdkDataRequest> request = new SdkResponseUtils.RequestBuilder()
                                        .addParameter("type", "GEN_OTP").requests;
                                KeypassManager.getInstance().getApiComponent().pushActivationData(request).subscribe(subject);
                            }
                        });
                    }

                    // The combined result is handed to load from the base class.
                    load(subject);
                } else {
                    // An invalid name only shows the inline error, and the button stays disabled
                    // until the text changes.
                    showPhoneError();
                }
            }
        } else if ((v == wrongNumberIcon || v == wrongNumberView) && isValid()) {
            if (getFragmentManager() != null) {
                // Unlike the error dialog, this one is shown without a back-stack entry and only
                // closes itself on click.
                wrongNumberDialog = new AlertDialogFragment(
                        R.string.wrongNumberDialogTitle,
                        R.string.wrongNumberDialogMessage,
                        R.string.wrongNumberDialogButton, this);
                wrongNumberDialog.show(getFragmentManager(), "dialog");

                if (KeypassManager.getInstance().getValidationListener() != null) {
                    // Tracking is sent only after the dialog was actually shown.
                    KeypassManager.getInstance().getValidationListener().startEnrolment(getEnrolmentState(this), getEnrolmentType(this), EnrolmentFlow.EnrolmentScreen.ENROLMENT_1_ACTION_WRONG_NUMBER);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setListeners() {
        super.setListeners();
        submitButton.setOnClickListener(this);
        // These views are optional in a layout, and findViewById returns null when they are
        // absent.
        if (null != wrongNumberIcon) {
            wrongNumberIcon.setOnClickListener(this);
        }
        if (null != wrongNumberView) {
            wrongNumberView.setOnClickListener(this);
        }
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //NOOP
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //NOOP
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit is validated: for example "Pixel 7" with its space stripped either
                // clears the error and enables submit, or shows the error and disables it.
                if (isValid()) {
                    if (isValidPhone(s.toString())) {
                        clearPhoneError();
                        setSubmitEnabled(true);
                    } else {
                        showPhoneError();
                        setSubmitEnabled(false);
                    }
                }
            }
        });
        if (null != clearButton) {
            clearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing fires the watcher with an empty string, whose validity depends only
                    // on the pattern.
                    phoneInput.setText("");
                }
            });
        }
    }

    /**
     * @param fragment Enrolment fragment
     * @return Type of enrolment
     */
    public static EnrolmentFlow.EnrolmentType getEnrolmentType(final Fragment fragment) {
        // Not enrolled gives a new enrolment. Otherwise the simple re-enrolment flag picks the
        // same device: IS_ENROLLED true without the flag gives REENROLMENT_OTHER_DEVICE.
        if (getEnrolmentState(fragment) == EnrolmentFlow.EnrolmentStatus.NOT_ENROLLED) {
            return EnrolmentFlow.EnrolmentType.NEW_ENROLMENT;
        } else {
            final Bundle args;
            if (fragment != null && (args = fragment.getArguments()) != null && args.getBoolean("KEY_IS_SIMPLE_REENROLMENT", false)) {
                return EnrolmentFlow.EnrolmentType.REENROLMENT_SAME_DEVICE;
            } else {
                return EnrolmentFlow.EnrolmentType.REENROLMENT_OTHER_DEVICE;
            }
        }
    }

    /**
     * @param fragment The fragment
     * @return The enrolment status of the current user
     */
    public static EnrolmentFlow.EnrolmentStatus getEnrolmentState(final Fragment fragment) {
        final Bundle args;
        // A null fragment, null arguments or a missing IS_ENROLLED flag all count as NOT_ENROLLED.
        if (fragment != null && (args = fragment.getArguments()) != null && args.getBoolean("IS_ENROLLED", false)) {
            return EnrolmentFlow.EnrolmentStatus.ENROLLED;
        } else {
            return EnrolmentFlow.EnrolmentStatus.NOT_ENROLLED;
        }
    }

    /**
     * Background, text colour and enabled state change together, so the look always matches
     * whether the button can be clicked.
     */
    private void setSubmitEnabled(final boolean value) {
        if (value) {
            submitButton.setBackgroundResource(R.drawable.submitEnabledBackground);
            submitButton.setTextColor(getResources().getColor(R.color.submitEnabledText));
        } else {
            submitButton.setBackgroundResource(R.drawable.submitDisabledBackground);
            submitButton.setTextColor(getResources().getColor(R.color.submitDisabledText));
        }
        submitButton.setEnabled(value);
    }

    private void clearPhoneError() {
        errorView.setVisibility(View.GONE);
        phoneInput.setBackgroundResource(R.drawable.inputBackground);
    }

    public final void showPhoneError() {
        errorView.setVisibility(View.VISIBLE);
        phoneInput.setBackgroundResource(R.drawable.inputErrorBackground);
    }

    public final boolean isValidPhone(final String number) {
        // Spaces are removed first, and matches needs the whole string to fit: "06 12 34" is
        // tested as "061234".
        String purgedNumber = number.replace(" ", "");
        // The pattern is compiled from the string resource on every call, so each keystroke
        // recompiles it.
        final Pattern pattern = Pattern.compile(getString(R.string.phonePattern));
        return pattern.matcher(purgedNumber).matches();
    }
}
