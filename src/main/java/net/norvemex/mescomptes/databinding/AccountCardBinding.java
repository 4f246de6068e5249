/*
 * Holds typed references to the ten child views of a card row whose root is a ConstraintLayout.
 * The static bind method looks up each child by resource id under a view that is already inflated,
 * then passes them all to the constructor. If any lookup fails, bind throws a NullPointerException
 * that names the missing view. getRoot returns that same root, and there is no inflate method, so
 * the caller must supply the inflated view.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * Every field is final and is set once in the constructor, so the binding keeps pointing at the
 * views found at bind time even if the hierarchy changes later.
 */
public final class AccountCardBinding implements ViewBinding {
    /**
     * This is the same object passed to bind, cast to ConstraintLayout there; a root of another
     * class makes that cast throw ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;
    public final TextView accountNameTextView;
    public final TextView bearerNameTextView;
    public final TextView cardNameTextView;
    public final TextView cardNumberTextView;
    public final ImageView cardVisualImageView;
    public final ImageView chevronImageView;
    public final TextView debitTypeTextView;
    public final TextView expiredDateTextView;
    public final ImageView opposedCardImageView;
    public final TextView opposedCardTextView;

    public AccountCardBinding(@NonNull final ConstraintLayout rootView, @NonNull final TextView accountNameTextView,
                               @NonNull final TextView bearerNameTextView, @NonNull final TextView cardNameTextView,
                               @NonNull final TextView cardNumberTextView, @NonNull final ImageView cardVisualImageView,
                               @NonNull final ImageView chevronImageView, @NonNull final TextView debitTypeTextView,
                               @NonNull final TextView expiredDateTextView, @NonNull final ImageView opposedCardImageView,
                               @NonNull final TextView opposedCardTextView) {
        this.rootView = rootView;
        this.accountNameTextView = accountNameTextView;
        this.bearerNameTextView = bearerNameTextView;
        this.cardNameTextView = cardNameTextView;
        this.cardNumberTextView = cardNumberTextView;
        this.cardVisualImageView = cardVisualImageView;
        this.chevronImageView = chevronImageView;
        this.debitTypeTextView = debitTypeTextView;
        this.expiredDateTextView = expiredDateTextView;
        this.opposedCardImageView = opposedCardImageView;
        this.opposedCardTextView = opposedCardTextView;
    }

    @NonNull
    public static AccountCardBinding bind(@NonNull View rootView) {
        int i = R.id.accountNameTextView;
        // findChildViewById searches the descendants of rootView and returns null when none has
        // this id; if the view found is not a TextView, the cast throws ClassCastException
        // instead.
        TextView accountNameTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.accountNameTextView);
        if (accountNameTextView != null) {
            i = R.id.bearerNameTextView;
            TextView bearerNameTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.bearerNameTextView);
            if (bearerNameTextView != null) {
                i = R.id.cardNameTextView;
                TextView cardNameTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.cardNameTextView);
                if (cardNameTextView != null) {
                    i = R.id.cardNumberTextView;
                    TextView cardNumberTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.cardNumberTextView);
                    if (cardNumberTextView != null) {
                        i = R.id.cardVisualImageView;
                        ImageView cardVisualImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.cardVisualImageView);
                        if (cardVisualImageView != null) {
                            i = R.id.chevronImageView;
                            ImageView chevronImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.chevronImageView);
                            if (chevronImageView != null) {
                                i = R.id.debitTypeTextView;
                                TextView debitTypeTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.debitTypeTextView);
                                if (debitTypeTextView != null) {
                                    i = R.id.expiredDateTextView;
                                    TextView expiredDateTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.expiredDateTextView);
                                    if (expiredDateTextView != null) {
                                        i = R.id.opposedCardImageView;
                                        ImageView opposedCardImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.opposedCardImageView);
                                        if (opposedCardImageView != null) {
                                            i = R.id.opposedCardTextView;
                                            TextView opposedCardTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.opposedCardTextView);
                                            if (opposedCardTextView != null) {
                                                // Reached only when all ten lookups returned
                                                // non-null; the root is cast to ConstraintLayout
                                                // only at this point, after the children were found.
                                                return new AccountCardBinding(
                                                        (ConstraintLayout) rootView,
                                                        accountNameTextView,
                                                        bearerNameTextView,
                                                        cardNameTextView,
                                                        cardNumberTextView,
                                                        cardVisualImageView,
                                                        chevronImageView,
                                                        debitTypeTextView,
                                                        expiredDateTextView,
                                                        opposedCardImageView,
                                                        opposedCardTextView);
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
        // Reached as soon as any lookup returns null; getResourceName turns the stored id into its
        // full resource name, so the message shows which view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root given to bind, which lets code that only knows the ViewBinding
        // interface reach the top view.
        return rootView;
    }
}
