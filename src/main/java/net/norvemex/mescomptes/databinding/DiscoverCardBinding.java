/*
 * Holds typed references to an image, a button, a CardView and two text views under a
 * ConstraintLayout root. bind looks up the five children in order and throws naming the first
 * absent ID. On success it reuses the root as containerLayout, so rootLayout and containerLayout
 * are one view.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class DiscoverCardBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final ImageView attachmentImage;
    public final ConstraintLayout containerLayout;
    public final Button discoverButton;
    public final CardView card;
    public final TextView goAheadText;
    public final TextView descriptionText;

    public DiscoverCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView attachmentImageView, @NonNull ConstraintLayout containerLayout, @NonNull Button discoverButton, @NonNull CardView card, @NonNull TextView textViewGoAhead, @NonNull TextView textviewDescription) {
        this.rootLayout = rootView;

        this.attachmentImage = attachmentImageView;
        this.containerLayout = containerLayout;
        this.discoverButton = discoverButton;
        this.card = card;
        this.goAheadText = textViewGoAhead;
        this.descriptionText = textviewDescription;
    }

    @NonNull
    public static DiscoverCardBinding bind(@NonNull View rootView) {
        // The ID is written Attachment with a capital A; the lookup needs that exact resource
        // name, and the field stores the view as attachmentImage.
        int i = R.id.Attachment;
        ImageView attachmentImageView = ViewBindings.findChildViewById(rootView, R.id.Attachment);
        if (attachmentImageView != null) {
            ConstraintLayout root = (ConstraintLayout) rootView;
            i = R.id.buttonDiscover;
            Button discoverButton = ViewBindings.findChildViewById(rootView, R.id.buttonDiscover);
            if (discoverButton != null) {
                i = R.id.card;
                CardView card = ViewBindings.findChildViewById(rootView, R.id.card);
                if (card != null) {
                    i = R.id.textViewGoAhead;
                    TextView textViewGoAhead = ViewBindings.findChildViewById(rootView, R.id.textViewGoAhead);
                    if (textViewGoAhead != null) {
                        // The ID spelling textviewDescription, with a lowercase v, must match the
                        // layout resource exactly or this lookup returns null.
                        i = R.id.textviewDescription;
                        TextView textviewDescription = ViewBindings.findChildViewById(rootView, R.id.textviewDescription);
                        if (textviewDescription != null) {
                            // textViewGoAhead and textviewDescription are both TextViews, so
                            // swapping them here would compile and quietly exchange goAheadText
                            // and descriptionText.
                            return new DiscoverCardBinding(root, attachmentImageView, root, discoverButton, card, textViewGoAhead, textviewDescription);
                        }
                    }
                }
            }
        }
        // Example: with Attachment present but buttonDiscover absent, i holds R.id.buttonDiscover
        // when control reaches this line.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
