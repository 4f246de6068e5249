/*
 * Binds a card-shaped quick access item. bind treats the given root as a CardView, finds two
 * ImageViews and one TextView under it, and returns a binding whose rootView and cardView are both
 * that card. A missing child stops bind with a NullPointerException naming its id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class PaylibQuickAccessBinding implements ViewBinding {
    public final CardView rootView;
    public final CardView cardView;

    public final ImageView description;
    public final ImageView image;
    public final TextView label;

    public PaylibQuickAccessBinding(CardView rootView, CardView cardView, ImageView description, ImageView image, TextView label) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.description = description;
        this.image = image;
        this.label = label;
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    public static PaylibQuickAccessBinding bind(View rootView) {
        // This cast runs before any lookup, so a root that is not a CardView fails with
        // ClassCastException even when all three children exist.
        CardView cardView = (CardView)rootView;
        int id = R.id.paylibQuickAccessDescriptionTextView;
        ImageView description = (ImageView)ViewBindings.findChildViewById(rootView, R.id.paylibQuickAccessDescriptionTextView);
        if (description != null) {
            id = R.id.paylibQuickAccessImageView;
            ImageView image = (ImageView)ViewBindings.findChildViewById(rootView, R.id.paylibQuickAccessImageView);
            if (image != null) {
                id = R.id.paylibQuickAccessLabelTextView;
                TextView label = (TextView)ViewBindings.findChildViewById(rootView, R.id.paylibQuickAccessLabelTextView);
                if (label != null) {
                    return new PaylibQuickAccessBinding(
                            cardView, cardView, description, image, label);
                }
            }
        }
        // Only the three child lookups can lead here, and id names whichever of them returned null
        // first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
