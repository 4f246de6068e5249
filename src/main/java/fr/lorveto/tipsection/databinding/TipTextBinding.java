/*
 * Wraps a layout whose root is itself a TextView; both fields hold that one view and bind does no
 * child lookup. inflate creates the view and calls bind.
 */
package fr.lorveto.tipsection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fr.lorveto.tipsection.TipLayoutIds;

public final class TipTextBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView textView;

    public TipTextBinding(@NonNull TextView rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @NonNull
    public static TipTextBinding bind(@NonNull View rootView) {
        // The explicit null check names rootView; a root that is not a TextView fails at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new TipTextBinding((TextView) rootView, (TextView) rootView);
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TipTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(TipLayoutIds.TEXT, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
