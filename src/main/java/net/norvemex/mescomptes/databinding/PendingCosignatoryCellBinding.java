/*
 * Binds a ConstraintLayout-rooted cell holding two text views, reachable as fullNameText and
 * pendingText. Callers can inflate the econsentement_v2_sign_process_pending_cosignatories_cell
 * layout, optionally into a parent, or bind an existing root. Both paths go through bind, which
 * throws naming the first of the two IDs it cannot find.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class PendingCosignatoryCellBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final TextView fullNameText;
    public final TextView pendingText;

    public PendingCosignatoryCellBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fullNameTextView, @NonNull TextView pendingTextView) {
        this.rootLayout = rootView;

        this.fullNameText = fullNameTextView;
        this.pendingText = pendingTextView;
    }

    @NonNull
    public static PendingCosignatoryCellBinding bind(@NonNull View rootView) {
        int i = R.id.fullNameTextView;
        TextView fullNameTextView = ViewBindings.findChildViewById(rootView, R.id.fullNameTextView);
        if (fullNameTextView != null) {
            i = R.id.pendingTextView;
            TextView pendingTextView = ViewBindings.findChildViewById(rootView, R.id.pendingTextView);
            if (pendingTextView != null) {
                // The root is cast inline only after both lookups succeed, so a missing child is
                // always reported before the root's type is checked.
                return new PendingCosignatoryCellBinding((ConstraintLayout) rootView, fullNameTextView, pendingTextView);
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * A true attachToParent requires a non-null parent, because the view is inflated detached and
     * then added with addView.
     */
    @NonNull
    public static PendingCosignatoryCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.econsentement_v2_sign_process_pending_cosignatories_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Passes a null parent and false, so no layout params come from a parent and the addView
     * branch is never taken.
     */
    @NonNull
    public static PendingCosignatoryCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
