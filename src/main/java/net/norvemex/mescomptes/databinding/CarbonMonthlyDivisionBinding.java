/*
 * Binds a small layout holding three text views and a linear container, with a ConstraintLayout
 * root. inflate creates the layout from include_carbon_monthly_division, optionally attaches it to
 * a parent and then calls bind, which resolves every child id and throws NullPointerException
 * naming the first missing one; all four children are required.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CarbonMonthlyDivisionBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    public final ConstraintLayout rootLayout;

    public final TextView carbonMostEmitCategoriesTextView;

    /**
     * A LinearLayout, so bind fails with ClassCastException if the layout gives this id another
     * container type.
     */
    public final LinearLayout carbonSelectedMonthCategoriesContainer;

    public final TextView carbonSelectedMonthConsumptionTextView;

    public final TextView carbonSelectedMonthTextView;

    public CarbonMonthlyDivisionBinding(
        ConstraintLayout rootLayout,
        TextView carbonMostEmitCategoriesTextView,
        LinearLayout carbonSelectedMonthCategoriesContainer,
        TextView carbonSelectedMonthConsumptionTextView,
        TextView carbonSelectedMonthTextView
    ) {
        this.rootLayout = rootLayout;
        this.carbonMostEmitCategoriesTextView = carbonMostEmitCategoriesTextView;
        this.carbonSelectedMonthCategoriesContainer = carbonSelectedMonthCategoriesContainer;
        this.carbonSelectedMonthConsumptionTextView = carbonSelectedMonthConsumptionTextView;
        this.carbonSelectedMonthTextView = carbonSelectedMonthTextView;
    }

    public static CarbonMonthlyDivisionBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflating with attachToParent false still lets the parent supply layout params to the
        // new root, while the attach step stays under this method's control.
        View root = inflater.inflate(R.layout.include_carbon_monthly_division, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it;
        // the view is attached before bind runs, so a failed bind leaves it already added.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup sets id first, so a break leaves the failed id ready for the message after the
     * block.
     */
    public static CarbonMonthlyDivisionBinding bind(View rootView) {
        // Leaving the block means the view with the current id is missing.
        int id;
        missingId: {
            id = R.id.carbonMostEmitCategoriesTextView;
            TextView carbonMostEmitCategoriesTextView = ViewBindings.findChildViewById(rootView, id);
            if (carbonMostEmitCategoriesTextView == null) {
                break missingId;
            }

            id = R.id.carbonSelectedMonthCategoriesContainer;
            LinearLayout carbonSelectedMonthCategoriesContainer = ViewBindings.findChildViewById(rootView, id);
            if (carbonSelectedMonthCategoriesContainer == null) {
                break missingId;
            }

            id = R.id.carbonSelectedMonthConsumptionTextView;
            TextView carbonSelectedMonthConsumptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (carbonSelectedMonthConsumptionTextView == null) {
                break missingId;
            }

            id = R.id.carbonSelectedMonthTextView;
            TextView carbonSelectedMonthTextView = ViewBindings.findChildViewById(rootView, id);
            if (carbonSelectedMonthTextView == null) {
                break missingId;
            }

            // The cast to ConstraintLayout happens only after every child is found, so a wrong
            // root type throws ClassCastException rather than the missing-view error.
            return new CarbonMonthlyDivisionBinding(
                (ConstraintLayout) rootView,
                carbonMostEmitCategoriesTextView,
                carbonSelectedMonthCategoriesContainer,
                carbonSelectedMonthConsumptionTextView,
                carbonSelectedMonthTextView);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
