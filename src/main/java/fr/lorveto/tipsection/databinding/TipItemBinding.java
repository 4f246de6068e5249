/*
 * Binds a ConstraintLayout root with an AppCompatImageView and an AppCompatTextView, both
 * required. inflate creates the view tree from the layout resource and calls bind. bind looks up
 * the image and then the text, and throws a NullPointerException naming the first id that yields
 * no view. getRoot returns the root stored by bind.
 */
package fr.lorveto.tipsection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lorveto.tipsection.TipLayoutIds;
import fr.lorveto.tipsection.TipViewIds;

public final class TipItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView textView;

    public TipItemBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView textView) {
        this.root = root;
        this.imageView = imageView;
        this.textView = textView;
    }

    @NonNull
    public static TipItemBinding bind(@NonNull View root) {
        int id = TipViewIds.ITEM_IMAGE;
        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
        if (imageView != null) {
            id = TipViewIds.ITEM_TEXT;
            // The casts expect AppCompat widgets. A plain ImageView or TextView under these ids
            // throws ClassCastException at the cast, before the null check runs.
            AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
            if (textView != null) {
                return new TipItemBinding((ConstraintLayout) root, imageView, textView);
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
    public static TipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added by hand, so addView runs before bind. If bind
        // then throws, the view is already inside parent.
        View root = inflater.inflate(TipLayoutIds.ITEM, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
