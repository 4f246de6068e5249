/*
 * Binds the four child views of a card detail entry layout, a title, a description, an image and a
 * divider, to typed fields on a ConstraintLayout root. The entry is built with the three-argument
 * inflate, or an existing tree is passed to bind, which checks each view by ID in turn and throws
 * at the first one that is absent.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CardDetailEntryBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView descriptionTextView;
    public final View dividerView;
    public final ImageView imageView;
    public final TextView titleTextView;
    public CardDetailEntryBinding(ConstraintLayout rootView, TextView descriptionTextView, View dividerView, ImageView imageView, TextView titleTextView) {
        this.root = rootView;
        this.descriptionTextView = descriptionTextView;
        this.dividerView = dividerView;
        this.imageView = imageView;
        this.titleTextView = titleTextView;
    }
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
    /**
     * Only the three-argument form is offered, so every caller must choose a parent and whether to
     * attach; if attachToParent is true, parent must not be null.
     */
    public static CardDetailEntryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_card_detail_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    /**
     * Looks up the cardDetailsEntry-prefixed IDs, whose names differ from the field names. The
     * root is cast to ConstraintLayout only after all four views are found.
     */
    public static CardDetailEntryBinding bind(View rootView) {
        int id;
        // id changes before each lookup so the throw can name the view that was missing; for
        // example, a layout with no divider stops with id equal to
        // R.id.cardDetailsEntryDividerView.
        missingId: {
            id = R.id.cardDetailsEntryDescriptionTextView;
            TextView descriptionTextView = ViewBindings.findChildViewById(rootView, R.id.cardDetailsEntryDescriptionTextView);
            if (descriptionTextView != null) {
                id = R.id.cardDetailsEntryDividerView;
                View dividerView = ViewBindings.findChildViewById(rootView, R.id.cardDetailsEntryDividerView);
                if (dividerView != null) {
                    id = R.id.cardDetailsEntryImageView;
                    ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.cardDetailsEntryImageView);
                    if (imageView != null) {
                        id = R.id.cardDetailsEntryTitleTextView;
                        TextView titleTextView = ViewBindings.findChildViewById(rootView, R.id.cardDetailsEntryTitleTextView);
                        if (titleTextView != null) {
                            return new CardDetailEntryBinding((ConstraintLayout) rootView, descriptionTextView, dividerView, imageView, titleTextView);
                        }
                    }
                }
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
