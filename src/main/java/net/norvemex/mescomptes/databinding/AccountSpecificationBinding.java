/*
 * Holds direct references to the views of the account specification layout so callers avoid
 * repeated id lookups. inflate builds the tree from R.layout.activity_account_specification and
 * hands its root to bind. bind finds each child by id, wraps the two included layouts in their own
 * binding objects and builds the instance. A missing child stops construction with an exception.
 * All fields are set once in the constructor and never change.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class AccountSpecificationBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView errorTextView;

    public final ToolbarBinding toolbar;

    public final SpecificationsBinding accountSpecification;

    public final ViewFlipper viewFlipper;

    /**
     * Stores the references as given without checking them; only bind enforces that each required
     * view exists.
     */
    public AccountSpecificationBinding(@NonNull LinearLayout rootView,
            @NonNull TextView errorTextView, @NonNull ToolbarBinding toolbar,
            @NonNull SpecificationsBinding accountSpecification,
            @NonNull ViewFlipper viewFlipper) {
        this.rootView = rootView;
        this.errorTextView = errorTextView;
        this.toolbar = toolbar;
        this.accountSpecification = accountSpecification;
        this.viewFlipper = viewFlipper;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountSpecificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root gets no layout params from a
        // parent and the caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountSpecificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent so the inflater can build matching layout params, but attaches by hand
        // below; attachToParent true needs a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.activity_account_specification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountSpecificationBinding bind(@NonNull View rootView) {
        // A missing required view leaves the block with its id in "id".
        int id;
        missingId: {
            id = R.id.accountSpecificationErrorTextView;
            TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
            if (errorTextView == null) {
                break missingId;
            }

            id = R.id.includeToolbar;
            View includeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (includeToolbar == null) {
                break missingId;
            }
            // The nested binding is created only after the null check, so the included layout's
            // bind never receives null.
            ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

            id = R.id.layoutAccountSpecification;
            View layoutAccountSpecification = ViewBindings.findChildViewById(rootView, id);
            if (layoutAccountSpecification == null) {
                break missingId;
            }
            SpecificationsBinding binding_layoutAccountSpecification = SpecificationsBinding.bind(layoutAccountSpecification);

            id = R.id.rootViewFlipper;
            ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
            if (viewFlipper == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new AccountSpecificationBinding((LinearLayout) rootView, errorTextView, binding_includeToolbar, binding_layoutAccountSpecification, viewFlipper);
        }
        // Lookups run in field order, so the first missing view decides the message: if both
        // includeToolbar and rootViewFlipper are absent, it names includeToolbar, ending in
        // "id/includeToolbar".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
