/*
 * Binds a filter screen: a ConstraintLayout named ascendingFilterLayout, a Switch with a label
 * text view, a RecyclerView, an apply Button and an included toolbar wrapped in ToolbarBinding.
 * inflate builds activity_portfolio_synthesis_filter and passes the root to bind. bind resolves
 * the six ids in order, wrapping the toolbar include as soon as it is found, and throws with the
 * first missing id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * View binding for activity_portfolio_synthesis_filter.
 * */

public final class PortfolioSynthesisFilterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A child layout found by id, distinct from rootView even though both are ConstraintLayouts.
     */
    @NonNull
    public final ConstraintLayout ascendingFilterLayout;

    @NonNull
    public final ToolbarBinding includeToolbar;

    @NonNull
    public final TextView labelFilterSwitchTextView;

    @NonNull
    public final Button portfolioFilterApplyButton;

    @NonNull
    public final RecyclerView portfolioFilterRecyclerView;

    /**
     * The platform android.widget.Switch; the lookup below assigns to this type, so the layout
     * must use that class for this id.
     */
    @NonNull
    public final Switch sortTypeSwitch;

    public PortfolioSynthesisFilterBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout ascendingFilterLayout,
            @NonNull ToolbarBinding includeToolbar,
            @NonNull TextView labelFilterSwitchTextView,
            @NonNull Button portfolioFilterApplyButton,
            @NonNull RecyclerView portfolioFilterRecyclerView,
            @NonNull Switch sortTypeSwitch) {
        this.rootView = rootView;
        this.ascendingFilterLayout = ascendingFilterLayout;
        this.includeToolbar = includeToolbar;
        this.labelFilterSwitchTextView = labelFilterSwitchTextView;
        this.portfolioFilterApplyButton = portfolioFilterApplyButton;
        this.portfolioFilterRecyclerView = portfolioFilterRecyclerView;
        this.sortTypeSwitch = sortTypeSwitch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so no layout params are taken from a container and nothing is attached.
     */
    @NonNull
    public static PortfolioSynthesisFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PortfolioSynthesisFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_portfolio_synthesis_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup's result is cast to its local's declared type on assignment. A view with the
     * right id but another class therefore fails with ClassCastException rather than the
     * missing-view message.
     */
    @NonNull
    public static PortfolioSynthesisFilterBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.ascendingFilterLayout;
            ConstraintLayout ascendingFilterLayout = ViewBindings.findChildViewById(rootView, id);
            if (ascendingFilterLayout == null) {
                break missingId;
            }

            // The toolbar is bound second, between the ascending filter layout and the label, so
            // any exception from ToolbarBinding.bind comes before the remaining four lookups.
            id = R.id.includeToolbar;
            View includeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (includeToolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

            id = R.id.labelFilterSwitchTextView;
            TextView labelFilterSwitchTextView = ViewBindings.findChildViewById(rootView, id);
            if (labelFilterSwitchTextView == null) {
                break missingId;
            }

            id = R.id.portfolioFilterApplyButton;
            Button portfolioFilterApplyButton = ViewBindings.findChildViewById(rootView, id);
            if (portfolioFilterApplyButton == null) {
                break missingId;
            }

            id = R.id.portfolioFilterRecyclerView;
            RecyclerView portfolioFilterRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (portfolioFilterRecyclerView == null) {
                break missingId;
            }

            // The last lookup; getting past it means all six children exist and the binding can be
            // built.
            id = R.id.sortTypeSwitch;
            Switch sortTypeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (sortTypeSwitch == null) {
                break missingId;
            }

            return new PortfolioSynthesisFilterBinding((ConstraintLayout) rootView,
                    ascendingFilterLayout, binding_includeToolbar, labelFilterSwitchTextView,
                    portfolioFilterApplyButton, portfolioFilterRecyclerView, sortTypeSwitch);
        }
        // For instance, a layout without the apply button stops at that lookup, and the message
        // ends in id/portfolioFilterApplyButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
