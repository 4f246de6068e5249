/*
 * Re-enables NotEnrolledFragment's start activation button when any button of the error dialog is
 * clicked. The button is null-checked because its binding may already be cleared.
 */
package com.talnora.fpl.bnpp.keypass.ui.common.view;

import android.content.DialogInterface;

public final class ErrorDismissListener implements DialogInterface.OnClickListener {
    public final NotEnrolledFragment fragment;

    public ErrorDismissListener(NotEnrolledFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (fragment.startActivationButton != null) {
            fragment.startActivationButton.setEnabled(true);
        }
    }
}
