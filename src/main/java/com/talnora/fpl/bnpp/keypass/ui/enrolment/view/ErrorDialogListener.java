/*
 * Re-enables the fragment's next button when any button of its error dialog is pressed; the null
 * check covers a click after the view bindings were cleared.
 */
package com.talnora.fpl.bnpp.keypass.ui.enrolment.view;

import android.content.DialogInterface;

public final class ErrorDialogListener implements DialogInterface.OnClickListener {
    private final EnrolmentAlreadyEnrolledNewOptionsFragment fragment;

    public ErrorDialogListener(EnrolmentAlreadyEnrolledNewOptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (fragment.nextButton != null) {
            fragment.nextButton.setEnabled(true);
        }
    }
}
