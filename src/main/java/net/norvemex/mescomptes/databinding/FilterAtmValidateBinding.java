/*
 * Binds a ConstraintLayout-rooted filter screen that wraps an included filter content layout, an
 * app bar container, and a validate button with its surrounding view. bind looks up the children
 * in order, binds the included layout through FilterBinding.bind, and throws on the first missing
 * id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class FilterAtmValidateBinding implements ViewBinding {
    public final LinearLayout appbarLayout;
    /**
     * Same object as root; bind passes the cast root view for both.
     */
    public final ConstraintLayout contentLayout;
    public final FilterBinding includeFilterAtmContent;
    public final ConstraintLayout root;
    public final Button validateButton;
    /**
     * Held as a plain View, so the layout may use any view type for R.id.validateLayout.
     */
    public final View validateLayout;

    public FilterAtmValidateBinding(ConstraintLayout rootView, LinearLayout appbarLayout, ConstraintLayout contentLayout, FilterBinding includeFilterAtmContent, Button validateButton, View validateLayout) {
        this.root = rootView;
        this.appbarLayout = appbarLayout;
        this.contentLayout = contentLayout;
        this.includeFilterAtmContent = includeFilterAtmContent;
        this.validateButton = validateButton;
        this.validateLayout = validateLayout;
    }

    public static FilterAtmValidateBinding bind(View view) {
        int i = R.id.appbar_layout;
        LinearLayout appbarLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (appbarLayout != null) {
            // The cast happens after appbar_layout was found, so a root that is not a
            // ConstraintLayout throws ClassCastException only at this point.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            i = R.id.includeFilterAtmContent;
            View filterContentView = ViewBindings.findChildViewById(view, i);
            if (filterContentView != null) {
                // A view missing inside the included layout makes FilterBinding.bind throw, and
                // the message names that inner id.
                FilterBinding filterBinding = FilterBinding.bind(filterContentView);
                i = R.id.validateButton;
                Button validateButton = (Button) ViewBindings.findChildViewById(view, i);
                if (validateButton != null) {
                    i = R.id.validateLayout;
                    View validateLayout = ViewBindings.findChildViewById(view, i);
                    if (validateLayout != null) {
                        return new FilterAtmValidateBinding(constraintLayout, appbarLayout, constraintLayout, filterBinding, validateButton, validateLayout);
                    }
                }
            }
        }
        // i holds the last id tried, which is the first required view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
