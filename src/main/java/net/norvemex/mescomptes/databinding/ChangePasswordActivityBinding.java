/*
 * Binds the views of the change_password_activity layout: a toolbar, a rating bar, step number and
 * title text, a step container, a container layout and a frame for a login grid. The inflate
 * overloads create the layout and pass it to bind. bind looks up each child by id, throws naming
 * the first one absent, and otherwise stores the root LinearLayout twice, as rootView and
 * rootLayout.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class ChangePasswordActivityBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final RatingBar authenticationRating;
    public final LinearLayout container;
    public final FrameLayout loginGrid;
    public final LinearLayout rootLayout;
    public final LinearLayout stepContainer;
    public final TextView stepNumber;
    public final TextView stepTitle;
    public final Toolbar toolbar;

    /**
     * Inflates without a parent, so the root's layout attributes are not turned into layout
     * parameters and the view is not attached anywhere.
     */
    public static ChangePasswordActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChangePasswordActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout parameters; when attachToParent is true the view is added
        // by hand and parent must be non-null.
        View view = inflater.inflate(R.layout.change_password_activity, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ChangePasswordActivityBinding bind(View view) {
        int id = R.id.authenticationRatingBar;
        RatingBar authenticationRating = ViewBindings.findChildViewById(view, id);
        if (authenticationRating != null) {
            id = R.id.containerLayout;
            LinearLayout container = ViewBindings.findChildViewById(view, id);
            if (container != null) {
                id = R.id.loginGridContainer;
                FrameLayout loginGrid = ViewBindings.findChildViewById(view, id);
                if (loginGrid != null) {
                    // The root is cast here, after three lookups succeed; a root that is not a
                    // LinearLayout throws a ClassCastException before the remaining views are
                    // checked.
                    LinearLayout rootLayout = (LinearLayout) view;

                    id = R.id.stepContainer;
                    LinearLayout stepContainer = ViewBindings.findChildViewById(view, id);
                    if (stepContainer != null) {
                        id = R.id.stepNumberTexView;
                        TextView stepNumber = ViewBindings.findChildViewById(view, id);
                        if (stepNumber != null) {
                            id = R.id.stepTitleTextView;
                            TextView stepTitle = ViewBindings.findChildViewById(view, id);
                            if (stepTitle != null) {
                                id = R.id.toolbar;
                                Toolbar toolbar = ViewBindings.findChildViewById(view, id);
                                if (toolbar != null) {
                                    // rootLayout is passed both as rootView and as rootLayout, so
                                    // the two fields refer to the same LinearLayout.
                                    return new ChangePasswordActivityBinding(rootLayout, authenticationRating, container, loginGrid, rootLayout, stepContainer, stepNumber, stepTitle, toolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last lookup that returned null, so the message names the first
        // missing view in package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public ChangePasswordActivityBinding(LinearLayout rootView, RatingBar authenticationRating, LinearLayout container, FrameLayout loginGrid, LinearLayout rootLayout, LinearLayout stepContainer, TextView stepNumber, TextView stepTitle, Toolbar toolbar) {
        this.rootView = rootView;
        this.authenticationRating = authenticationRating;
        this.container = container;
        this.loginGrid = loginGrid;
        this.rootLayout = rootLayout;
        this.stepContainer = stepContainer;
        this.stepNumber = stepNumber;
        this.stepTitle = stepTitle;
        this.toolbar = toolbar;
    }
}
