/*
 * Binds a RelativeLayout root that holds an icon and a text view. inflate creates the root
 * unattached, attaches it on request and calls bind. bind casts the root up front, keeps it as
 * both rootView and container, then looks up the icon and the text by id.
 */
package fr.lorveto.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lorveto.android.common.LayoutIds;
import fr.lorveto.android.common.ResourceIds;

public final class RelativeTextBinding implements ViewBinding {
    public final RelativeLayout rootView;

    /**
     * bind sets this to the same object as rootView.
     */
    public final RelativeLayout container;

    public final ImageView icon;

    public final TextView text;

    public RelativeTextBinding(RelativeLayout rootView, RelativeLayout container, ImageView icon, TextView text) {
        this.rootView = rootView;
        this.container = container;
        this.icon = icon;
        this.text = text;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static RelativeTextBinding bind(View rootView) {
        // The cast runs before any lookup, so a root of another type fails with a
        // ClassCastException even when both children exist.
        RelativeLayout container = (RelativeLayout) rootView;

        int id = ResourceIds.relativeTextIcon;
        // id tracks the current lookup, so the exception names the first child not found, checking
        // the icon before the text.
        missingId: {
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = ResourceIds.relativeTextText;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text != null) {
                return new RelativeTextBinding((RelativeLayout) rootView, container, icon, text);
            }
        }
        // Reached only on a break. getResourceName turns the id into a readable name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static RelativeTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The false flag makes inflate return the layout root itself. Attaching is done afterwards
        // and needs a non-null parent.
        View root = inflater.inflate(LayoutIds.relativeText, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
