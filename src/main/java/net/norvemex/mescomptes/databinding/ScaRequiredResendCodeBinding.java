/*
 * Holds typed references to the views of a code-resend screen: two buttons, several text views, an
 * info container and an included toolbar. bind checks the nine required children one by one and
 * wraps the toolbar root in a ToolbarBinding. It casts the root to ConstraintLayout only after all
 * nine are found. The inflate methods create the layout detached and pass its root to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * A view binding class for the 'activity_af90_sca_required_resend_code' layout.
 */
public final class ScaRequiredResendCodeBinding implements ViewBinding {

    /**
     * The layout's top view. bind casts the root it was given to ConstraintLayout, so any other
     * root class fails at that cast.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final TextView descriptionTextView;

    /**
     * A container looked up by its own id. The three phone number text views are found separately
     * from the root, not through this container.
     */
    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final TextView phoneNumberAddressTextView;

    @NonNull
    public final TextView phoneNumberCityTextView;

    @NonNull
    public final TextView phoneNumberNameTextView;

    @NonNull
    public final TextView titleTextView;

    /**
     * A nested binding, so the toolbar's own views are reached through it and not through this
     * class.
     */
    @NonNull
    public final ToolbarBinding toolbarLayout;

    @NonNull
    public final Button validateButton;

    /**
     * Stores the ten references unchecked, in the same order as bind passes them. Several
     * parameters share the TextView type, so swapped arguments would still compile.
     */
    public ScaRequiredResendCodeBinding(@NonNull ConstraintLayout root,
            @NonNull Button cancelButton, @NonNull TextView descriptionTextView,
            @NonNull ConstraintLayout infoLayout, @NonNull TextView phoneNumberAddressTextView,
            @NonNull TextView phoneNumberCityTextView, @NonNull TextView phoneNumberNameTextView,
            @NonNull TextView titleTextView, @NonNull ToolbarBinding toolbarLayout,
            @NonNull Button validateButton) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.descriptionTextView = descriptionTextView;
        this.infoLayout = infoLayout;
        this.phoneNumberAddressTextView = phoneNumberAddressTextView;
        this.phoneNumberCityTextView = phoneNumberCityTextView;
        this.phoneNumberNameTextView = phoneNumberNameTextView;
        this.titleTextView = titleTextView;
        this.toolbarLayout = toolbarLayout;
        this.validateButton = validateButton;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Builds the binding only when all nine lookups succeed. For example, if validateButton is the
     * only view missing, the eight earlier lookups succeed, their results are dropped, and the
     * message names validateButton's resource.
     */
    @NonNull
    public static ScaRequiredResendCodeBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out with its id.
        int id;
        missingId:
        {
            // id is set before each lookup so that a break reports exactly the view that failed.
            id = R.id.cancelButton;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.descriptionTextView;
            TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTextView == null) {
                break missingId;
            }

            id = R.id.infoLayout;
            ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.phoneNumberAddressTextView;
            TextView phoneNumberAddressTextView = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberAddressTextView == null) {
                break missingId;
            }

            id = R.id.phoneNumberCityTextView;
            TextView phoneNumberCityTextView = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberCityTextView == null) {
                break missingId;
            }

            id = R.id.phoneNumberNameTextView;
            TextView phoneNumberNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberNameTextView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.toolbarLayout;
            // Kept as a plain View because it is the root of an included layout. Its inner views
            // are left to ToolbarBinding.bind.
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            // An exception thrown by this nested bind leaves the method directly; the missing-id
            // path below is not used for it.
            ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

            id = R.id.validateButton;
            Button validateButton = ViewBindings.findChildViewById(rootView, id);
            if (validateButton == null) {
                break missingId;
            }

            // The cast is the last step, so a root of the wrong class is reported only after all
            // children were found.
            return new ScaRequiredResendCodeBinding((ConstraintLayout) rootView, cancelButton,
                    descriptionTextView, infoLayout, phoneNumberAddressTextView, phoneNumberCityTextView,
                    phoneNumberNameTextView, titleTextView, binding_toolbarLayout, validateButton);
        }
        // Reached only through a break. getResourceName turns the failed id into a readable
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ScaRequiredResendCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached shorthand: there is no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScaRequiredResendCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the returned view as this layout's own root, which bind needs for
        // its ConstraintLayout cast.
        View root = inflater.inflate(R.layout.activity_af90_sca_required_resend_code, parent, false);
        // A true flag requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
