/*
 * Wraps a cell layout rooted in a LinearLayout that exposes no child views, only the root. inflate
 * builds the tree and passes it to bind, which just checks and casts the root.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import net.norvemex.mescomptes.R;

public final class CellSpecificationBy2Binding implements ViewBinding {
    public final LinearLayout rootView;
    public CellSpecificationBy2Binding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CellSpecificationBy2Binding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.cell_specification_by_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * An explicit null check is needed because no child lookup touches rootView here, and casting
     * null succeeds silently. Without the check, a null root would yield a binding whose getRoot
     * returns null.
     */
    public static CellSpecificationBy2Binding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new CellSpecificationBy2Binding((LinearLayout) rootView);
    }
}
