/*
 * Presents a two-option choice to a user who is already enrolled: the lost-device option or the
 * transfer option, which the two click handlers keep mutually exclusive. The radio button fields
 * are filled by the companion binding class; findViews is left empty. onViewCreated checks the
 * transfer option by default. On validation, the lost-device choice opens a confirmation dialog
 * whose positive button leads to onCallConfirmed. The transfer choice instead pushes a
 * TransferKeypassFragment onto the parent container, passing this fragment's arguments along.
 */
package com.talnora.fpl.bnpp.keypass.ui.enrolment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.DialogFragment;

import com.talnora.fpl.bnpp.keypass.R;
import com.talnora.fpl.bnpp.keypass.obfuscated.GenericTwoButtonDialog;

import host.app.bridge.sdk.listener.ConnectionPolicy;

import sdk.shared.module.core.app.SdkManager;
import sdk.shared.module.core.app.listener.TrackingListener;
import sdk.shared.module.core.app.ui.BaseFragment;
import sdk.shared.module.core.app.ui.enrolment.EnrolmentContainerFragment;
import sdk.shared.module.core.app.ui.enrolment.TransferKeypassFragment;

/**
 * This class is the fragment showing the reenrolment choice
 */
public class EnrolmentAlreadyEnrolledChoiceFragment extends BaseFragment {

    /**
     * The Tag
     */
    public static final String TAG = EnrolmentAlreadyEnrolledChoiceFragment.class.getSimpleName();

    /**
     * Both radio buttons are assigned by the binding class and set back to null by its unbind, so
     * the handlers below rely on the binding still being in place.
     */
    public RadioButton lostDeviceRadioButton;
    public RadioButton transferKeypassRadioButton;

    @Override
    public int getLayoutResID() {
        return R.layout.keypass__fragment_enrolment_already_enrolled_choice;
    }

    @Override
    public void findViews(View view) {
    }

    @Override
    public String getInstanceTag() {
        return TAG;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Transfer is the default. Both states are set explicitly, so exactly one option starts
        // checked, which the validate logic relies on.
        transferKeypassRadioButton.setChecked(true);
        lostDeviceRadioButton.setChecked(false);
    }

    /**
     * When user clicks on the lost device radio button
     */
    void onLostDeviceRadioButtonClicked() {
        // Keeps the two options exclusive by hand: when the lost-device button becomes checked,
        // the transfer button is unchecked, and the reverse.
        transferKeypassRadioButton.setChecked(!lostDeviceRadioButton.isChecked());
    }

    /**
     * When user clicks on the transfer keypass radio button
     */
    void onTransferKeypassRadioButtonClicked() {
        // Mirrors the lost-device handler, so whichever button was clicked last decides the
        // other's state.
        lostDeviceRadioButton.setChecked(!transferKeypassRadioButton.isChecked());
    }

    /**
     * When user clicks on the validate button
     */
    void onValidateButtonClicked() {
        // Nothing happens unless isValid() holds; the dialog listener applies the same guard.
        if (isValid()) {
            // The lost-device path needs both conditions. Any other state, including both buttons
            // unchecked, falls through to the transfer path.
            if (lostDeviceRadioButton.isChecked() && !transferKeypassRadioButton.isChecked()) {
                if (getFragmentManager() != null) {
                    DialogFragment dialog;
                    // A boolean resource selects the dialog style. The blue variant uses the
                    // generic two-button layout with a call button; the other uses the base class
                    // helper with positive and cancel labels. Both share the same OK listener.
                    if (getResources().getBoolean(R.bool.keypass__isblue)) {
                        dialog = new GenericTwoButtonDialog(R.layout.keypass__popup_generic_two, R.string.keypass__enr01_phone_old_title,
                                R.string.keypass__enr01_phone_old_text,
                                R.string.keypass__enr01_phone_old_button_call, R.string.keypass__enr01_phone_old_button, createOkClickListener());
                    } else {
                        dialog = createTwoButtonDialog(R.string.keypass__enr01_phone_old_title, R.string.keypass__enr01_phone_old_text,
                                R.string.keypass__des02_button_pos, R.string.keypass__enr03_cancel, createOkClickListener());
                    }
                    // Tracking is optional when no listener is set. When one is set, it is cast to
                    // the tracker interface, so it must implement that interface or a
                    // ClassCastException is thrown.
                    if (SdkManager.getInstance().trackingListener != null) {
                        ((ConnectionPolicy.Tracker) SdkManager.getInstance().trackingListener)
                                .trackScreen(TrackingListener.Screen.REENROLMENT_INFO_OLD_DEVICE_UNAVAILABLE_2);
                    }
                    // Shown on the fragment manager checked just above, under a fixed tag.
                    dialog.show(getFragmentManager(), "dialogoldphone");
                }
            } else {
                // The parent is cast to EnrolmentContainerFragment, so a parent of another type
                // throws. Forwarding getArguments() carries the enrolment data into the transfer
                // step.
                if (getParentFragment() != null) {
                    ((EnrolmentContainerFragment) getParentFragment()).pushFragment(
                            TransferKeypassFragment.newInstance(getArguments()));
                }
            }
        }
    }


    /**
     * Returns an DialogInterface.OnClickListener which is used when user clicks on the positive button of the old device dialog
     *
     * @return the DialogInterface.OnClickListener
     */
    public final DialogInterface.OnClickListener createOkClickListener() {
        // Each call returns a new listener. onCallConfirmed runs only for the positive button and
        // only while isValid() holds, so the other button does nothing here.
        return new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (isValid() && which == android.content.DialogInterface.BUTTON_POSITIVE) {
                    onCallConfirmed();
                }
            }
        };
    }
}
