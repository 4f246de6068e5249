/*
 * Wraps a view that is itself a FrameLayout; there are no children to look up, so bind only checks
 * for null and casts.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameLayoutBinding implements ViewBinding {
    public final FrameLayout frame;
    public final FrameLayout root;

    public FrameLayoutBinding(FrameLayout rootView, FrameLayout frame) {
        this.root = rootView;
        this.frame = frame;
    }

    public static FrameLayoutBinding bind(View view) {
        if (view != null) {
            FrameLayout frameLayout = (FrameLayout) view;
            // The single FrameLayout serves as both root and frame.
            return new FrameLayoutBinding(frameLayout, frameLayout);
        }
        // A null view is rejected here rather than producing a binding whose fields are null.
        throw new NullPointerException("rootView");
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.root;
    }
}
