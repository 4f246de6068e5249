/*
 * Binds the tip card layout, a CardView root that holds one required ImageView. inflate builds the
 * tree from the layout resource and hands it to bind. bind looks up the image by id and throws,
 * naming the resource, when it is absent. getRoot returns the CardView kept from bind.
 */
package fr.lorveto.tipsection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lorveto.tipsection.TipLayoutIds;
import fr.lorveto.tipsection.TipViewIds;

public final class TipCardBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    @NonNull
    public final ImageView imageView;

    public TipCardBinding(@NonNull CardView root, @NonNull ImageView imageView) {
        this.root = root;
        this.imageView = imageView;
    }

    @NonNull
    public static TipCardBinding bind(@NonNull View root) {
        int id = TipViewIds.CARD_IMAGE;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, id);
        if (imageView == null) {
            // getResourceName turns the numeric id into its package:type/entry name, so the
            // message names the view rather than a bare number.
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The CardView cast runs only after the image is found, so a root of the wrong type shows
        // up as ClassCastException rather than the missing-view error.
        return new TipCardBinding((CardView) root, imageView);
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return this.root;
    }

    @NonNull
    public static TipCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(TipLayoutIds.CARD, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
