/*
 * Gives typed access to the single title TextView of the account specification group cell, whose
 * root is a LinearLayout. inflate builds the layout unattached, adds it to the parent only when
 * asked, and passes it to bind. bind throws at once if the title view is absent.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CellAccountSpecificationGroupBinding implements ViewBinding {

    @NonNull
    public final TextView groupTitleTextView;

    @NonNull
    public final LinearLayout rootView;

    public CellAccountSpecificationGroupBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.groupTitleTextView = textView;
    }

    @NonNull
    public static CellAccountSpecificationGroupBinding bind(@NonNull View view) {
        // With only one required child, no id variable is needed; the missing-view message below
        // always names groupTitleTextView.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.groupTitleTextView);
        if (textView != null) {
            // The cast requires the bound view itself to be a LinearLayout.
            return new CellAccountSpecificationGroupBinding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.groupTitleTextView)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CellAccountSpecificationGroupBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing false here keeps the parent's layout parameters while leaving the attach
        // decision to the attachToParent check.
        View inflate = layoutInflater.inflate(R.layout.cell_account_specification_group, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
