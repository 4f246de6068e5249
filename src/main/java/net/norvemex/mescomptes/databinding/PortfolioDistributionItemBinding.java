/*
 * Gives typed access to a portfolio distribution cell: a ConstraintLayout with a circle image, a
 * name, a percentage, and an amount shown through the shared AmountTextView. inflate builds the
 * row from cell_portfolio_distribution. bind resolves the four children by id in field order and
 * fails with a NullPointerException carrying the resource name of the first one missing. Callers
 * can keep the returned object and update its public fields without repeating the view lookups.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lorveto.shared.android.ui.view.AmountTextView;

import net.norvemex.mescomptes.R;

/**
 * Portfolio distribution cell view
 */
public final class PortfolioDistributionItemBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the incoming view to ConstraintLayout only after all four
     * children are found.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Portfolio distribution circle
     */
    @NonNull
    public final ImageView distributionItemCircleImageView;

    /**
     * Portfolio distribution type
     */
    @NonNull
    public final TextView distributionItemNameTextView;

    /**
     * Portfolio distribution percentage
     */
    @NonNull
    public final TextView distributionItemPercentageTextView;

    /**
     * Portfolio distribution amount
     */
    @NonNull
    public final AmountTextView distributionItemValueTextView;

    public PortfolioDistributionItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView distributionItemCircleImageView,
            @NonNull TextView distributionItemNameTextView,
            @NonNull TextView distributionItemPercentageTextView,
            @NonNull AmountTextView distributionItemValueTextView) {
        this.rootView = rootView;
        this.distributionItemCircleImageView = distributionItemCircleImageView;
        this.distributionItemNameTextView = distributionItemNameTextView;
        this.distributionItemPercentageTextView = distributionItemPercentageTextView;
        this.distributionItemValueTextView = distributionItemValueTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PortfolioDistributionItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters. Attaching is done
        // by hand below when attachToParent is true, which then requires parent to be non-null.
        View root = inflater.inflate(R.layout.cell_portfolio_distribution, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PortfolioDistributionItemBinding bind(@NonNull View rootView) {
        // Set before every lookup, so a break leaves the failing id for the message.
        int id;
        missingId:
        {
            id = R.id.distributionItemCircleImageView;
            ImageView distributionItemCircleImageView = ViewBindings.findChildViewById(rootView, id);
            if (distributionItemCircleImageView == null) {
                break missingId;
            }

            id = R.id.distributionItemNameTextView;
            TextView distributionItemNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (distributionItemNameTextView == null) {
                break missingId;
            }

            id = R.id.distributionItemPercentageTextView;
            TextView distributionItemPercentageTextView = ViewBindings.findChildViewById(rootView, id);
            if (distributionItemPercentageTextView == null) {
                break missingId;
            }

            id = R.id.distributionItemValueTextView;
            // Typed as AmountTextView, so the view under this id must be that class or a subclass,
            // or the inferred cast fails with ClassCastException.
            AmountTextView distributionItemValueTextView = ViewBindings.findChildViewById(rootView, id);
            if (distributionItemValueTextView == null) {
                break missingId;
            }

            return new PortfolioDistributionItemBinding((ConstraintLayout) rootView,
                    distributionItemCircleImageView, distributionItemNameTextView,
                    distributionItemPercentageTextView, distributionItemValueTextView);
        }
        // Runs only after a break. getResourceName turns the stored id into a readable name of the
        // form package:type/entry for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
