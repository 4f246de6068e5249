/*
 * Holds the single title text of a comparison cell whose root is a LinearLayout. inflate builds
 * the view from its layout and hands it to bind. bind looks up the title child and either returns
 * a holder over it or throws a NullPointerException carrying the missing id's resource name.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CardUpgradeOffersComparisonTitleCellBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView cardUpgradeOffersComparisonTitleTextView;

    public CardUpgradeOffersComparisonTitleCellBinding(@NonNull LinearLayout rootView,
            @NonNull TextView cardUpgradeOffersComparisonTitleTextView) {
        this.rootView = rootView;
        this.cardUpgradeOffersComparisonTitleTextView = cardUpgradeOffersComparisonTitleTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardUpgradeOffersComparisonTitleCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so that layout params can be generated for the root. Attaching
        // is always false here and is done by hand below, so the view is added at most once.
        View root = inflater.inflate(R.layout.card_upgrade_offers_comparison_title_cell, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true throws here, so attaching needs a
            // non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardUpgradeOffersComparisonTitleCellBinding bind(@NonNull View rootView) {
        // Resolves each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            TextView cardUpgradeOffersComparisonTitleTextView = ViewBindings.findChildViewById(rootView,
                    R.id.cardUpgradeOffersComparisonTitleTextView);
            if (cardUpgradeOffersComparisonTitleTextView == null) {
                id = R.id.cardUpgradeOffersComparisonTitleTextView;
                break missingId;
            }

            // The root must really be a LinearLayout; otherwise this cast throws
            // ClassCastException, even though the child was already found.
            return new CardUpgradeOffersComparisonTitleCellBinding((LinearLayout) rootView,
                    cardUpgradeOffersComparisonTitleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
