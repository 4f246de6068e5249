/*
 * Wraps a layout whose root is a single Button. bind casts the given view and stores it in both
 * root and button, so the two fields are the same object.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;

import net.norvemex.mescomptes.R;

public final class AuroreDetailCtaCellBinding implements ViewBinding {
    public final Button button;
    public final Button root;

    public AuroreDetailCtaCellBinding(Button rootButton, Button button) {
        this.root = rootButton;
        this.button = button;
    }

    /**
     * Only a null view is rejected here, and the NullPointerException message is "rootView". A
     * non-Button view fails at the cast instead.
     */
    public static AuroreDetailCtaCellBinding bind(View view) {
        if (view != null) {
            Button button = (Button) view;
            return new AuroreDetailCtaCellBinding(button, button);
        }
        throw new NullPointerException("rootView");
    }

    public static AuroreDetailCtaCellBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // false makes the inflater return the Button itself; addView does any attaching.
        View view = layoutInflater.inflate(R.layout.aurore_detail_cta_cellview, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public Button getRoot() {
        return this.root;
    }
}
