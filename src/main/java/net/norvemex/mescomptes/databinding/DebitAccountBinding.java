/*
 * Holds the label and value TextViews of a debit-account row under a ConstraintLayout root, built
 * by bind from a view that is already inflated. bind looks up the label first and then the value,
 * and throws a NullPointerException naming the first id it cannot find.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class DebitAccountBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView accountLabel;

    @NonNull
    public final TextView accountValue;

    /**
     * Called by bind once both lookups have succeeded; the root is stored as given.
     */
    public DebitAccountBinding(@NonNull ConstraintLayout rootView, @NonNull TextView accountLabel, @NonNull TextView accountValue) {
        this.rootView = rootView;
        this.accountLabel = accountLabel;
        this.accountValue = accountValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DebitAccountBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Because the label is checked first, a layout lacking both ids is reported as missing
            // debitAccountLabel.
            id = R.id.debitAccountLabel;
            TextView accountLabel = ViewBindings.findChildViewById(rootView, id);
            if (accountLabel == null) {
                break missingId;
            }

            id = R.id.debitAccountValue;
            TextView accountValue = ViewBindings.findChildViewById(rootView, id);
            if (accountValue == null) {
                break missingId;
            }

            // The cast here means a root that is not a ConstraintLayout fails with
            // ClassCastException.
            return new DebitAccountBinding((ConstraintLayout) rootView, accountLabel, accountValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
