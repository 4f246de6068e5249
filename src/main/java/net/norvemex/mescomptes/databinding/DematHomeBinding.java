/*
 * Wraps the views of the activity_demat_home layout in typed fields, so callers skip repeated id
 * lookups. inflate(LayoutInflater) forwards to the three-argument inflate. That method inflates
 * the layout, may attach it to a parent, and passes the root to bind. bind searches under that
 * root for five ids in a fixed order and builds the binding, or throws naming the first id it
 * could not find. All fields are final and set once by the constructor, and getRoot hands back the
 * root ConstraintLayout.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class DematHomeBinding implements ViewBinding {
    /**
     * Holds the same object as contentLayout, because bind passes the cast root view for both
     * parameters.
     */
    public final ConstraintLayout rootLayout;
    public final FrameLayout continueLayout;
    public final RecyclerView onlineBankStatementRecyclerView;
    /**
     * This field is not looked up by id. It is the root view itself, so it always equals
     * rootLayout.
     */
    public final ConstraintLayout contentLayout;
    public final NestedScrollView scrollView;
    public final Button setStatementButton;
    public final ToolbarBinding toolbar;

    public DematHomeBinding(ConstraintLayout rootLayout, FrameLayout continueLayout, RecyclerView onlineBankStatementRecyclerView, ConstraintLayout contentLayout, NestedScrollView scrollView, Button setStatementButton, ToolbarBinding toolbar) {
        this.rootLayout = rootLayout;
        this.continueLayout = continueLayout;
        this.onlineBankStatementRecyclerView = onlineBankStatementRecyclerView;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.setStatementButton = setStatementButton;
        this.toolbar = toolbar;
    }

    public static DematHomeBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent and false, no layout params come from a parent and nothing is
        // attached, so the caller must place the returned root itself.
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true the inflated view is added to viewGroup, so viewGroup must then be non-null;
     * passing null with true throws.
     */
    public static DematHomeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Because attachToRoot is false, inflate returns the inflated root rather than viewGroup.
        // When viewGroup is non-null it only supplies layout params.
        View inflate = layoutInflater.inflate(R.layout.activity_demat_home, viewGroup, false);
        if (attachToParent) {
            // The view is added before bind runs, so if bind then throws, the inflated view stays
            // in viewGroup.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Each required child is looked up in turn and id is updated before each lookup, so on failure
     * id names the first missing id.
     */
    public static DematHomeBinding bind(View view) {
        int id = R.id.continueLayout;
        FrameLayout continueLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.continueLayout);
        if (continueLayout != null) {
            id = R.id.onlineBankStatementRecyclerView;
            RecyclerView onlineBankStatementRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.onlineBankStatementRecyclerView);
            if (onlineBankStatementRecyclerView != null) {
                // The passed view must be a ConstraintLayout. If it is not, this cast throws
                // ClassCastException, but only after the first two lookups have succeeded.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                id = R.id.scrollView;
                NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.scrollView);
                if (scrollView != null) {
                    id = R.id.setStatementButton;
                    Button setStatementButton = (Button) ViewBindings.findChildViewById(view, R.id.setStatementButton);
                    if (setStatementButton != null) {
                        id = R.id.toolbarContainer;
                        // The container is found as a plain View and wrapped by
                        // ToolbarBinding.bind only inside the last check, so the nested binding is
                        // created only once all five lookups pass.
                        View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbarContainer);
                        if (toolbarView != null) {
                            return new DematHomeBinding(constraintLayout, continueLayout, onlineBankStatementRecyclerView, constraintLayout, scrollView, setStatementButton, ToolbarBinding.bind(toolbarView));
                        }
                    }
                }
            }
        }
        // Example: if continueLayout and onlineBankStatementRecyclerView are found but scrollView
        // is not, id is R.id.scrollView here. The message then names that resource, and
        // setStatementButton and toolbarContainer are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
