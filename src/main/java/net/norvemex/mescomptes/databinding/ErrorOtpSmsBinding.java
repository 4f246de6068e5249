/*
 * Binds an error screen layout holding an image, four text views, a plain instructions view, an
 * included toolbar and a validation button. Only bind is offered, and it takes an already inflated
 * ConstraintLayout root. It looks up the eight children in order and builds a ToolbarBinding for
 * the toolbar include. It throws with the first missing id rather than returning a partial
 * binding.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * View binding for the OTP SMS error screen.
 * */

public final class ErrorOtpSmsBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;

    /**
     * Field names drop the View suffix of their ids: errorImage comes from errorImageView, and the
     * text fields come from ids ending in TextView.
     */
    @NonNull public final ImageView errorImage;
    @NonNull public final TextView errorInstructionsMessageText;
    /**
     * Typed only as View, so no particular widget class is required for this id.
     */
    @NonNull public final View errorInstructionsView;
    @NonNull public final TextView errorInstructionsWithNumberText;
    @NonNull public final TextView errorMessageText;
    @NonNull public final TextView errorTitleText;
    /**
     * A nested binding rather than a view, built from the view with id toolbarLayout.
     */
    @NonNull public final ToolbarBinding toolbar;
    @NonNull public final Button validateWithOtpSmsButton;

    public ErrorOtpSmsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView errorImage,
                                 @NonNull TextView errorInstructionsMessageText,
                                 @NonNull View errorInstructionsView,
                                 @NonNull TextView errorInstructionsWithNumberText,
                                 @NonNull TextView errorMessageText, @NonNull TextView errorTitleText,
                                 @NonNull ToolbarBinding toolbar,
                                 @NonNull Button validateWithOtpSmsButton) {
        this.rootView = rootView;
        this.errorImage = errorImage;
        this.errorInstructionsMessageText = errorInstructionsMessageText;
        this.errorInstructionsView = errorInstructionsView;
        this.errorInstructionsWithNumberText = errorInstructionsWithNumberText;
        this.errorMessageText = errorMessageText;
        this.errorTitleText = errorTitleText;
        this.toolbar = toolbar;
        this.validateWithOtpSmsButton = validateWithOtpSmsButton;
    }

    @Override @NonNull public ConstraintLayout getRoot() { return rootView; }

    /**
     * Lookup order is image, instructions message, instructions view, instructions with number,
     * message, title, toolbar, button. If several are missing, only the earliest in this order is
     * reported.
     */
    @NonNull public static ErrorOtpSmsBinding bind(@NonNull View view) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.errorImageView;
            ImageView errorImage = ViewBindings.findChildViewById(view, id);
            if (errorImage == null) {
                break missingId;
            }

            id = R.id.errorInstructionsMessageTextView;
            TextView errorInstructionsMessageText = ViewBindings.findChildViewById(view, id);
            if (errorInstructionsMessageText == null) {
                break missingId;
            }

            id = R.id.errorInstructionsView;
            View errorInstructionsView = ViewBindings.findChildViewById(view, id);
            if (errorInstructionsView == null) {
                break missingId;
            }

            id = R.id.errorInstructionsWithNumberTextView;
            TextView errorInstructionsWithNumberText = ViewBindings.findChildViewById(view, id);
            if (errorInstructionsWithNumberText == null) {
                break missingId;
            }

            id = R.id.errorMessageTextView;
            TextView errorMessageText = ViewBindings.findChildViewById(view, id);
            if (errorMessageText == null) {
                break missingId;
            }

            id = R.id.errorTitleTextView;
            TextView errorTitleText = ViewBindings.findChildViewById(view, id);
            if (errorTitleText == null) {
                break missingId;
            }

            // The toolbar is bound here, before the button is checked. A failure inside
            // ToolbarBinding.bind therefore surfaces even when the button is also missing.
            id = R.id.toolbarLayout;
            View toolbarBindingView = ViewBindings.findChildViewById(view, id);
            if (toolbarBindingView == null) {
                break missingId;
            }
            ToolbarBinding toolbar = ToolbarBinding.bind(toolbarBindingView);

            id = R.id.validateWithOtpSmsButton;
            Button validateWithOtpSmsButton = ViewBindings.findChildViewById(view, id);
            if (validateWithOtpSmsButton == null) {
                break missingId;
            }

            // The ConstraintLayout cast is the last step, so a wrong root type is reported only
            // once all eight children exist.
            return new ErrorOtpSmsBinding((ConstraintLayout) view, errorImage,
                    errorInstructionsMessageText, errorInstructionsView, errorInstructionsWithNumberText,
                    errorMessageText, errorTitleText, toolbar, validateWithOtpSmsButton);
        }
        // For a layout missing only the button, the message ends in id/validateWithOtpSmsButton.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
