/*
 * Exposes the views of the activity_contract_sign_keypass_error layout as final fields, with the
 * toolbar include held as a nested binding. inflate creates the tree from the layout and hands its
 * root to bind; bind can also be called on a root inflated elsewhere. bind looks up the children
 * in a fixed order and wraps the toolbar include in a ToolbarBinding as soon as it is found. It
 * throws a NullPointerException naming the first id it cannot resolve.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class ContractSignKeypassErrorBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView errorImageView;

    @NonNull
    public final LinearLayout errorInstructionsView;

    @NonNull
    public final TextView errorInstructionsWithNumberTextView;

    @NonNull
    public final TextView errorMessageTextView;

    @NonNull
    public final TextView errorTitleTextView;

    /**
     * Binding of the included toolbar layout, built from the include's root view rather than being
     * a view itself.
     */
    @NonNull
    public final ToolbarBinding toolbarInclude;

    @NonNull
    public final Button validateWithOtpSmsButton;

    /**
     * Stores references without validation; code calling this constructor directly must itself
     * supply non-null views from this layout.
     */
    public ContractSignKeypassErrorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView errorImageView,
                                            @NonNull LinearLayout errorInstructionsView,
                                            @NonNull TextView errorInstructionsWithNumberTextView,
                                            @NonNull TextView errorMessageTextView,
                                            @NonNull TextView errorTitleTextView, @NonNull ToolbarBinding toolbarInclude,
                                            @NonNull Button validateWithOtpSmsButton) {
        this.rootView = rootView;
        this.errorImageView = errorImageView;
        this.errorInstructionsView = errorInstructionsView;
        this.errorInstructionsWithNumberTextView = errorInstructionsWithNumberTextView;
        this.errorMessageTextView = errorMessageTextView;
        this.errorTitleTextView = errorTitleTextView;
        this.toolbarInclude = toolbarInclude;
        this.validateWithOtpSmsButton = validateWithOtpSmsButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContractSignKeypassErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root has no container layout params until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContractSignKeypassErrorBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps inflate returning the inflated root instead of parent; attaching is
        // done below.
        View root = inflater.inflate(R.layout.activity_contract_sign_keypass_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContractSignKeypassErrorBinding bind(@NonNull View rootView) {
        // Holds the id last searched for; the throw after the block reads it to name the absent
        // view.
        int id;
        missingId:
        {
            id = R.id.errorImageView;
            ImageView errorImageView = ViewBindings.findChildViewById(rootView, id);
            if (errorImageView == null) {
                break missingId;
            }

            id = R.id.errorInstructionsView;
            LinearLayout errorInstructionsView = ViewBindings.findChildViewById(rootView, id);
            if (errorInstructionsView == null) {
                break missingId;
            }

            id = R.id.errorInstructionsWithNumberTextView;
            TextView errorInstructionsWithNumberTextView = ViewBindings.findChildViewById(rootView, id);
            if (errorInstructionsWithNumberTextView == null) {
                break missingId;
            }

            id = R.id.errorMessageTextView;
            TextView errorMessageTextView = ViewBindings.findChildViewById(rootView, id);
            if (errorMessageTextView == null) {
                break missingId;
            }

            id = R.id.errorTitleTextView;
            TextView errorTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (errorTitleTextView == null) {
                break missingId;
            }

            id = R.id.toolbarInclude;
            View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
            if (toolbarInclude == null) {
                break missingId;
            }
            // ToolbarBinding.bind runs before the button lookup, so if the button turns out to be
            // absent, this toolbar binding is built and then discarded when the exception is
            // thrown.
            ToolbarBinding binding_toolbarInclude = ToolbarBinding.bind(toolbarInclude);

            // Lookup order decides the report: if both errorTitleTextView and
            // validateWithOtpSmsButton were absent, the search stops at errorTitleTextView and
            // only that name appears in the message.
            id = R.id.validateWithOtpSmsButton;
            Button validateWithOtpSmsButton = ViewBindings.findChildViewById(rootView, id);
            if (validateWithOtpSmsButton == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new ContractSignKeypassErrorBinding((ConstraintLayout) rootView, errorImageView,
                    errorInstructionsView, errorInstructionsWithNumberTextView,
                    errorMessageTextView, errorTitleTextView, binding_toolbarInclude,
                    validateWithOtpSmsButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
