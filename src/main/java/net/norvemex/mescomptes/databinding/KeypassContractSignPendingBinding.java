/*
 * Binds a screen made of two includes inside a ConstraintLayout: a detail area wrapped in
 * KeypassPendingOperationBinding and a toolbar wrapped in ToolbarBinding. inflate builds
 * activity_keypass_contract_sign_pending and passes the root to bind. bind finds each include by
 * id and binds it, throwing with the first id not found.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * View binding for activity_keypass_contract_sign_pending.
 * */

public final class KeypassContractSignPendingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A nested binding; the detail area's own views are reached through its fields.
     */
    @NonNull
    public final KeypassPendingOperationBinding includeDetail;

    @NonNull
    public final ToolbarBinding includeToolbar;

    public KeypassContractSignPendingBinding(@NonNull ConstraintLayout rootView,
            @NonNull KeypassPendingOperationBinding includeDetail,
            @NonNull ToolbarBinding includeToolbar) {
        this.rootView = rootView;
        this.includeDetail = includeDetail;
        this.includeToolbar = includeToolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attachment, so the returned root carries no container layout
     * params.
     */
    @NonNull
    public static KeypassContractSignPendingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeypassContractSignPendingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_keypass_contract_sign_pending, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeypassContractSignPendingBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.includeDetail;
            // The detail include is resolved and bound before the toolbar is looked up, so an
            // error inside the detail layout is raised first.
            View includeDetail = ViewBindings.findChildViewById(rootView, id);
            if (includeDetail == null) {
                break missingId;
            }
            KeypassPendingOperationBinding binding_includeDetail = KeypassPendingOperationBinding.bind(includeDetail);

            id = R.id.includeToolbar;
            View includeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (includeToolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

            // Only the root itself is cast here. Both includes arrive already wrapped, so their
            // view types are checked by the nested bind calls.
            return new KeypassContractSignPendingBinding((ConstraintLayout) rootView, binding_includeDetail,
                    binding_includeToolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
