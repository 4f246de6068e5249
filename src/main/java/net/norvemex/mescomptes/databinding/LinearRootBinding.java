/*
 * Wraps a view that must be a LinearLayout in a binding with no child references. bind rejects
 * null with a NullPointerException, then casts the view, so a root that is not a LinearLayout
 * throws ClassCastException.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LinearRootBinding implements ViewBinding {

    public final LinearLayout rootView;

    public LinearRootBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LinearRootBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LinearRootBinding((LinearLayout) rootView);
    }
}
