/*
 * Wraps a ShimmerFrameLayout root that has no child views to find, so bind only checks for null
 * and casts.
 */
package net.norvemex.mescomptes.databinding;

public final class ShimmerBinding implements androidx.viewbinding.ViewBinding {
    public final com.facebook.shimmer.ShimmerFrameLayout rootView;

    public ShimmerBinding(@androidx.annotation.NonNull com.facebook.shimmer.ShimmerFrameLayout rootView) {
        this.rootView = rootView;
    }

    @java.lang.Override
    @androidx.annotation.NonNull
    public com.facebook.shimmer.ShimmerFrameLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ShimmerBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // With no lookups to fail, this explicit check is the only source of a
        // NullPointerException in bind.
        if (rootView == null) {
            throw new java.lang.NullPointerException("rootView");
        }

        // Any root that is not a ShimmerFrameLayout throws ClassCastException here.
        return new ShimmerBinding((com.facebook.shimmer.ShimmerFrameLayout) rootView);
    }
}
