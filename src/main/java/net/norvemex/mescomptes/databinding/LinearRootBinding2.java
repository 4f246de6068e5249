/*
 * Wraps a view tree that has no bound children and keeps only its LinearLayout root.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearRootBinding2 implements ViewBinding {
    public final LinearLayout rootLayout;

    public LinearRootBinding2(@NonNull LinearLayout rootView) {
        this.rootLayout = rootView;
    }

    @NonNull
    public static LinearRootBinding2 bind(@NonNull View rootView) {
        // The explicit check throws a NullPointerException naming rootView. A non-null root that
        // is not a LinearLayout fails at the cast with ClassCastException instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new LinearRootBinding2((LinearLayout) rootView);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
