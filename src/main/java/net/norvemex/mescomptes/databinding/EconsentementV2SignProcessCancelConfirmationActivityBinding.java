/*
 * Binds the cancel-confirmation screen, whose root is a ViewFlipper, to typed references. `bind`
 * finds a loading button, two text views and an included image layout. The included layout is
 * wrapped in its own `CancelConfirmationImageViewBinding` through that class's `bind`. The root is
 * then cast for both `rootView` and `flipper`. Both `inflate` overloads end in `bind`, and the
 * one-argument form passes a null parent and no attachment.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public final class EconsentementV2SignProcessCancelConfirmationActivityBinding implements ViewBinding {
    @NonNull
    public final ViewFlipper rootView;

    @NonNull
    public final LoadingButton cancelConfirmationFinishButton;

    /**
     * Holds a nested binding for the included layout, not a view. Reach its views through this
     * object.
     */
    @NonNull
    public final CancelConfirmationImageViewBinding cancelConfirmationImage;

    @NonNull
    public final TextView cancelConfirmationMessageTextView;

    @NonNull
    public final TextView cancelConfirmationTitleTextView;

    /**
     * Always the same object as `rootView`.
     */
    @NonNull
    public final ViewFlipper flipper;

    public EconsentementV2SignProcessCancelConfirmationActivityBinding(@NonNull ViewFlipper rootView, @NonNull LoadingButton cancelConfirmationFinishButton, @NonNull CancelConfirmationImageViewBinding cancelConfirmationImage, @NonNull TextView cancelConfirmationMessageTextView, @NonNull TextView cancelConfirmationTitleTextView, @NonNull ViewFlipper flipper) {
        this.rootView = rootView;
        this.cancelConfirmationFinishButton = cancelConfirmationFinishButton;
        this.cancelConfirmationImage = cancelConfirmationImage;
        this.cancelConfirmationMessageTextView = cancelConfirmationMessageTextView;
        this.cancelConfirmationTitleTextView = cancelConfirmationTitleTextView;
        this.flipper = flipper;
    }

    @Override
    @NonNull
    public ViewFlipper getRoot() {
        return rootView;
    }

    /**
     * Lookups run in order, and the first missing one leaves its id in `id` for the exception
     * message. The root cast comes last, so a wrong root type is only detected once every child
     * has been found.
     */
    @NonNull
    public static EconsentementV2SignProcessCancelConfirmationActivityBinding bind(
            @NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cancelConfirmationFinishButton;
            LoadingButton cancelConfirmationFinishButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelConfirmationFinishButton == null) {
                break missingId;
            }

            // The view id is `cancelConfirmationImageView`, while the field is named
            // `cancelConfirmationImage`. The field holds the nested binding built from this view.
            id = R.id.cancelConfirmationImageView;
            View cancelConfirmationImageView = ViewBindings.findChildViewById(rootView, id);
            if (cancelConfirmationImageView == null) {
                break missingId;
            }
            // Runs only when the include view was found. The nested `bind` applies its own checks
            // to the views inside the include, and any exception it throws propagates from here.
            CancelConfirmationImageViewBinding cancelConfirmationImage = CancelConfirmationImageViewBinding.bind(cancelConfirmationImageView);

            id = R.id.cancelConfirmationMessageTextView;
            TextView cancelConfirmationMessageTextView = ViewBindings.findChildViewById(rootView, id);
            if (cancelConfirmationMessageTextView == null) {
                break missingId;
            }

            id = R.id.cancelConfirmationTitleTextView;
            TextView cancelConfirmationTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (cancelConfirmationTitleTextView == null) {
                break missingId;
            }

            // Cast rather than looked up, because `findChildViewById` searches only below the
            // root.
            ViewFlipper flipper = (ViewFlipper) rootView;

            return new EconsentementV2SignProcessCancelConfirmationActivityBinding((ViewFlipper) rootView, cancelConfirmationFinishButton, cancelConfirmationImage, cancelConfirmationMessageTextView, cancelConfirmationTitleTextView, flipper);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * No parent is given, so no layout params are derived, and the view is returned unattached.
     */
    @NonNull
    public static EconsentementV2SignProcessCancelConfirmationActivityBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EconsentementV2SignProcessCancelConfirmationActivityBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is deferred to the explicit `addView`. With `attachToParent` true, `parent`
        // must be non-null.
        View root = inflater.inflate(R.layout.econsentement_v2_sign_process_cancel_confirmation_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
