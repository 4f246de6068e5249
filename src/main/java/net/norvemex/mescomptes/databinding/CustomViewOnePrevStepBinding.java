/*
 * Holds the views of one step row, rooted in a ConstraintLayout: an arrow, a step icon, a step
 * label, the step row layout and a container for sub-steps. bind looks up the five children in
 * order and builds the holder only when all of them exist. Otherwise it throws with the resource
 * name of the first missing view. inflate creates the layout, attaches it on request and delegates
 * to bind.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CustomViewOnePrevStepBinding implements ViewBinding {

    /**
     * Typed as a plain View, so the arrow element can be any view class in the layout without a
     * cast failing.
     */
    @NonNull
    public final View imageArrow;

    @NonNull
    public final TextView stepIcon;

    @NonNull
    public final TextView stepLabel;

    @NonNull
    public final LinearLayout stepLinearLayout;

    /**
     * bind only checks that this container exists; it does not look at whether it has children.
     */
    @NonNull
    public final LinearLayout substepsLayout;

    @NonNull
    public final ConstraintLayout rootView;

    public CustomViewOnePrevStepBinding(@NonNull ConstraintLayout constraintLayout, @NonNull View view, @NonNull TextView textView, @NonNull TextView textView2, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2) {
        this.rootView = constraintLayout;
        this.imageArrow = view;
        this.stepIcon = textView;
        this.stepLabel = textView2;
        this.stepLinearLayout = linearLayout;
        this.substepsLayout = linearLayout2;
    }

    @NonNull
    public static CustomViewOnePrevStepBinding bind(@NonNull View view) {
        // id follows each lookup, so the exception below names the first of the five views that
        // was not found.
        int id = R.id.imageArrow;
        View arrowView = ViewBindings.findChildViewById(view, R.id.imageArrow);
        if (arrowView != null) {
            id = R.id.stepIcon;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.stepIcon);
            if (textView != null) {
                id = R.id.stepLabel;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.stepLabel);
                if (textView2 != null) {
                    id = R.id.stepLinearLayout;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.stepLinearLayout);
                    if (linearLayout != null) {
                        id = R.id.substepsLayout;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.substepsLayout);
                        if (linearLayout2 != null) {
                            // The cast requires the bound view itself to be a ConstraintLayout.
                            return new CustomViewOnePrevStepBinding((ConstraintLayout) view, arrowView, textView, textView2, linearLayout, linearLayout2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CustomViewOnePrevStepBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated unattached and then added to the parent only if attachToParent is
        // true, so it is never added twice.
        View inflate = layoutInflater.inflate(R.layout.custom_view_one_prev_step, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
