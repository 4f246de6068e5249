/*
 * Holds the two transfer buttons inside a ConstraintLayout root. bind looks up the instant button
 * first and the standard button second, and stores the root twice, as rootView and rootLayout. A
 * missing button ends in a NullPointerException naming it.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class TransferButtonsBinding implements ViewBinding {
    public final Button instantTransferButton;
    public final ConstraintLayout rootView;

    public final ConstraintLayout rootLayout;
    public final Button standardTransferButton;

    public TransferButtonsBinding(ConstraintLayout rootView, Button instantTransferButton, ConstraintLayout rootLayout1, Button standardTransferButton) {
        this.rootView = rootView;
        this.instantTransferButton = instantTransferButton;
        this.rootLayout = rootLayout1;
        this.standardTransferButton = standardTransferButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static TransferButtonsBinding bind(View rootView) {
        int id = R.id.instantTransferButton;
        Button instantTransferButton = (Button)ViewBindings.findChildViewById(rootView, R.id.instantTransferButton);
        if (instantTransferButton != null) {
            // The cast sits between the two lookups, so a root of the wrong type is detected only
            // after the instant button has been found.
            ConstraintLayout rootLayout1 = (ConstraintLayout)rootView;
            id = R.id.standardTransferButton;
            Button standardTransferButton = (Button)ViewBindings.findChildViewById(rootView, R.id.standardTransferButton);
            if (standardTransferButton != null) {
                // rootView is cast again here instead of reusing rootLayout1, but both expressions
                // refer to the same object.
                return new TransferButtonsBinding((ConstraintLayout)rootView, 
                        instantTransferButton, rootLayout1, standardTransferButton);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
