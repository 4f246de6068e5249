/*
 * Binds the one-time-code bottom sheet, under a ConstraintLayout root. It holds an included
 * code-input section, the description, error, phone number and resend texts, a LoadingButton that
 * sends the code, and two spacing views. bind resolves them in a fixed order and throws with the
 * resource name of the first one missing. This class offers only bind and getRoot, so the caller
 * must inflate the layout itself and pass in the resulting view.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public final class OtpBottomSheetBinding implements ViewBinding {

    /**
     * A nested binding for the included layout rather than a single view; the views inside the
     * include are reached through this object.
     */
    @NonNull
    public final ActivationCodeInputBinding bottomSheetOtpEditTextInclude;

    @NonNull
    public final TextView descriptionOtpSmsTextView;

    @NonNull
    public final TextView errorPinTextView;

    @NonNull
    public final TextView phoneNumberForSigningTextView;

    @NonNull
    public final TextView receiveNewCodeTextView;

    @NonNull
    public final LoadingButton sendConfirmationCodeButton;

    /**
     * Space views take room in the layout but draw nothing, yet both are still required, so
     * removing one from the layout makes bind throw.
     */
    @NonNull
    public final Space spaceBetweenErrorAndNewCode;

    @NonNull
    public final Space spaceBetweenPhoneAndEditText;

    @NonNull
    public final ConstraintLayout rootView;

    public OtpBottomSheetBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ActivationCodeInputBinding activationCodeInputBinding, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull LoadingButton loadingButton, @NonNull Space space, @NonNull Space space2) {
        this.rootView = constraintLayout;
        this.bottomSheetOtpEditTextInclude = activationCodeInputBinding;
        this.descriptionOtpSmsTextView = textView;
        this.errorPinTextView = textView2;
        this.phoneNumberForSigningTextView = textView3;
        this.receiveNewCodeTextView = textView4;
        this.sendConfirmationCodeButton = loadingButton;
        this.spaceBetweenErrorAndNewCode = space;
        this.spaceBetweenPhoneAndEditText = space2;
    }

    @NonNull
    public static OtpBottomSheetBinding bind(@NonNull View view) {
        int id = R.id.bottomSheetOtpEditTextInclude;
        View includeView = ViewBindings.findChildViewById(view, R.id.bottomSheetOtpEditTextInclude);
        if (includeView != null) {
            // The include is first found as a plain View and then wrapped by
            // ActivationCodeInputBinding.bind before the next lookup. Any exception from that call
            // propagates before the remaining views are checked.
            ActivationCodeInputBinding bind = ActivationCodeInputBinding.bind(includeView);
            id = R.id.descriptionOtpSmsTextView;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.descriptionOtpSmsTextView);
            if (textView != null) {
                id = R.id.errorPinTextView;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.errorPinTextView);
                if (textView2 != null) {
                    id = R.id.phoneNumberForSigningTextView;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.phoneNumberForSigningTextView);
                    if (textView3 != null) {
                        id = R.id.receiveNewCodeTextView;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.receiveNewCodeTextView);
                        if (textView4 != null) {
                            id = R.id.sendConfirmationCodeButton;
                            // The cast requires the view with this ID to be a LoadingButton or a
                            // subclass of it.
                            LoadingButton loadingButton = (LoadingButton) ViewBindings.findChildViewById(view, R.id.sendConfirmationCodeButton);
                            if (loadingButton != null) {
                                id = R.id.spaceBetweenErrorAndNewCode;
                                Space space = (Space) ViewBindings.findChildViewById(view, R.id.spaceBetweenErrorAndNewCode);
                                if (space != null) {
                                    id = R.id.spaceBetweenPhoneAndEditText;
                                    Space space2 = (Space) ViewBindings.findChildViewById(view, R.id.spaceBetweenPhoneAndEditText);
                                    if (space2 != null) {
                                        // The cast requires the bound view itself to be a
                                        // ConstraintLayout.
                                        return new OtpBottomSheetBinding((ConstraintLayout) view, bind, textView, textView2, textView3, textView4, loadingButton, space, space2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if every view up to the send button is found but
        // spaceBetweenErrorAndNewCode is not, id holds that space's ID and the message ends with
        // its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
