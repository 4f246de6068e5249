/*
 * Holds typed references to the views of an activation-code screen and builds them from a root
 * view that is already inflated. bind looks up each required child by resource id in a fixed
 * order, stops at the first one that is absent and reports its resource name in a
 * NullPointerException. When every view is found, it casts the root to ConstraintLayout and passes
 * each found view to the constructor. Every field is final, so callers read the public fields
 * directly after binding.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

/**
 * The annotations say no field is null; bind keeps that rule by throwing before construction if
 * any lookup returns null.
 */
public final class ActivationCodeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextInputEditText activationCodeEditText;

    @NonNull
    public final TextView errorPinText;

    @NonNull
    public final TextView instructionText;

    @NonNull
    public final TextView phoneNumberText;

    @NonNull
    public final TextView receiveNewCodeText;

    @NonNull
    public final LoadingButton sendConfirmationButton;

    @NonNull
    public final TextInputLayout textInputLayout;

    /**
     * Parameters do not follow field order: instructionText comes last, after textInputLayout. Any
     * call with positional arguments must match this signature, as bind does.
     */
    public ActivationCodeBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull TextInputEditText activationCodeEditText,
                                 @NonNull TextView errorPinText,
                                 @NonNull TextView phoneNumberText,
                                 @NonNull TextView receiveNewCodeText,
                                 @NonNull LoadingButton sendConfirmationButton,
                                 @NonNull TextInputLayout textInputLayout,
                                 @NonNull TextView instructionText) {
        this.rootView = rootView;
        this.activationCodeEditText = activationCodeEditText;
        this.errorPinText = errorPinText;
        this.instructionText = instructionText;
        this.phoneNumberText = phoneNumberText;
        this.receiveNewCodeText = receiveNewCodeText;
        this.sendConfirmationButton = sendConfirmationButton;
        this.textInputLayout = textInputLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivationCodeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Lookups run in this order, so when several views are absent the exception names the
            // first in the sequence. For example, if both errorPinTextView and textView52 are
            // missing, the message names errorPinTextView.
            id = R.id.activationCodeEditText;
            TextInputEditText activationCodeEditText = ViewBindings.findChildViewById(rootView, id);
            if (activationCodeEditText == null) {
                break missingId;
            }

            id = R.id.errorPinTextView;
            TextView errorPinText = ViewBindings.findChildViewById(rootView, id);
            if (errorPinText == null) {
                break missingId;
            }

            id = R.id.phoneNumberForSigningTextView;
            TextView phoneNumberText = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberText == null) {
                break missingId;
            }

            id = R.id.receiveNewCodeTextView;
            TextView receiveNewCodeText = ViewBindings.findChildViewById(rootView, id);
            if (receiveNewCodeText == null) {
                break missingId;
            }

            id = R.id.sendConfirmationCodeButton;
            LoadingButton sendConfirmationButton = ViewBindings.findChildViewById(rootView, id);
            if (sendConfirmationButton == null) {
                break missingId;
            }

            id = R.id.textInputLayout;
            TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout == null) {
                break missingId;
            }

            // The instruction text is found under this id although the field has another name, so
            // renaming the id in the layout means changing it here too.
            id = R.id.textView52;
            TextView instructionText = ViewBindings.findChildViewById(rootView, id);
            if (instructionText == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type fails
            // here with a ClassCastException rather than the missing-view error.
            return new ActivationCodeBinding((ConstraintLayout) rootView, activationCodeEditText,
                    errorPinText, phoneNumberText, receiveNewCodeText,
                    sendConfirmationButton, textInputLayout, instructionText);
        }
        // Reached only through a break, when id holds the last id tried; getResourceName turns it
        // into a package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
