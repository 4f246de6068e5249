/*
 * Shows an AlertDialog built from the infoDialog layout and closes it when the view with id
 * closeButton is clicked.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;

import androidx.fragment.app.DialogFragment;

import com.talnora.fpl.bnpp.keypass.R;

/**
 * Information dialog fragment with a close button.
 */
public final class InfoDialogFragment extends DialogFragment implements OnClickListener {
    private View closeButton;

    @Override
    public void onClick(final View v) {
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setInverseBackgroundForced(true);
        builder.setView(getActivity().getLayoutInflater().inflate(R.layout.infoDialog, null));
        return builder.create();
    }

    @Override
    public void onStart() {
        // The window width and the close listener are set after super.onStart, when the dialog and
        // its content already exist.
        super.onStart();
        final Dialog d = getDialog();
        if (d != null) {
            // The window fills the screen width and takes only the height its content needs.
            d.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }

        closeButton = getDialog().findViewById(R.id.closeButton);
        // If the layout has no closeButton, nothing is wired, and the dialog can then be closed
        // only by the default cancel actions.
        if (closeButton != null) {
            closeButton.setOnClickListener(this);
        }
    }
}
