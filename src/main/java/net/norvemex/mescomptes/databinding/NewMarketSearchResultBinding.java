/*
 * Binds the activity_new_market_search_result layout to typed fields: a progress bar, a results
 * RecyclerView, a ViewFlipper and a nested back/close toolbar binding. inflate(LayoutInflater)
 * forwards to the three-argument inflate. That method inflates the layout, may attach it to a
 * parent, and passes the root to bind. bind looks up four ids in order, then returns a new binding
 * or throws with the first missing id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class NewMarketSearchResultBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ProgressBar loadingProgressBar;
    public final RecyclerView resultRecyclerView;
    /**
     * Typed as ToolbarBackCloseBinding, unlike the ToolbarBinding fields in the other bindings in
     * this package, so it exposes that binding's own fields.
     */
    public final ToolbarBackCloseBinding searchResultToolbar;
    public final ViewFlipper viewFlipper;

    public NewMarketSearchResultBinding(ConstraintLayout rootLayout, ProgressBar loadingProgressBar, RecyclerView resultRecyclerView, ToolbarBackCloseBinding searchResultToolbar, ViewFlipper viewFlipper) {
        this.rootLayout = rootLayout;
        this.loadingProgressBar = loadingProgressBar;
        this.resultRecyclerView = resultRecyclerView;
        this.searchResultToolbar = searchResultToolbar;
        this.viewFlipper = viewFlipper;
    }

    public static NewMarketSearchResultBinding inflate(LayoutInflater layoutInflater) {
        // No parent is given and nothing is attached, so the caller gets a detached root.
        return inflate(layoutInflater, null, false);
    }

    /**
     * A true attachToParent with a null viewGroup throws at addView.
     */
    public static NewMarketSearchResultBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false makes inflate return the inflated root itself, which bind needs in
        // order to search its children.
        View inflate = layoutInflater.inflate(R.layout.activity_new_market_search_result, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Ids are checked in field order and id tracks the current one so the failure message names the
     * missing view.
     */
    public static NewMarketSearchResultBinding bind(View view) {
        int id = R.id.loadingProgressBar;
        ProgressBar loadingProgressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.loadingProgressBar);
        if (loadingProgressBar != null) {
            id = R.id.resultRecyclerView;
            RecyclerView resultRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.resultRecyclerView);
            if (resultRecyclerView != null) {
                id = R.id.searchResultToolbar;
                View toolbarView = ViewBindings.findChildViewById(view, R.id.searchResultToolbar);
                if (toolbarView != null) {
                    // The nested binding is built right after its container is found, before
                    // viewFlipper is checked.
                    ToolbarBackCloseBinding searchResultToolbar = ToolbarBackCloseBinding.bind(toolbarView);
                    id = R.id.viewFlipper;
                    ViewFlipper viewFlipper = (ViewFlipper) ViewBindings.findChildViewById(view, R.id.viewFlipper);
                    if (viewFlipper != null) {
                        // The root is cast to ConstraintLayout only here, after all four lookups
                        // succeed. A root of another class throws ClassCastException at this
                        // point.
                        return new NewMarketSearchResultBinding((ConstraintLayout) view, loadingProgressBar, resultRecyclerView, searchResultToolbar, viewFlipper);
                    }
                }
            }
        }
        // Only reached after a null lookup; getResourceName turns id into a readable id name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
