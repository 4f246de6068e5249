/*
 * Binds the sos card layout's LinearLayout root and its five TextViews into one object with direct
 * field access. inflate builds the view tree from the layout resource and passes it to bind. bind
 * looks up each child by id in a fixed order and throws on the first one it cannot find. getRoot
 * returns the same root that was stored at construction.
 */
package fr.lorveto.soscard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lorveto.soscard.IdResources;
import fr.lorveto.soscard.LayoutResources;

public final class SosCardBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView dateView;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView valueView;

    /**
     * Stores the references exactly as given, with no lookup or check, so bind is the path that
     * verifies a real view tree.
     */
    public SosCardBinding(@NonNull LinearLayout root, @NonNull TextView titleView, @NonNull TextView valueView, @NonNull TextView labelView, @NonNull TextView dateView, @NonNull TextView statusView) {
        this.root = root;
        this.titleView = titleView;
        this.valueView = valueView;
        this.labelView = labelView;
        this.dateView = dateView;
        this.statusView = statusView;
    }

    @NonNull
    public static SosCardBinding bind(@NonNull View root) {
        // id is reassigned before each lookup, so when a nesting level fails it still holds the id
        // that came back null. For example, if the title is found but the value is not, the
        // message names the value view's id and the later three lookups never run.
        int id = IdResources.TITLE_VIEW;
        TextView titleView = (TextView) ViewBindings.findChildViewById(root, id);
        if (titleView != null) {
            id = IdResources.VALUE_VIEW;
            TextView valueView = (TextView) ViewBindings.findChildViewById(root, id);
            if (valueView != null) {
                id = IdResources.LABEL_VIEW;
                TextView labelView = (TextView) ViewBindings.findChildViewById(root, id);
                if (labelView != null) {
                    id = IdResources.DATE_VIEW;
                    TextView dateView = (TextView) ViewBindings.findChildViewById(root, id);
                    if (dateView != null) {
                        id = IdResources.STATUS_VIEW;
                        TextView statusView = (TextView) ViewBindings.findChildViewById(root, id);
                        if (statusView != null) {
                            // Casting root happens only after all five children are found, so a
                            // root that is not a LinearLayout throws ClassCastException here
                            // rather than the missing-view error.
                            return new SosCardBinding((LinearLayout) root, titleView, valueView, labelView, dateView, statusView);
                        }
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static SosCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching lets the inflater take layout params from it. addView
        // attaches separately, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(LayoutResources.SOS_CARD, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
