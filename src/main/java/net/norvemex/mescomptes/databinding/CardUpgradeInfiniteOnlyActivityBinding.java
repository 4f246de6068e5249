/*
 * Gives typed access to the card upgrade screen: a ConstraintLayout root holding a continue
 * button, a description, an image and a title. inflate builds
 * R.layout.card_upgrade_infinite_only_activity and hands the view to bind. bind checks the four
 * children in order and either returns a complete binding or throws, naming the first missing id.
 * The single-argument inflate is the short form for when no parent is involved.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CardUpgradeInfiniteOnlyActivityBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final Button cardUpgradeInfiniteOnlyContinueButton;

    public final TextView cardUpgradeInfiniteOnlyDescriptionTextView;

    public final ImageView cardUpgradeInfiniteOnlyImageView;

    public final TextView cardUpgradeInfiniteOnlyTitleTextView;

    /**
     * Assigns the fields without checks. The two TextView arguments, description and title, share
     * a type, so swapping them here would compile without error.
     */
    public CardUpgradeInfiniteOnlyActivityBinding(final ConstraintLayout root,
            final Button cardUpgradeInfiniteOnlyContinueButton,
            final TextView cardUpgradeInfiniteOnlyDescriptionTextView,
            final ImageView cardUpgradeInfiniteOnlyImageView,
            final TextView cardUpgradeInfiniteOnlyTitleTextView) {
        this.root = root;
        this.cardUpgradeInfiniteOnlyContinueButton = cardUpgradeInfiniteOnlyContinueButton;
        this.cardUpgradeInfiniteOnlyDescriptionTextView = cardUpgradeInfiniteOnlyDescriptionTextView;
        this.cardUpgradeInfiniteOnlyImageView = cardUpgradeInfiniteOnlyImageView;
        this.cardUpgradeInfiniteOnlyTitleTextView = cardUpgradeInfiniteOnlyTitleTextView;
    }

    /**
     * Each search runs below rootView, and a found view must match its local's type, or the
     * assignment throws ClassCastException. A null result drops straight to the break with id
     * naming that view.
     */
    public static CardUpgradeInfiniteOnlyActivityBinding bind(@NonNull final View rootView) {
        // id holds the view being looked up, for the error message.
        int id;
        missingId:
        {
            // Setting id before each lookup is what makes the error name the right view. Moving a
            // lookup without its id line would report the previous id instead.
            id = R.id.cardUpgradeInfiniteOnlyContinueButton;
            final Button cardUpgradeInfiniteOnlyContinueButton = ViewBindings
                    .findChildViewById(rootView, R.id.cardUpgradeInfiniteOnlyContinueButton);
            if (cardUpgradeInfiniteOnlyContinueButton != null) {
                id = R.id.cardUpgradeInfiniteOnlyDescriptionTextView;
                final TextView cardUpgradeInfiniteOnlyDescriptionTextView = ViewBindings
                        .findChildViewById(rootView, R.id.cardUpgradeInfiniteOnlyDescriptionTextView);
                if (cardUpgradeInfiniteOnlyDescriptionTextView != null) {
                    id = R.id.cardUpgradeInfiniteOnlyImageView;
                    final ImageView cardUpgradeInfiniteOnlyImageView = ViewBindings
                            .findChildViewById(rootView, R.id.cardUpgradeInfiniteOnlyImageView);
                    if (cardUpgradeInfiniteOnlyImageView != null) {
                        id = R.id.cardUpgradeInfiniteOnlyTitleTextView;
                        final TextView cardUpgradeInfiniteOnlyTitleTextView = ViewBindings
                                .findChildViewById(rootView, R.id.cardUpgradeInfiniteOnlyTitleTextView);
                        if (cardUpgradeInfiniteOnlyTitleTextView != null) {
                            // The ConstraintLayout cast happens only here, after all four children
                            // are found.
                            return new CardUpgradeInfiniteOnlyActivityBinding(
                                    (ConstraintLayout) rootView,
                                    cardUpgradeInfiniteOnlyContinueButton,
                                    cardUpgradeInfiniteOnlyDescriptionTextView,
                                    cardUpgradeInfiniteOnlyImageView,
                                    cardUpgradeInfiniteOnlyTitleTextView);
                        }
                    }
                }
            }
            break missingId;
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Delegates with a null parent and no attaching, so the root has no container layout params.
     */
    public static CardUpgradeInfiniteOnlyActivityBinding inflate(
            @NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardUpgradeInfiniteOnlyActivityBinding inflate(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root that bind expects. Passing
        // parent still lets the inflater build layout params that fit it.
        final View root = inflater
                .inflate(R.layout.card_upgrade_infinite_only_activity, parent, false);
        if (attachToParent) {
            // This line needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
