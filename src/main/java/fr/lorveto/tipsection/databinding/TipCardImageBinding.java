/*
 * Binds a CardView root with one required AppCompatImageView, using a different layout and image
 * id from TipCardBinding. inflate creates the view tree and passes it to bind. bind looks up the
 * image and, if it is missing, throws with that id's resource name. getRoot returns the stored
 * card.
 */
package fr.lorveto.tipsection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lorveto.tipsection.TipLayoutIds;
import fr.lorveto.tipsection.TipViewIds;

public final class TipCardImageBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    @NonNull
    public final AppCompatImageView imageView;

    public TipCardImageBinding(@NonNull CardView root, @NonNull AppCompatImageView imageView) {
        this.root = root;
        this.imageView = imageView;
    }

    @NonNull
    public static TipCardImageBinding bind(@NonNull View root) {
        int id = TipViewIds.CARD_IMAGE_ONLY;
        // The cast expects an AppCompatImageView; a plain ImageView under this id throws
        // ClassCastException here, before the null check is reached.
        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
        if (imageView == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new TipCardImageBinding((CardView) root, imageView);
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return this.root;
    }

    @NonNull
    public static TipCardImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Calling with attachToParent true and a null parent fails at addView.
        View root = inflater.inflate(TipLayoutIds.CARD_IMAGE, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
