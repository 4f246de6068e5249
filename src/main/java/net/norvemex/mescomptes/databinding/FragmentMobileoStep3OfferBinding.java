/*
 * Gives typed access to an offer step screen whose root is a ViewFlipper, with account details,
 * prices, a dropdown area and a LoadingButton. bind looks up ten children in a fixed order and
 * throws on the first one missing. After that it uses the root itself as contentFlipper. inflate
 * builds R.layout.fragment_mobileo_step3_offer and calls bind. Callers reach both the flipper and
 * its content through one object.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public final class FragmentMobileoStep3OfferBinding implements ViewBinding {

    /**
     * The same object as contentFlipper. Both come from casting the view passed to bind.
     */
    public final ViewFlipper root;

    public final TextView accountTitleTextView;

    public final TextView advantageTextView;

    public final TextView checkingAccountTextView;

    public final ViewFlipper contentFlipper;

    public final ImageView dropDownImageView;

    /**
     * Filled from the view with id checkingAccountIbanTextView, not from a view named after this
     * field.
     */
    public final TextView ibanTextView;

    public final TextView price1TextView;

    public final TextView price2TextView;

    public final ConstraintLayout selectAccountLayout;

    public final TextView titleTextView;

    public final LoadingButton validateButton;

    /**
     * Note the order: ibanTextView comes before checkingAccountTextView, and most arguments are
     * TextViews. A misplaced argument compiles, and its text then lands in the wrong view.
     */
    public FragmentMobileoStep3OfferBinding(final ViewFlipper root,
            final TextView accountTitleTextView, final TextView advantageTextView,
            final TextView ibanTextView, final TextView checkingAccountTextView,
            final ImageView dropDownImageView, final TextView price1TextView,
            final TextView price2TextView, final ConstraintLayout selectAccountLayout,
            final TextView titleTextView, final LoadingButton validateButton,
            final ViewFlipper contentFlipper) {
        this.root = root;
        this.accountTitleTextView = accountTitleTextView;
        this.advantageTextView = advantageTextView;
        this.ibanTextView = ibanTextView;
        this.checkingAccountTextView = checkingAccountTextView;
        this.dropDownImageView = dropDownImageView;
        this.price1TextView = price1TextView;
        this.price2TextView = price2TextView;
        this.selectAccountLayout = selectAccountLayout;
        this.titleTextView = titleTextView;
        this.validateButton = validateButton;
        this.contentFlipper = contentFlipper;
    }

    /**
     * Ten nested lookups run in the order the constructor expects. Each null result drops to the
     * break with id naming that view, and each wrong-class result throws ClassCastException at its
     * assignment.
     */
    public static FragmentMobileoStep3OfferBinding bind(@NonNull final View rootView) {
        // id holds the view being looked up, for the error message.
        int id;
        missingId:
        {
            id = R.id.accountTitleTextView;
            final TextView accountTitleTextView = ViewBindings
                    .findChildViewById(rootView, R.id.accountTitleTextView);
            if (accountTitleTextView != null) {
                id = R.id.advantageTextView;
                final TextView advantageTextView = ViewBindings
                        .findChildViewById(rootView, R.id.advantageTextView);
                if (advantageTextView != null) {
                    // The local takes its name from the id, and the value is later stored in
                    // ibanTextView.
                    id = R.id.checkingAccountIbanTextView;
                    final TextView checkingAccountIbanTextView = ViewBindings
                            .findChildViewById(rootView, R.id.checkingAccountIbanTextView);
                    if (checkingAccountIbanTextView != null) {
                        id = R.id.checkingAccountTextView;
                        final TextView checkingAccountTextView = ViewBindings
                                .findChildViewById(rootView, R.id.checkingAccountTextView);
                        if (checkingAccountTextView != null) {
                            id = R.id.dropDownImageView;
                            final ImageView dropDownImageView = ViewBindings
                                    .findChildViewById(rootView, R.id.dropDownImageView);
                            if (dropDownImageView != null) {
                                id = R.id.price1TextView;
                                final TextView price1TextView = ViewBindings
                                        .findChildViewById(rootView, R.id.price1TextView);
                                if (price1TextView != null) {
                                    id = R.id.price2TextView;
                                    final TextView price2TextView = ViewBindings
                                            .findChildViewById(rootView, R.id.price2TextView);
                                    if (price2TextView != null) {
                                        id = R.id.selectAccountLayout;
                                        final ConstraintLayout selectAccountLayout = ViewBindings
                                                .findChildViewById(rootView, R.id.selectAccountLayout);
                                        if (selectAccountLayout != null) {
                                            id = R.id.titleTextView;
                                            final TextView titleTextView = ViewBindings
                                                    .findChildViewById(rootView, R.id.titleTextView);
                                            if (titleTextView != null) {
                                                id = R.id.validateButton;
                                                final LoadingButton validateButton = ViewBindings
                                                        .findChildViewById(rootView, R.id.validateButton);
                                                if (validateButton != null) {
                                                    // contentFlipper is the root cast to ViewFlipper,
                                                    // done only after all ten lookups succeed; a root of
                                                    // another type throws ClassCastException here.
                                                    final ViewFlipper contentFlipper = (ViewFlipper) rootView;
                                                    // The root is cast once more for root, so root and
                                                    // contentFlipper refer to the same ViewFlipper.
                                                    return new FragmentMobileoStep3OfferBinding(
                                                            (ViewFlipper) rootView,
                                                            accountTitleTextView, advantageTextView,
                                                            checkingAccountIbanTextView,
                                                            checkingAccountTextView,
                                                            dropDownImageView, price1TextView,
                                                            price2TextView, selectAccountLayout,
                                                            titleTextView, validateButton,
                                                            contentFlipper);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Reached only after a lookup returned null. id holds that lookup's id; for example, if
        // price2TextView is missing, the message names price2TextView.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentMobileoStep3OfferBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is false so the returned view is the ViewFlipper root that bind casts;
        // parent, if present, supplies layout params.
        final View root = inflater.inflate(R.layout.fragment_mobileo_step3_offer, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ViewFlipper getRoot() {
        return root;
    }
}
