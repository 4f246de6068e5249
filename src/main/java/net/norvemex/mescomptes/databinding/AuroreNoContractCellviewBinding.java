/*
 * Wraps a cell layout whose root is a LinearLayout and holds a typed reference to its
 * discover-offers button. inflate builds the view tree and passes it to bind, which either returns
 * a binding with a non-null button or throws, so holders of an instance never need to null-check
 * the field.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class AuroreNoContractCellviewBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button discoverOffersButton;
    public AuroreNoContractCellviewBinding(LinearLayout rootView, Button discoverOffersButton) {
        this.rootView = rootView;
        this.discoverOffersButton = discoverOffersButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root is cast to LinearLayout only after the button is found, so a root of another type
     * fails with ClassCastException rather than with the missing-view message.
     */
    public static AuroreNoContractCellviewBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out with its id.
        int id;
        missingId: {
            Button discoverOffersButton = ViewBindings.findChildViewById(rootView, R.id.discoverOffersButton);
            if (discoverOffersButton == null) {
                id = R.id.discoverOffersButton;
                break missingId;
            }
            return new AuroreNoContractCellviewBinding((LinearLayout) rootView, discoverOffersButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static AuroreNoContractCellviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false makes the inflater return the layout's own root
        // rather than the parent, while the parent still supplies layout params; attachment is
        // then done by hand.
        View root = inflater.inflate(R.layout.aurore_no_contract_cellview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
