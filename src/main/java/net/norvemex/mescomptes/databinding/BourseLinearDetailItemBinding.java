/*
 * Gives typed access to a label/value detail cell. inflate builds the view tree from
 * cell_bourse_linear_detail_item and hands its root to bind. bind finds the divider, label and
 * value views by id and wraps them, with the root, in one holder whose fields are final. Callers
 * then read these public fields instead of searching the tree again.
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
 * Cellview with a label and a value
 */
public final class BourseLinearDetailItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView itemLabelTextView;

    @NonNull
    public final TextView itemValueTextView;

    public BourseLinearDetailItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View dividerView,
            @NonNull TextView itemLabelTextView,
            @NonNull TextView itemValueTextView) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.itemLabelTextView = itemLabelTextView;
        this.itemValueTextView = itemValueTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BourseLinearDetailItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated with attachToParent false and added by hand afterwards, so bind
        // always receives the cell's own root rather than the parent. When attachToParent is true,
        // parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.cell_bourse_linear_detail_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BourseLinearDetailItemBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that, after a break, it still names the view that was
        // not found. Lookups run in field order, so only the first missing id is reported.
        int id;
        missingId:
        {
            id = R.id.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.itemLabelTextView;
            TextView itemLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (itemLabelTextView == null) {
                break missingId;
            }

            id = R.id.itemValueTextView;
            TextView itemValueTextView = ViewBindings.findChildViewById(rootView, id);
            if (itemValueTextView == null) {
                break missingId;
            }

            return new BourseLinearDetailItemBinding((ConstraintLayout) rootView, dividerView,
                    itemLabelTextView, itemValueTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
