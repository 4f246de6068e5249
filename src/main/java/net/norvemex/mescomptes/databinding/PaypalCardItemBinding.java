/*
 * Binds a selectable card item whose root is a CardView, giving access to a checkbox, a link text,
 * the card's name, number, type and expiry texts, a card image and an inner ConstraintLayout.
 * inflate creates the view from paypal_card_selection_item and passes it to bind. bind looks up
 * the eight children in a fixed order and throws a NullPointerException naming the first one
 * absent. Several ids, such as cardNameTextView and expiredDateTextView, also appear in other card
 * bindings, and each lookup only searches under the given root.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class PaypalCardItemBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;
    public final TextView linkTextView;
    public final CheckBox checkBox;
    public final TextView nameTextView;
    public final TextView numberTextView;
    public final ImageView  visualImageView;
    public final TextView typeTextView;
    public final TextView expiredDateTextView;
    /**
     * An inner ConstraintLayout child found by the paypalCardLayout id, a separate object from the
     * CardView root.
     */
    public final ConstraintLayout layout;

    /**
     * Stores the references as given, with no lookup or null check.
     */
    public PaypalCardItemBinding(@NonNull final CardView rootView, @NonNull final TextView linkTextView, @NonNull final CheckBox checkBox, @NonNull final TextView nameTextView, @NonNull final TextView numberTextView, @NonNull final ImageView  visualImageView, @NonNull final TextView typeTextView, @NonNull final TextView expiredDateTextView, @NonNull final ConstraintLayout layout) {
        this.rootView = rootView;
        this.linkTextView = linkTextView;
        this.checkBox = checkBox;
        this.nameTextView = nameTextView;
        this.numberTextView = numberTextView;
        this.visualImageView = visualImageView;
        this.typeTextView = typeTextView;
        this.expiredDateTextView = expiredDateTextView;
        this.layout = layout;
    }

    @NonNull
    public static PaypalCardItemBinding bind(@NonNull View rootView) {
        // The ids are searched in a fixed order. Example: if the first six children exist but
        // expiredDateTextView is missing, i was last set to R.id.expiredDateTextView, that name
        // appears in the exception, and paypalCardLayout is never searched.
        int i = R.id.accountLinkTextView;
        TextView linkTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.accountLinkTextView);
        if (linkTextView != null) {
            i = R.id.cardCheckBox;
            // Cast to CheckBox; a view of another class with this id raises ClassCastException
            // rather than the missing-view exception.
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.cardCheckBox);
            if (checkBox != null) {
                i = R.id.cardNameTextView;
                TextView nameTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.cardNameTextView);
                if (nameTextView != null) {
                    i = R.id.cardNumberTextView;
                    TextView numberTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.cardNumberTextView);
                    if (numberTextView != null) {
                        i = R.id.cardVisualImageView;
                        ImageView visualImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.cardVisualImageView);
                        if (visualImageView != null) {
                            i = R.id.debitTypeTextView;
                            TextView typeTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.debitTypeTextView);
                            if (typeTextView != null) {
                                i = R.id.expiredDateTextView;
                                TextView expiredDateTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.expiredDateTextView);
                                if (expiredDateTextView != null) {
                                    i = R.id.paypalCardLayout;
                                    ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.paypalCardLayout);
                                    if (layout != null) {
                                        // The root is cast to CardView here, so bind must receive
                                        // the CardView at the top of the layout, not one of its
                                        // children.
                                        return new PaypalCardItemBinding((CardView) rootView, linkTextView, checkBox, nameTextView, numberTextView, visualImageView, typeTextView, expiredDateTextView, layout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static PaypalCardItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View view = inflater.inflate(R.layout.paypal_card_selection_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // The binding is returned whether or not the view was attached; callers reach the view
        // through getRoot.
        return bind(view);
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }
}
