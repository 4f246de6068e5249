/*
 * Wraps the detailed-content cell, exposing its details TextView and its value TextView under a
 * LinearLayout root. Callers use the one-argument inflate for a standalone view, or the
 * three-argument form to supply a parent. Both forms end in bind, which checks the two children in
 * order and throws naming the first one that is missing.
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

public final class CellEssentialInformationDetailedContentBinding implements ViewBinding {

    @NonNull
    public final TextView detailedDetailsTextView;

    @NonNull
    public final TextView detailedValueTextView;

    @NonNull
    public final LinearLayout rootView;

    public CellEssentialInformationDetailedContentBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.detailedDetailsTextView = textView;
        this.detailedValueTextView = textView2;
    }

    @NonNull
    public static CellEssentialInformationDetailedContentBinding bind(@NonNull View view) {
        // id starts at the details view and moves to the value view only after the first lookup
        // succeeds, so the error names whichever view is absent first.
        int id = R.id.detailedDetailsTextView;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.detailedDetailsTextView);
        if (textView != null) {
            id = R.id.detailedValueTextView;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.detailedValueTextView);
            if (textView2 != null) {
                // The cast requires the bound view itself to be a LinearLayout.
                return new CellEssentialInformationDetailedContentBinding((LinearLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static CellEssentialInformationDetailedContentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CellEssentialInformationDetailedContentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // false defers attaching to the check below, so the view is added to the parent at most
        // once.
        View inflate = layoutInflater.inflate(R.layout.cell_essential_information_detailed_content, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
