/*
 * Binds a small cell made of a bar view and a month label, either by inflating it under a parent
 * or by binding an existing root. It throws an exception naming the first of the two views it
 * cannot find. There is no parameterless inflate, so callers always pass a parent and the attach
 * flag.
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

/**
 * A view binding for the view {@link R.layout#cell_carbon_monthly_consumption}
 */
public final class CellCarbonMonthlyConsumptionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View barView;

    @NonNull
    public final TextView monthTextView;

    public CellCarbonMonthlyConsumptionBinding(@NonNull ConstraintLayout root,
            @NonNull View barView, @NonNull TextView monthTextView) {
        this.root = root;
        this.barView = barView;
        this.monthTextView = monthTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CellCarbonMonthlyConsumptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for layout params but never attached by the inflater, so the
        // returned view is the cell's own root; a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.cell_carbon_monthly_consumption, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellCarbonMonthlyConsumptionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // barView is checked before monthTextView, so when both are absent the message names
            // barView.
            id = R.id.barView;
            View barView = ViewBindings.findChildViewById(rootView, id);
            if (barView == null) {
                break missingId;
            }

            id = R.id.monthTextView;
            TextView monthTextView = ViewBindings.findChildViewById(rootView, id);
            if (monthTextView == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout or this cast throws.
            return new CellCarbonMonthlyConsumptionBinding((ConstraintLayout) rootView, barView,
                    monthTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
