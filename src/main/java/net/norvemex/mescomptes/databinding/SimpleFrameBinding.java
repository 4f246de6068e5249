/*
 * Wraps a FrameLayout root without searching for any child. bind casts the given view and stores
 * it in both rootView and layout, so the two fields reference the same object.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class SimpleFrameBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final FrameLayout layout;

    public SimpleFrameBinding(FrameLayout rootView, FrameLayout layout) {
        this.rootView = rootView;
        this.layout = layout;
    }

    public static SimpleFrameBinding bind(View rootView) {
        // A null root throws a NullPointerException with the message rootView. A root that is not
        // a FrameLayout throws ClassCastException.
        if (rootView != null) {
            FrameLayout layout = (FrameLayout) rootView;
            return new SimpleFrameBinding((FrameLayout) rootView, layout);
        } else {
            throw new NullPointerException("rootView");
        }
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
