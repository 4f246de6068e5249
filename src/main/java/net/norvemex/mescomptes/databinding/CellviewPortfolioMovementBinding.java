/*
 * Holds the views of a portfolio movement cell laid out in a ConstraintLayout: labels for amount,
 * date, status, name, quantity and type, plus an AmountTextView for the amount value. inflate
 * builds the cell from its layout and calls bind, which fetches the seven children one after
 * another. The first absent child ends the search with a NullPointerException carrying its
 * resource name. When all seven exist, the holder is built with the root cast to ConstraintLayout.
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

import fr.lorveto.shared.android.ui.view.AmountTextView;

import net.norvemex.mescomptes.R;

public final class CellviewPortfolioMovementBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView amountLabelTextView;

    @NonNull
    public final AmountTextView amountValueTextView;

    @NonNull
    public final TextView dateTextView;

    @NonNull
    public final TextView movementStatusTextView;

    @NonNull
    public final TextView nameMovementTextView;

    @NonNull
    public final TextView quantityTextView;

    @NonNull
    public final TextView typeTextView;

    public CellviewPortfolioMovementBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView amountLabelTextView, @NonNull AmountTextView amountValueTextView,
            @NonNull TextView dateTextView, @NonNull TextView movementStatusTextView,
            @NonNull TextView nameMovementTextView, @NonNull TextView quantityTextView,
            @NonNull TextView typeTextView) {
        this.rootView = rootView;
        this.amountLabelTextView = amountLabelTextView;
        this.amountValueTextView = amountValueTextView;
        this.dateTextView = dateTextView;
        this.movementStatusTextView = movementStatusTextView;
        this.nameMovementTextView = nameMovementTextView;
        this.quantityTextView = quantityTextView;
        this.typeTextView = typeTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellviewPortfolioMovementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false applies that parent's layout params to the
        // root without adding the root yet.
        View root = inflater.inflate(R.layout.cellview_portfolio_movement, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null; otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellviewPortfolioMovementBinding bind(@NonNull View rootView) {
        // Resolves each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // Lookups run in the order the fields are declared, so the amount label is checked
            // first, and it is the one reported when several ids are missing.
            TextView amountLabelTextView = ViewBindings.findChildViewById(rootView, R.id.amountLabelTextView);
            if (amountLabelTextView == null) {
                id = R.id.amountLabelTextView;
                break missingId;
            }
            // The generic lookup takes AmountTextView from the assignment, so a plain TextView
            // under this id throws ClassCastException rather than returning null.
            AmountTextView amountValueTextView = ViewBindings.findChildViewById(rootView, R.id.amountValueTextView);
            if (amountValueTextView == null) {
                id = R.id.amountValueTextView;
                break missingId;
            }
            TextView dateTextView = ViewBindings.findChildViewById(rootView, R.id.dateTextView);
            if (dateTextView == null) {
                id = R.id.dateTextView;
                break missingId;
            }
            TextView movementStatusTextView = ViewBindings.findChildViewById(rootView, R.id.movementStatusTextView);
            if (movementStatusTextView == null) {
                id = R.id.movementStatusTextView;
                break missingId;
            }
            TextView nameMovementTextView = ViewBindings.findChildViewById(rootView, R.id.nameMovementTextView);
            if (nameMovementTextView == null) {
                id = R.id.nameMovementTextView;
                break missingId;
            }
            TextView quantityTextView = ViewBindings.findChildViewById(rootView, R.id.quantityTextView);
            if (quantityTextView == null) {
                id = R.id.quantityTextView;
                break missingId;
            }
            TextView typeTextView = ViewBindings.findChildViewById(rootView, R.id.typeTextView);
            if (typeTextView == null) {
                id = R.id.typeTextView;
                break missingId;
            }

            // This line is reached only after all seven lookups returned non-null views. The root
            // cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new CellviewPortfolioMovementBinding((ConstraintLayout) rootView, amountLabelTextView,
                    amountValueTextView, dateTextView, movementStatusTextView, nameMovementTextView,
                    quantityTextView, typeTextView);
        }
        // With the quantity view absent, for example, the message ends in :id/quantityTextView,
        // and typeTextView is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
