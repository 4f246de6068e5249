/*
 * Binds the two text views of an advice cell, a title and a text, either by inflating the cell's
 * layout or by binding a root that already exists. bind looks both up by id and returns a binding
 * only when both are present. Otherwise it throws a NullPointerException whose message carries the
 * missing view's resource name.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * A view binding for the view {@link R.layout#cell_product_information_advice}
 */
public final class CellProductInformationAdviceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView adviceTextTextView;

    @NonNull
    public final TextView adviceTitleTextView;

    public CellProductInformationAdviceBinding(@NonNull ConstraintLayout root,
            @NonNull TextView adviceTextTextView, @NonNull TextView adviceTitleTextView) {
        this.root = root;
        this.adviceTextTextView = adviceTextTextView;
        this.adviceTitleTextView = adviceTitleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Takes a parent, which may be null, and the attach flag; with attachToParent true the parent
     * must be non-null, because the root is added to it by hand after inflation.
     */
    @NonNull
    public static CellProductInformationAdviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cell_product_information_advice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellProductInformationAdviceBinding bind(@NonNull View rootView) {
        int id;
        // Lookups leave this block at the first null, with id still set to the view that failed.
        missingId: {
            id = R.id.adviceTextTextView;
            TextView adviceTextTextView = ViewBindings.findChildViewById(rootView, id);
            if (adviceTextTextView == null) {
                break missingId;
            }

            id = R.id.adviceTitleTextView;
            TextView adviceTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (adviceTitleTextView == null) {
                break missingId;
            }

            // The cast requires rootView to be a ConstraintLayout.
            return new CellProductInformationAdviceBinding((ConstraintLayout) rootView,
                    adviceTextTextView, adviceTitleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
