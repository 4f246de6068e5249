/*
 * Wraps a ViewFlipper-rooted layout and holds typed references to its content views, so callers
 * can reach them without repeated id searches. The static bind method looks up each required child
 * by id in a fixed order and stops at the first one that is absent. When all are present, it
 * passes every reference to the constructor, which only stores them. There is no inflate method,
 * so a caller must already hold the inflated root view before calling bind. The root is cast to
 * ViewFlipper, so getRoot and the flipper field return the same object.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class AccountSynthesisBinding implements ViewBinding {

    /**
     * Root of the bound hierarchy. It is the same instance as flipper, because bind passes the
     * root view for both.
     */
    public final ViewFlipper root;
    public final ConstraintLayout accountSynthesisLayout;
    /**
     * Alias of root kept as a separate field; code that flips between children can use either
     * reference.
     */
    public final ViewFlipper flipper;
    public final ImageView arrow;
    public final TextView contactTextView;
    public final TextView dateTextView;
    public final ImageView errorImageView;
    public final TextView errorMessageTextView;
    public final Button errorTryAgainButton;
    public final TextView totalAmountTextView;
    public final TextView totalDescTextView;

    public AccountSynthesisBinding(
            final ViewFlipper root,
            final ConstraintLayout accountSynthesisLayout,
            final ViewFlipper flipper,
            final ImageView arrow,
            final TextView contactTextView,
            final TextView dateTextView,
            final ImageView errorImageView,
            final TextView errorMessageTextView,
            final Button errorTryAgainButton,
            final TextView totalAmountTextView,
            final TextView totalDescTextView) {
        this.root = root;
        this.accountSynthesisLayout = accountSynthesisLayout;
        this.flipper = flipper;
        this.arrow = arrow;
        this.contactTextView = contactTextView;
        this.dateTextView = dateTextView;
        this.errorImageView = errorImageView;
        this.errorMessageTextView = errorMessageTextView;
        this.errorTryAgainButton = errorTryAgainButton;
        this.totalAmountTextView = totalAmountTextView;
        this.totalDescTextView = totalDescTextView;
    }

    /**
     * Each findChildViewById call searches the descendants of rootView, not rootView itself, and
     * returns null when no descendant has the id. Every null check falls through to the single
     * throw at the end. Example: if dateTextView is missing, i still holds R.id.dateTextView when
     * the chain is left, so the exception names that resource and the later ids are never checked.
     */
    public static AccountSynthesisBinding bind(final View rootView) {
        int i = R.id.accountSynthesisLayout;
        final ConstraintLayout accountSynthesisLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
        if (accountSynthesisLayout != null) {
            // This cast runs only after accountSynthesisLayout is found, so a root of another type
            // fails here with ClassCastException rather than with the missing-view exception.
            final ViewFlipper flipper = (ViewFlipper) rootView;
            i = R.id.arrow;
            final ImageView arrow = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (arrow != null) {
                i = R.id.contactTextView;
                final TextView contactTextView = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (contactTextView != null) {
                    i = R.id.dateTextView;
                    final TextView dateTextView = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (dateTextView != null) {
                        i = R.id.errorImageView;
                        final ImageView errorImageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
                        if (errorImageView != null) {
                            // The resource id is spelled errorMessageTextview, with a lowercase v,
                            // and that is the name a missing-view message shows; the field name
                            // ends in TextView.
                            i = R.id.errorMessageTextview;
                            final TextView errorMessageTextView = (TextView) ViewBindings.findChildViewById(rootView, i);
                            if (errorMessageTextView != null) {
                                i = R.id.errorTryAgainButton;
                                final Button errorTryAgainButton = (Button) ViewBindings.findChildViewById(rootView, i);
                                if (errorTryAgainButton != null) {
                                    i = R.id.totalAmountTextView;
                                    final TextView totalAmountTextView = (TextView) ViewBindings.findChildViewById(rootView, i);
                                    if (totalAmountTextView != null) {
                                        i = R.id.totalDescTextView;
                                        final TextView totalDescTextView = (TextView) ViewBindings.findChildViewById(rootView, i);
                                        if (totalDescTextView != null) {
                                            return new AccountSynthesisBinding(
                                                    (ViewFlipper) rootView,
                                                    accountSynthesisLayout,
                                                    flipper,
                                                    arrow,
                                                    contactTextView,
                                                    dateTextView,
                                                    errorImageView,
                                                    errorMessageTextView,
                                                    errorTryAgainButton,
                                                    totalAmountTextView,
                                                    totalDescTextView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. i names the first missing id, because it is
        // reassigned just before each lookup.
        throw new NullPointerException(
                "Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Returns the root narrowed to ViewFlipper, which the ViewBinding interface allows through a
     * covariant return type.
     */
    @Override
    public ViewFlipper getRoot() {
        return root;
    }
}
