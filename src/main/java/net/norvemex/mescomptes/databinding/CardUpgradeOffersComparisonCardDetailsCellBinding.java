/*
 * Holds typed references to the views of the two-detail card comparison cell, so callers avoid
 * repeated lookups. inflate creates the layout without attaching it, adds it to the parent only on
 * request, and hands it to bind. bind looks up the seven child views by ID and builds the holder.
 * getRoot then returns the outer ConstraintLayout. All fields are final and set once, in the
 * constructor.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot; an instance does
 * not change once it is built.
 */
public final class CardUpgradeOffersComparisonCardDetailsCellBinding implements ViewBinding {

    @NonNull
    public final CardView firstDetailCardView;

    @NonNull
    public final TextView firstDetailDescriptionTextView;

    @NonNull
    public final TextView firstDetailTitleTextView;

    /**
     * A ConstraintLayout guideline that shows no content of its own, yet it is looked up like the
     * other views, so bind fails if the layout lacks it.
     */
    @NonNull
    public final Guideline guidelineRight;

    @NonNull
    public final CardView secondDetailCardView;

    @NonNull
    public final TextView secondDetailDescriptionTextView;

    @NonNull
    public final TextView secondDetailTitleTextView;

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Parameters follow bind's lookup order, not field order: the first card, its description and
     * its title, then the same three for the second card, with the guideline last. Each title and
     * description pair shares the TextView type, so swapping them would compile and silently mix
     * the texts.
     */
    public CardUpgradeOffersComparisonCardDetailsCellBinding(@NonNull ConstraintLayout constraintLayout, @NonNull CardView cardView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull CardView cardView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull Guideline guideline) {
        this.rootView = constraintLayout;
        this.firstDetailCardView = cardView;
        this.firstDetailDescriptionTextView = textView;
        this.firstDetailTitleTextView = textView2;
        this.secondDetailCardView = cardView2;
        this.secondDetailDescriptionTextView = textView3;
        this.secondDetailTitleTextView = textView4;
        this.guidelineRight = guideline;
    }

    @NonNull
    public static CardUpgradeOffersComparisonCardDetailsCellBinding bind(@NonNull View view) {
        int id = R.id.cardUpgradeOffersComparisonFirstDetailCardView;
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.cardUpgradeOffersComparisonFirstDetailCardView);
        if (cardView != null) {
            id = R.id.cardUpgradeOffersComparisonFirstDetailDescriptionTextView;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.cardUpgradeOffersComparisonFirstDetailDescriptionTextView);
            if (textView != null) {
                id = R.id.cardUpgradeOffersComparisonFirstDetailTitleTextView;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.cardUpgradeOffersComparisonFirstDetailTitleTextView);
                if (textView2 != null) {
                    id = R.id.cardUpgradeOffersComparisonSecondDetailCardView;
                    CardView cardView2 = (CardView) ViewBindings.findChildViewById(view, R.id.cardUpgradeOffersComparisonSecondDetailCardView);
                    if (cardView2 != null) {
                        id = R.id.cardUpgradeOffersComparisonSecondDetailDescriptionTextView;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.cardUpgradeOffersComparisonSecondDetailDescriptionTextView);
                        if (textView3 != null) {
                            id = R.id.cardUpgradeOffersComparisonSecondDetailTitleTextView;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.cardUpgradeOffersComparisonSecondDetailTitleTextView);
                            if (textView4 != null) {
                                id = R.id.guidelineRight;
                                Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.guidelineRight);
                                if (guideline != null) {
                                    // The cast requires the bound view itself to be a
                                    // ConstraintLayout; any other root type throws
                                    // ClassCastException instead of the missing-view error.
                                    return new CardUpgradeOffersComparisonCardDetailsCellBinding((ConstraintLayout) view, cardView, textView, textView2, cardView2, textView3, textView4, guideline);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if both the first card and its
        // description exist but the first title does not, id holds the first title's ID, and
        // getResourceName turns it into the full resource name that ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CardUpgradeOffersComparisonCardDetailsCellBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing false lets the parent supply layout parameters without adding the view, so the
        // view is attached only once, by the check below.
        View inflate = layoutInflater.inflate(R.layout.card_upgrade_offers_comparison_card_details_cell, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after any addView, so a missing child throws while the view is already in the
        // parent.
        return bind(inflate);
    }
}
