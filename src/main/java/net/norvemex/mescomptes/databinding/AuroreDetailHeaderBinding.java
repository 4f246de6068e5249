/*
 * Binds a layout whose root is itself a single TextView, so there are no children to look up and
 * getRoot is the only view exposed; inflate builds the view and bind wraps it.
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

public final class AuroreDetailHeaderBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    public AuroreDetailHeaderBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static AuroreDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater size the view from parent's layout params
        // without attaching it. Attachment is done by addView, and only when asked.
        View root = inflater.inflate(R.layout.aurore_detail_header_cellview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AuroreDetailHeaderBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new AuroreDetailHeaderBinding((TextView) rootView);
    }
}
