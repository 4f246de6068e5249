/*
 * Gives typed access to a detailed e-consent cell: a LinearLayout root holding a label, a
 * RecyclerView for its content and a bottom divider. inflate builds it from
 * econsentement_v2_check_contract_information_detailed_cell. bind resolves the three children by
 * id in this order: divider, content list, label.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * label and list
 */
public final class EconsentDetailedCellBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Declared as a plain View, so any view type under this id is accepted.
     */
    @NonNull
    public final View bottomDetailedDivider;

    @NonNull
    public final RecyclerView detailedContentWithDetails;

    @NonNull
    public final TextView detailedLabelTextView;

    public EconsentDetailedCellBinding(
            @NonNull LinearLayout rootView,
            @NonNull View bottomDetailedDivider,
            @NonNull RecyclerView detailedContentWithDetails,
            @NonNull TextView detailedLabelTextView) {
        this.rootView = rootView;
        this.bottomDetailedDivider = bottomDetailedDivider;
        this.detailedContentWithDetails = detailedContentWithDetails;
        this.detailedLabelTextView = detailedLabelTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EconsentDetailedCellBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent. With a null root the inflater builds no layout
        // parameters for the cell, so the container that adds it later supplies them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EconsentDetailedCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater; the root is added by hand below. This
        // way bind always gets the cell's own root, and a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.econsentement_v2_check_contract_information_detailed_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EconsentDetailedCellBinding bind(@NonNull View rootView) {
        // Each lookup first stores its id here. On the first null result, the break skips to the
        // code that turns this id into a resource name for the thrown NullPointerException.
        int id;
        missingId:
        {
            id = R.id.bottomDetailedDivider;
            View bottomDetailedDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDetailedDivider == null) {
                break missingId;
            }

            id = R.id.detailedContentWithDetails;
            RecyclerView detailedContentWithDetails = ViewBindings.findChildViewById(rootView, id);
            if (detailedContentWithDetails == null) {
                break missingId;
            }

            id = R.id.detailedLabelTextView;
            TextView detailedLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (detailedLabelTextView == null) {
                break missingId;
            }

            return new EconsentDetailedCellBinding((LinearLayout) rootView, bottomDetailedDivider,
                    detailedContentWithDetails, detailedLabelTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
