/*
 * Handles both buttons of the missing-phone dialog. It re-enables NotEnrolledFragment's start
 * button if it is still bound and dismisses the dialog. Only for the positive button does it ask
 * the host, through the transaction listener, to show the screen for setting the required phone
 * number.
 */
package com.talnora.fpl.bnpp.keypass.ui.common.view;

import android.content.DialogInterface;

import com.talnora.fpl.bnpp.keypass.KeypassManager;

public final class PhoneNumberMissingListener implements DialogInterface.OnClickListener {
    public final NotEnrolledFragment fragment;

    public PhoneNumberMissingListener(NotEnrolledFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (this.fragment.startActivationButton != null) {
            this.fragment.startActivationButton.setEnabled(true);
        }
        dialog.dismiss();
        // -1 is DialogInterface.BUTTON_POSITIVE, so the negative button only closes the dialog.
        if (which == -1 && KeypassManager.getInstance().getTransactionListener() != null) {
            KeypassManager.getInstance().getTransactionListener().showScreen(KeypassManager.Screen.APPLICATION_HOST_SET_PHONE_NUMBER_REQUIRED);
        }
    }
}
