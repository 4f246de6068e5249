/*
 * Gives typed access to a summary layout whose root ConstraintLayout holds a RecyclerView of
 * options, the package title, content text and image, and a Guideline. There is only bind, so the
 * caller supplies an already inflated root. bind reuses the root as the package content layout,
 * then looks up the five children in order. It throws with the first missing id, or returns a
 * binding whose every field is set.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * ConstraintLayout for CardUpdateSummary
 * */

public final class CardUpdateSummaryBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Same object as rootView, because bind passes the root for both arguments. Changes made
     * through either field apply to one view.
     */
    @NonNull
    public final ConstraintLayout cardUpdateSummaryPackageContentLayout;

    @NonNull
    public final RecyclerView cardUpdateSummaryOptionsRecyclerView;

    @NonNull
    public final TextView cardUpdateSummaryPackageContentTextView;

    @NonNull
    public final ImageView cardUpdateSummaryPackageImageView;

    @NonNull
    public final TextView cardUpdateSummaryPackageTitleTextView;

    /**
     * A Guideline is a ConstraintLayout helper. It is looked up and checked like the visible
     * children, so its absence also makes bind throw.
     */
    @NonNull
    public final Guideline summaryContributionsGuideline;

    public CardUpdateSummaryBinding2(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout cardUpdateSummaryPackageContentLayout,
            @NonNull RecyclerView cardUpdateSummaryOptionsRecyclerView,
            @NonNull TextView cardUpdateSummaryPackageContentTextView,
            @NonNull ImageView cardUpdateSummaryPackageImageView,
            @NonNull TextView cardUpdateSummaryPackageTitleTextView,
            @NonNull Guideline summaryContributionsGuideline) {
        this.rootView = rootView;
        this.cardUpdateSummaryPackageContentLayout = cardUpdateSummaryPackageContentLayout;
        this.cardUpdateSummaryOptionsRecyclerView = cardUpdateSummaryOptionsRecyclerView;
        this.cardUpdateSummaryPackageContentTextView = cardUpdateSummaryPackageContentTextView;
        this.cardUpdateSummaryPackageImageView = cardUpdateSummaryPackageImageView;
        this.cardUpdateSummaryPackageTitleTextView = cardUpdateSummaryPackageTitleTextView;
        this.summaryContributionsGuideline = summaryContributionsGuideline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The root is cast before the labeled block. A root that is not a ConstraintLayout therefore
     * throws ClassCastException before any child lookup runs.
     */
    @NonNull
    public static CardUpdateSummaryBinding2 bind(@NonNull View rootView) {
        // The root layout doubles as the package content layout.
        ConstraintLayout cardUpdateSummaryPackageContentLayout = (ConstraintLayout) rootView;

        int id;
        // Lookups run in this order: recycler view, content text, image, title, guideline. A break
        // skips the return and reaches the throw with id set to the lookup that failed.
        missingId: {
            id = R.id.cardUpdateSummaryOptionsRecyclerView;
            RecyclerView cardUpdateSummaryOptionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (cardUpdateSummaryOptionsRecyclerView == null) {
                break missingId;
            }

            id = R.id.cardUpdateSummaryPackageContentTextView;
            TextView cardUpdateSummaryPackageContentTextView = ViewBindings.findChildViewById(rootView, id);
            if (cardUpdateSummaryPackageContentTextView == null) {
                break missingId;
            }

            id = R.id.cardUpdateSummaryPackageImageView;
            ImageView cardUpdateSummaryPackageImageView = ViewBindings.findChildViewById(rootView, id);
            if (cardUpdateSummaryPackageImageView == null) {
                break missingId;
            }

            id = R.id.cardUpdateSummaryPackageTitleTextView;
            TextView cardUpdateSummaryPackageTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (cardUpdateSummaryPackageTitleTextView == null) {
                break missingId;
            }

            id = R.id.summaryContributionsGuideline;
            Guideline summaryContributionsGuideline = ViewBindings.findChildViewById(rootView, id);
            if (summaryContributionsGuideline == null) {
                break missingId;
            }

            // This cast repeats the first one on the same reference, so it cannot fail once the
            // first has passed.
            return new CardUpdateSummaryBinding2((ConstraintLayout) rootView,
                    cardUpdateSummaryPackageContentLayout, cardUpdateSummaryOptionsRecyclerView,
                    cardUpdateSummaryPackageContentTextView, cardUpdateSummaryPackageImageView,
                    cardUpdateSummaryPackageTitleTextView, summaryContributionsGuideline);
        }
        // For example, a layout lacking only the guideline produces a message ending in
        // id/summaryContributionsGuideline.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
