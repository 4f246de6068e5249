/*
 * Wraps a layout whose root is a single TextView, and exposes that view both as the root and as
 * categoryTextView; inflate creates the view and hands it to bind.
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

public final class CategoryItemBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView categoryTextView;

    public CategoryItemBinding(@NonNull TextView rootView, @NonNull TextView categoryTextView) {
        this.rootView = rootView;
        this.categoryTextView = categoryTextView;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes the inflater return the new TextView instead of
        // parent, while parent still supplies layout parameters, so bind always gets the inflated
        // view.
        View root = inflater.inflate(R.layout.item_cashback_search_partners_list_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CategoryItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup is needed because the root is the category text itself, so both fields
        // hold the same object; a root of any other class throws ClassCastException here.
        TextView categoryTextView = (TextView) rootView;

        return new CategoryItemBinding((TextView) rootView, categoryTextView);
    }
}
