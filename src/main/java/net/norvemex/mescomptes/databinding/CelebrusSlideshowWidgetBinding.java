/*
 * Wraps a layout whose only view is a ViewPager2 and exposes that one view as both root and pager.
 * bind does no child lookup: it checks the given view for null and casts it. inflate builds
 * R.layout.celebrus_slideshow_widget and passes the result to bind.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import net.norvemex.mescomptes.R;

public final class CelebrusSlideshowWidgetBinding implements ViewBinding {

    public final ViewPager2 root;

    public final ViewPager2 pager;

    public CelebrusSlideshowWidgetBinding(final ViewPager2 root, final ViewPager2 pager) {
        this.root = root;
        this.pager = pager;
    }

    public static CelebrusSlideshowWidgetBinding bind(@NonNull final View rootView) {
        // @NonNull is not enforced at run time, and casting null succeeds in Java. Without this
        // check, a null root would yield a binding whose fields are both null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a ViewPager2 throws ClassCastException here. The one cast object
        // fills both fields.
        final ViewPager2 view = (ViewPager2) rootView;
        return new CelebrusSlideshowWidgetBinding(view, view);
    }

    public static CelebrusSlideshowWidgetBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater
                .inflate(R.layout.celebrus_slideshow_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ViewPager2 getRoot() {
        return root;
    }
}
