/*
 * Binds a ConstraintLayout with two images, three texts and a divider view, all of them required.
 * bind is the only way in, with no inflate. It looks up the six children in a fixed order, nesting
 * each check inside the previous one. The first null ends the chain with a NullPointerException
 * naming that child's resource. getRoot returns the root, which is cast only once every child is
 * found.
 */
package fr.lorveto.tipsection.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lorveto.tipsection.TipViewIds;

public final class TipDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView thumbnailView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView priceView;

    /**
     * Typed only as View, so any widget under the divider id is accepted without a cast.
     */
    @NonNull
    public final View divider;

    public TipDetailBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageView, @NonNull ImageView thumbnailView, @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull TextView priceView, @NonNull View divider) {
        this.root = root;
        this.imageView = imageView;
        this.thumbnailView = thumbnailView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.divider = divider;
    }

    @NonNull
    public static TipDetailBinding bind(@NonNull View root) {
        // For example, if the image, thumbnail and title are found but the subtitle is not, id
        // still holds the subtitle's id when control falls out of the nesting. The message names
        // that resource, and the price and divider are never looked up.
        int id = TipViewIds.DETAIL_IMAGE;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, id);
        if (imageView != null) {
            id = TipViewIds.DETAIL_THUMBNAIL;
            ImageView thumbnailView = (ImageView) ViewBindings.findChildViewById(root, id);
            if (thumbnailView != null) {
                id = TipViewIds.DETAIL_TITLE;
                TextView titleView = (TextView) ViewBindings.findChildViewById(root, id);
                if (titleView != null) {
                    id = TipViewIds.DETAIL_SUBTITLE;
                    TextView subtitleView = (TextView) ViewBindings.findChildViewById(root, id);
                    if (subtitleView != null) {
                        id = TipViewIds.DETAIL_PRICE;
                        TextView priceView = (TextView) ViewBindings.findChildViewById(root, id);
                        if (priceView != null) {
                            id = TipViewIds.DETAIL_DIVIDER;
                            View divider = ViewBindings.findChildViewById(root, id);
                            if (divider != null) {
                                // The ConstraintLayout cast happens last, after all six lookups
                                // succeed.
                                return new TipDetailBinding((ConstraintLayout) root, imageView, thumbnailView, titleView, subtitleView, priceView, divider);
                            }
                        }
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
