/*
 * Wraps a layout whose root is itself the button, so both fields hold the one Button and no child
 * lookup is made. inflate creates the view from the layout resource and passes it to bind; getRoot
 * returns that same Button.
 */
package fr.lorveto.tipsection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fr.lorveto.tipsection.TipLayoutIds;

public final class TipButtonBinding implements ViewBinding {
    @NonNull
    public final Button rootView;

    @NonNull
    public final Button button;

    public TipButtonBinding(@NonNull Button rootView, @NonNull Button button) {
        this.rootView = rootView;
        this.button = button;
    }

    @NonNull
    public static TipButtonBinding bind(@NonNull View rootView) {
        // The explicit null check gives a NullPointerException named rootView before the cast. A
        // root that is not a Button fails with ClassCastException instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new TipButtonBinding((Button) rootView, (Button) rootView);
    }

    @Override
    @NonNull
    public Button getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TipButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        View root = inflater.inflate(TipLayoutIds.BUTTON, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
