/*
 * Inflates or binds a contacts widget whose CardView root holds a background view, an icon, a
 * title and a description. inflate inflates without attaching, adds the root to parent only when
 * asked, and passes it to bind. bind resolves each child by id and throws a NullPointerException
 * naming the first absent one. contentCard is not a child lookup: it is the root cast to CardView,
 * so bind passes the same view as contentCard and rootView.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class EprivateContactsWidgetBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final View backgroundView;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final ImageView contactIcon;

    @NonNull
    public final CardView contentCard;

    @NonNull
    public final TextView titleText;

    public EprivateContactsWidgetBinding(@NonNull CardView rootView, @NonNull View backgroundView, @NonNull TextView descriptionText, @NonNull ImageView contactIcon, @NonNull CardView contentCard, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.descriptionText = descriptionText;
        this.contactIcon = contactIcon;
        this.contentCard = contentCard;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static EprivateContactsWidgetBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Passing false here and calling addView afterwards keeps inflation and attachment apart.
        // The root still gets its layout params from parent, but it is attached only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.widget_eprivate_contacts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing view throws after the root has already been
        // added to parent.
        return bind(root);
    }

    @NonNull
    public static EprivateContactsWidgetBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.backgroundView;
            View backgroundView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundView == null) {
                break missingId;
            }

            id = R.id.contactDescriptionTextView;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.contactIconImageView;
            // The local name differs from the field contactIcon; the constructor's fourth
            // parameter receives it.
            ImageView contactIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (contactIconImageView == null) {
                break missingId;
            }

            // Cast before the title lookup, so a root that is not a CardView raises
            // ClassCastException even when widgetTitle is also absent.
            CardView contentCard = (CardView) rootView;

            id = R.id.widgetTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new EprivateContactsWidgetBinding((CardView) rootView, backgroundView,
                    descriptionText, contactIconImageView, contentCard, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
