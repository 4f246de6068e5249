/*
 * Wraps a header cell whose whole layout is one TextView, so rootView and textView refer to the
 * same object. inflate creates the cell and hands it to bind. bind performs no child lookup and
 * only casts the root.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.norvemex.mescomptes.R;

public final class CellFaqSearchHeaderBinding implements ViewBinding {

    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView textView;

    public CellFaqSearchHeaderBinding(@NonNull TextView rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static CellFaqSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cell_faq_search_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellFaqSearchHeaderBinding bind(@NonNull View rootView) {
        // Besides the cast below, this is the only failure bind can raise, and no resource name is
        // reported because no id is searched.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView throws ClassCastException here.
        TextView textView = (TextView) rootView;

        return new CellFaqSearchHeaderBinding((TextView) rootView, textView);
    }
}
