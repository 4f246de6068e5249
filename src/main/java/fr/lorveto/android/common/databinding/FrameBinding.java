/*
 * Holds one FrameLayout as both root and container for view binding. bind rejects a null view,
 * casts it to FrameLayout and stores the same object in both fields.
 */
package fr.lorveto.android.common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final FrameLayout container;

    public FrameBinding(FrameLayout rootView, FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FrameBinding bind(View rootView) {
        //noinspection ConstantConditions
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The container is the root itself, so after bind both fields point to one view. A root of
        // any other type fails here with a ClassCastException.
        FrameLayout container = (FrameLayout) rootView;

        return new FrameBinding((FrameLayout) rootView, container);
    }
}
