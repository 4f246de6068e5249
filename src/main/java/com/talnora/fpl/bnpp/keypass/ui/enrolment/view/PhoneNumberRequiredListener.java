/*
 * Handles the phone-number warning dialog. Any button re-enables the fragment's next button and
 * closes the dialog, while only the positive button asks the registered transaction listener to
 * show the host's set-phone-number screen. The null check covers clicks after the bindings were
 * cleared.
 */
package com.talnora.fpl.bnpp.keypass.ui.enrolment.view;

import android.content.DialogInterface;

import com.talnora.fpl.bnpp.keypass.KeypassManager;

public final class PhoneNumberRequiredListener implements DialogInterface.OnClickListener {
    private final EnrolmentAlreadyEnrolledNewOptionsFragment fragment;

    public PhoneNumberRequiredListener(EnrolmentAlreadyEnrolledNewOptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (fragment.nextButton != null) {
            fragment.nextButton.setEnabled(true);
        }
        dialog.dismiss();
        if (which == DialogInterface.BUTTON_POSITIVE) {
            if (KeypassManager.getInstance().getTransactionListener() != null) {
                KeypassManager.getInstance().getTransactionListener().showScreen(KeypassManager.Screen.APPLICATION_HOST_SET_PHONE_NUMBER_REQUIRED);
            }
        }
    }
}
