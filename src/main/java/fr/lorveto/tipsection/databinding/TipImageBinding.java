/*
 * Wraps a layout whose root is a lone ImageView; both fields point to that same view and bind
 * makes no lookups. The one-argument inflate forwards with no parent and no attaching, so the view
 * comes back detached and without parent-derived layout params.
 */
package fr.lorveto.tipsection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fr.lorveto.tipsection.TipLayoutIds;

public final class TipImageBinding implements ViewBinding {
    @NonNull
    public final ImageView rootView;

    @NonNull
    public final ImageView imageView;

    public TipImageBinding(@NonNull ImageView rootView, @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @NonNull
    public static TipImageBinding bind(@NonNull View rootView) {
        // Null input gets a NullPointerException named rootView; a root that is not an ImageView
        // fails at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new TipImageBinding((ImageView) rootView, (ImageView) rootView);
    }

    @NonNull
    public static TipImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TipImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent must be non-null if attachToParent is true.
        View root = inflater.inflate(TipLayoutIds.IMAGE, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
