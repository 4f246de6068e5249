/*
 * Wraps a partner list item laid out in a ConstraintLayout, holding its rate, name and universes
 * text views plus its logo and navigation arrow images. inflate builds the item from the
 * item_cashback_search_partners_list_partner layout and hands the new view to bind. bind resolves
 * each child by id and fails with a NullPointerException naming the first id it cannot find.
 * getRoot returns the inflated root so it can be placed in a parent.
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

import net.norvemex.mescomptes.R;

public final class CashbackPartnerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Field names are shorter than their ids: rateTextView is bound from
     * cashbackPartnerBestRewardRateTextView, and the other fields drop the cashbackPartner prefix
     * in the same way.
     */
    public final TextView rateTextView;
    public final ImageView logoImageView;
    public final TextView nameTextView;
    public final ImageView navArrowImageView;
    public final TextView  universesTextView;

    public CashbackPartnerBinding(@NonNull final ConstraintLayout rootView, @NonNull final TextView rateTextView, @NonNull final ImageView logoImageView, @NonNull final TextView nameTextView, @NonNull final ImageView navArrowImageView, @NonNull final TextView universesTextView) {
        this.rootView = rootView;
        this.rateTextView = rateTextView;
        this.logoImageView = logoImageView;
        this.nameTextView = nameTextView;
        this.navArrowImageView = navArrowImageView;
        this.universesTextView = universesTextView;
    }

    @NonNull
    public static CashbackPartnerBinding bind(@NonNull View rootView) {
        // i is moved to each id just before its lookup, so the final throw names the view that
        // stopped the chain; for example, a missing universes text leaves i at
        // R.id.cashbackPartnerUniversesTextView.
        int i = R.id.cashbackPartnerBestRewardRateTextView;
        TextView rateTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.cashbackPartnerBestRewardRateTextView);
        if (rateTextView != null) {
            i = R.id.cashbackPartnerLogoImageView;
            ImageView logoImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.cashbackPartnerLogoImageView);
            if (logoImageView != null) {
                i = R.id.cashbackPartnerNameTextView;
                TextView nameTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.cashbackPartnerNameTextView);
                if (nameTextView != null) {
                    i = R.id.cashbackPartnerNavArrowImageView;
                    ImageView navArrowImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.cashbackPartnerNavArrowImageView);
                    if (navArrowImageView != null) {
                        i = R.id.cashbackPartnerUniversesTextView;
                        TextView universesTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.cashbackPartnerUniversesTextView);
                        if (universesTextView != null) {
                            return new CashbackPartnerBinding((ConstraintLayout) rootView, rateTextView, logoImageView, nameTextView, navArrowImageView, universesTextView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static CashbackPartnerBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View view = inflater.inflate(R.layout.item_cashback_search_partners_list_partner, parent, false);
        if (attachToParent) {
            // The view is added before bind runs, so if bind then throws, the view has already
            // been added to parent.
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
