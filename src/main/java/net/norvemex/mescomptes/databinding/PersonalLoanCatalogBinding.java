/*
 * Binds a catalog screen whose LinearLayout root holds an included toolbar, a progress bar, a
 * scroll view, a recycler view and a view flipper. inflate creates the tree from the layout
 * resource and forwards the root to bind. bind looks up each child by id, wraps the toolbar's view
 * in its own binding as soon as it is found, and constructs the binding once all five are present.
 * A missing child makes bind throw with the name of the first id that was not found.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class PersonalLoanCatalogBinding implements ViewBinding {
    /**
     * A nested binding for the included toolbar rather than a raw view, so the toolbar's children
     * are reached through it.
     */
    public final ToolbarBinding includeToolbar;
    public final ProgressBar loadingProgressBar;
    public final NestedScrollView personalLoanCatalogScrollView;
    public final RecyclerView personalLoanRecyclerView;
    /**
     * Filled from the view found by R.id.viewFlipper, whose name differs from this field's.
     */
    public final ViewFlipper personalLoanViewFlipper;

    public PersonalLoanCatalogBinding(LinearLayout rootView,
                                          ToolbarBinding includeToolbar,
                                          ProgressBar loadingProgressBar,
                                          NestedScrollView personalLoanCatalogScrollView,
                                          RecyclerView personalLoanRecyclerView,
                                          ViewFlipper personalLoanViewFlipper) {
        this.root = rootView;
        this.includeToolbar = includeToolbar;
        this.loadingProgressBar = loadingProgressBar;
        this.personalLoanCatalogScrollView = personalLoanCatalogScrollView;
        this.personalLoanRecyclerView = personalLoanRecyclerView;
        this.personalLoanViewFlipper = personalLoanViewFlipper;
    }

    public final LinearLayout root;

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static PersonalLoanCatalogBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attach, giving a root with no layout parameters from
        // a parent.
        return inflate(inflater, null, false);
    }

    public static PersonalLoanCatalogBinding inflate(LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached so the returned view is the new root rather than the parent. It is
        // then added to the parent only when attachToParent is true.
        View root = inflater.inflate(R.layout.personal_loan_catalog_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PersonalLoanCatalogBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.includeToolbar;
            View includeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (includeToolbar != null) {
                // ToolbarBinding.bind runs before the other four lookups. Whatever it does with
                // the toolbar view therefore happens even if a later lookup fails and no catalog
                // binding is returned.
                ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);
                id = R.id.loadingProgressBar;
                ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
                if (loadingProgressBar != null) {
                    id = R.id.personalLoanCatalogScrollView;
                    NestedScrollView personalLoanCatalogScrollView = ViewBindings.findChildViewById(rootView, id);
                    if (personalLoanCatalogScrollView != null) {
                        id = R.id.personalLoanRecyclerView;
                        RecyclerView personalLoanRecyclerView = ViewBindings.findChildViewById(rootView, id);
                        if (personalLoanRecyclerView != null) {
                            id = R.id.viewFlipper;
                            ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
                            if (viewFlipper != null) {
                                // The root is cast to LinearLayout only here, after every child
                                // has been found.
                                return new PersonalLoanCatalogBinding((LinearLayout) rootView,
                                        binding_includeToolbar,
                                        loadingProgressBar,
                                        personalLoanCatalogScrollView,
                                        personalLoanRecyclerView,
                                        viewFlipper);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
