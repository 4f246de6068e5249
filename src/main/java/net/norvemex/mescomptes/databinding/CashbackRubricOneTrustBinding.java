/*
 * Binds a ConstraintLayout card with a close image, a main image, title and description texts, and
 * a link text. bind looks up the five children by id, then reuses the root itself as the container
 * field, so root and container refer to the same object in every instance bind creates. The first
 * missing id stops the walk and is reported by name.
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
 * Use the static factory methods to create instances.
 */
public final class CashbackRubricOneTrustBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView link;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    /**
     * Holds the same ConstraintLayout as root when built through bind. Changes made through either
     * field affect one view.
     */
    @NonNull
    public final ConstraintLayout container;

    /**
     * Parameter order follows the lookup order in bind, not the field order. container comes last
     * even though bind passes rootView for it as well.
     */
    public CashbackRubricOneTrustBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView closeImage, @NonNull TextView descriptionText,
            @NonNull ImageView image, @NonNull TextView link, @NonNull TextView titleText,
            @NonNull ConstraintLayout container) {
        this.root = rootView;
        this.image = image;
        this.link = link;
        this.closeImage = closeImage;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CashbackRubricOneTrustBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.cashbackRubricOneTrustCloseImageView;
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.cashbackRubricOneTrustDescriptionTextView;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.cashbackRubricOneTrustImageView;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.cashbackRubricOneTrustLink;
            TextView link = ViewBindings.findChildViewById(rootView, id);
            if (link == null) {
                break missingId;
            }

            id = R.id.cashbackRubricOneTrustTitleTextView;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast comes after all lookups. A root that is a ViewGroup but not a
            // ConstraintLayout gets past the lookups and fails here with a ClassCastException.
            ConstraintLayout container = (ConstraintLayout) rootView;

            // Passing container twice fills both root and container, so getRoot() == container
            // holds for every instance built here.
            return new CashbackRubricOneTrustBinding(container, closeImage, descriptionText,
                    image, link, titleText, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
