/*
 * Gives typed access to the views of R.layout.activity_check_scan_box_photo_confirmation: a
 * ConstraintLayout root with two TextViews, two Buttons, a Guideline and an include wrapped as
 * LottieAnimationBinding. inflate creates the tree and calls bind. bind resolves the six children
 * by id in field order and builds the object, or throws naming the first one missing. Fields are
 * public final and set once.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CheckScanBoxPhotoConfirmationBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout to match the cast in bind.
     */
    public final ConstraintLayout rootView;

    public final LottieAnimationBinding bubbleLottie;

    public final TextView confirmationContentTextView;

    public final Button finishButton;

    public final Guideline guideline;

    public final Button needHelpButton;

    public final TextView titleTextView;

    public CheckScanBoxPhotoConfirmationBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationBinding bubbleLottie,
            @NonNull TextView confirmationContentTextView, @NonNull Button finishButton,
            @NonNull Guideline guideline, @NonNull Button needHelpButton,
            @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.bubbleLottie = bubbleLottie;
        this.confirmationContentTextView = confirmationContentTextView;
        this.finishButton = finishButton;
        this.guideline = guideline;
        this.needHelpButton = needHelpButton;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckScanBoxPhotoConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflate with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckScanBoxPhotoConfirmationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is honoured by the explicit addView below rather than by the inflater; a
        // null parent then fails on addView.
        View root = inflater.inflate(R.layout.activity_check_scan_box_photo_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckScanBoxPhotoConfirmationBinding bind(@NonNull View rootView) {
        // A missing required view leaves the block with its id in "id".
        int id;
        missingId: {
            id = R.id.bubbleLottieView;
            View bubbleLottieView = ViewBindings.findChildViewById(rootView, id);
            if (bubbleLottieView == null) {
                break missingId;
            }
            // The include's binding is built only after confirming the view exists; any exception
            // it raises passes out of bind unchanged.
            LottieAnimationBinding binding_bubbleLottieView = LottieAnimationBinding.bind(bubbleLottieView);

            id = R.id.confirmationContentTextView;
            TextView confirmationContentTextView = ViewBindings.findChildViewById(rootView, id);
            if (confirmationContentTextView == null) {
                break missingId;
            }

            id = R.id.finishButton;
            Button finishButton = ViewBindings.findChildViewById(rootView, id);
            if (finishButton == null) {
                break missingId;
            }

            // The Guideline is looked up like any other view and is just as required: without it
            // bind throws.
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.needHelpButton;
            Button needHelpButton = ViewBindings.findChildViewById(rootView, id);
            if (needHelpButton == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The layout root must be a ConstraintLayout or this cast throws ClassCastException.
            return new CheckScanBoxPhotoConfirmationBinding((ConstraintLayout) rootView, binding_bubbleLottieView, confirmationContentTextView, finishButton, guideline, needHelpButton, titleTextView);
        }
        // Example: if finishButton and titleTextView are both absent, id still holds
        // R.id.finishButton at the break, so only finishButton is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
