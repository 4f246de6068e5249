/*
 * Binds a ConstraintLayout row with an ImageView and a TextView, exposing the root under two
 * fields, root and container. inflate builds the tree from the layout resource and calls bind.
 * bind checks the image and then the text, throwing with the missing id's resource name.
 */
package fr.lorveto.tipsection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lorveto.tipsection.TipLayoutIds;
import fr.lorveto.tipsection.TipViewIds;

public final class TipRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * The same object as root, from the single cast in bind.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    public TipRowBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout container, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.root = root;
        this.container = container;
        this.imageView = imageView;
        this.textView = textView;
    }

    @NonNull
    public static TipRowBinding bind(@NonNull View root) {
        // The cast comes first here, so a root of the wrong type throws ClassCastException before
        // any child lookup.
        ConstraintLayout container = (ConstraintLayout) root;
        int id = TipViewIds.ROW_IMAGE;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, id);
        if (imageView != null) {
            // The text is found under the shared message id that TipPagerBinding also uses.
            id = TipViewIds.MESSAGE_TEXT;
            TextView textView = (TextView) ViewBindings.findChildViewById(root, id);
            if (textView != null) {
                return new TipRowBinding(container, container, imageView, textView);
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

    @NonNull
    public static TipRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true, since addView is called on it.
        View root = inflater.inflate(TipLayoutIds.ROW, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
