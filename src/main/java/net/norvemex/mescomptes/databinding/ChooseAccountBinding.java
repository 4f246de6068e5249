/*
 * Gives typed access to the account-choice screen, which holds a list view and a toolbar whose own
 * views are wrapped by a nested ToolbarBinding. The inflate methods build the layout detached and
 * pass its root to bind. bind checks both children, binds the toolbar, and casts the root to
 * ConstraintLayout.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * A view binding class for the 'activity_bourse_transaction_choose_account' layout.
 */
public final class ChooseAccountBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView chooseAccountRecyclerView;

    /**
     * A nested binding over the included toolbar layout rather than a raw view, so the toolbar's
     * views are reached through it.
     */
    @NonNull
    public final ToolbarBinding chooseAccountToolbar;

    public ChooseAccountBinding(@NonNull ConstraintLayout root,
            @NonNull RecyclerView chooseAccountRecyclerView,
            @NonNull ToolbarBinding chooseAccountToolbar) {
        this.root = root;
        this.chooseAccountRecyclerView = chooseAccountRecyclerView;
        this.chooseAccountToolbar = chooseAccountToolbar;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChooseAccountBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out with its id.
        int id;
        missingId:
        {
            id = R.id.chooseAccountRecyclerView;
            RecyclerView chooseAccountRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (chooseAccountRecyclerView == null) {
                break missingId;
            }

            id = R.id.chooseAccountToolbar;
            // Found as a plain View because it is the root of an included layout.
            // ToolbarBinding.bind then resolves its inner views, and any exception it throws
            // leaves this method unchanged.
            View chooseAccountToolbar = ViewBindings.findChildViewById(rootView, id);
            if (chooseAccountToolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_chooseAccountToolbar = ToolbarBinding.bind(chooseAccountToolbar);

            return new ChooseAccountBinding((ConstraintLayout) rootView, chooseAccountRecyclerView,
                    binding_chooseAccountToolbar);
        }
        // Reached only after a break. At that point id holds the id of the child that was not
        // found, for example R.id.chooseAccountToolbar if only the toolbar is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ChooseAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChooseAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned root is the layout's own top view, which
        // bind then casts to ConstraintLayout.
        View root = inflater.inflate(R.layout.activity_bourse_transaction_choose_account, parent, false);
        // A true flag requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
