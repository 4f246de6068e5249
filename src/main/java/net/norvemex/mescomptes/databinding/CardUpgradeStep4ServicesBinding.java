/*
 * Gives typed access to the fourth card-upgrade step screen, inflated from
 * card_upgrade_step_4_choose_associated_services_fragment: its titles, description, two
 * RecyclerViews, contributions section and a nested sticky-button binding. inflate produces the
 * root and passes it to bind. bind resolves each child by id in a fixed order, stops at the first
 * one missing and throws with that id's resource name. The sticky button is not kept as a raw
 * view; it is bound in turn through CardUpgradeStickyButtonBinding, so its views are reached one
 * level deeper.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * Upgrade step 4
 */
public final class CardUpgradeStep4ServicesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Looked up under the id amountContributionsLinkTextView, which differs from the field name,
     * so searching the layout for this field's name will not find it.
     */
    @NonNull
    public final TextView amountContributionsLink;

    @NonNull
    public final TextView cardUpgradeStep4Description;

    @NonNull
    public final RecyclerView cardUpgradeStep4PdfRecyclerView;

    @NonNull
    public final TextView cardUpgradeStep4PdfTitle;

    @NonNull
    public final RecyclerView cardUpgradeStep4RecyclerView;

    /**
     * Nested binding built from the included sticky button view, so its children are reached
     * through this object rather than by id from the root.
     */
    @NonNull
    public final CardUpgradeStickyButtonBinding cardUpgradeStep4StickyButton;

    @NonNull
    public final TextView cardUpgradeStep4Title;

    /**
     * Declared and looked up as a LinearLayout, so the assignment in bind fails with
     * ClassCastException if the view under this id has another type.
     */
    @NonNull
    public final LinearLayout contributionsSectionConstraintLayout;

    @NonNull
    public final TextView contributionsTitleTextView;

    public CardUpgradeStep4ServicesBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView amountContributionsLink,
            @NonNull TextView cardUpgradeStep4Description,
            @NonNull RecyclerView cardUpgradeStep4PdfRecyclerView,
            @NonNull TextView cardUpgradeStep4PdfTitle,
            @NonNull RecyclerView cardUpgradeStep4RecyclerView,
            @NonNull CardUpgradeStickyButtonBinding cardUpgradeStep4StickyButton,
            @NonNull TextView cardUpgradeStep4Title,
            @NonNull LinearLayout contributionsSectionConstraintLayout,
            @NonNull TextView contributionsTitleTextView) {
        this.rootView = rootView;
        this.amountContributionsLink = amountContributionsLink;
        this.cardUpgradeStep4Description = cardUpgradeStep4Description;
        this.cardUpgradeStep4PdfRecyclerView = cardUpgradeStep4PdfRecyclerView;
        this.cardUpgradeStep4PdfTitle = cardUpgradeStep4PdfTitle;
        this.cardUpgradeStep4RecyclerView = cardUpgradeStep4RecyclerView;
        this.cardUpgradeStep4StickyButton = cardUpgradeStep4StickyButton;
        this.cardUpgradeStep4Title = cardUpgradeStep4Title;
        this.contributionsSectionConstraintLayout = contributionsSectionConstraintLayout;
        this.contributionsTitleTextView = contributionsTitleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardUpgradeStep4ServicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached and added by hand only when attachToParent is
        // true, so bind sees the fragment layout's root. A true flag with a null parent makes
        // addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.card_upgrade_step_4_choose_associated_services_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardUpgradeStep4ServicesBinding bind(@NonNull View rootView) {
        // Holds the id being searched for. Each step assigns it first, so a break leaves the
        // missing view's id for the error message built after the labelled block.
        int id;
        missingId:
        {
            id = R.id.amountContributionsLinkTextView;
            TextView amountContributionsLink = ViewBindings.findChildViewById(rootView, id);
            if (amountContributionsLink == null) {
                break missingId;
            }

            id = R.id.cardUpgradeStep4Description;
            TextView cardUpgradeStep4Description = ViewBindings.findChildViewById(rootView, id);
            if (cardUpgradeStep4Description == null) {
                break missingId;
            }

            id = R.id.cardUpgradeStep4PdfRecyclerView;
            RecyclerView cardUpgradeStep4PdfRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (cardUpgradeStep4PdfRecyclerView == null) {
                break missingId;
            }

            id = R.id.cardUpgradeStep4PdfTitle;
            TextView cardUpgradeStep4PdfTitle = ViewBindings.findChildViewById(rootView, id);
            if (cardUpgradeStep4PdfTitle == null) {
                break missingId;
            }

            id = R.id.cardUpgradeStep4RecyclerView;
            RecyclerView cardUpgradeStep4RecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (cardUpgradeStep4RecyclerView == null) {
                break missingId;
            }

            id = R.id.cardUpgradeStep4StickyButton;
            // Found as a plain View because it only serves as the anchor for the nested binding
            // below.
            View cardUpgradeStep4StickyButton = ViewBindings.findChildViewById(rootView, id);
            if (cardUpgradeStep4StickyButton == null) {
                break missingId;
            }
            // This nested bind is reached only once the view exists, so
            // CardUpgradeStickyButtonBinding.bind never receives null here. The lookups after it
            // still run in order and can still break.
            CardUpgradeStickyButtonBinding binding_cardUpgradeStep4StickyButton = CardUpgradeStickyButtonBinding.bind(cardUpgradeStep4StickyButton);

            id = R.id.cardUpgradeStep4Title;
            TextView cardUpgradeStep4Title = ViewBindings.findChildViewById(rootView, id);
            if (cardUpgradeStep4Title == null) {
                break missingId;
            }

            id = R.id.contributionsSectionConstraintLayout;
            LinearLayout contributionsSectionConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (contributionsSectionConstraintLayout == null) {
                break missingId;
            }

            id = R.id.contributionsTitleTextView;
            TextView contributionsTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (contributionsTitleTextView == null) {
                break missingId;
            }

            return new CardUpgradeStep4ServicesBinding((ConstraintLayout) rootView, amountContributionsLink,
                    cardUpgradeStep4Description, cardUpgradeStep4PdfRecyclerView, cardUpgradeStep4PdfTitle,
                    cardUpgradeStep4RecyclerView, binding_cardUpgradeStep4StickyButton, cardUpgradeStep4Title,
                    contributionsSectionConstraintLayout, contributionsTitleTextView);
        }
        // Reached only through a break. getResourceName turns the numeric id into a name of the
        // form package:id/entry for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
