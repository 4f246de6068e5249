/*
 * Holds typed references to the five child views of the product-information cell layout, whose
 * root is a ConstraintLayout. `inflate` builds `R.layout.cell_product_information_content_layout`,
 * optionally attaches it, and passes the root to `bind`. `bind` looks up each child in order and
 * throws on the first one absent, naming its resource id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CellProductInformationContentLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView dropDownImageView;

    @NonNull
    public final LinearLayout itemContentLayout;

    /**
     * Plain View, so any view class with this id satisfies the lookup.
     */
    @NonNull
    public final View separator;

    @NonNull
    public final TextView textTruncatedTextView;

    @NonNull
    public final TextView titleTextView;

    public CellProductInformationContentLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dropDownImageView, @NonNull LinearLayout itemContentLayout, @NonNull View separator, @NonNull TextView textTruncatedTextView, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.dropDownImageView = dropDownImageView;
        this.itemContentLayout = itemContentLayout;
        this.separator = separator;
        this.textTruncatedTextView = textTruncatedTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The five lookups run in field order, and the first null one breaks out with `id` still set
     * to that lookup's id. Example: if the title is the only view missing, four lookups succeed,
     * and the message names `titleTextView`.
     */
    @NonNull
    public static CellProductInformationContentLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.dropDownImageView;
            ImageView dropDownImageView = ViewBindings.findChildViewById(rootView, id);
            if (dropDownImageView == null) {
                break missingId;
            }

            id = R.id.itemContentLayout;
            LinearLayout itemContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemContentLayout == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.textTruncatedTextView;
            TextView textTruncatedTextView = ViewBindings.findChildViewById(rootView, id);
            if (textTruncatedTextView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout. Any other root type throws ClassCastException
            // here, and only after all children were found.
            return new CellProductInformationContentLayoutBinding((ConstraintLayout) rootView, dropDownImageView, itemContentLayout, separator, textTruncatedTextView, titleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * With `attachToParent` true, `parent` must be non-null. Layout params come from `parent`
     * whenever one is given, even if the view is not attached to it.
     */
    @NonNull
    public static CellProductInformationContentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cell_product_information_content_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
