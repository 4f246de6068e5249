/*
 * Binds the cashback all-universes screen: a LinearLayout root holding a toolbar include, an error
 * include, a RecyclerView and a ViewFlipper. inflate builds activity_cashback_all_universes and
 * passes its root to bind. bind resolves the four children by ID, wraps the two includes in their
 * own bindings, and throws at the first one it does not find.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CashbackAllUniversesBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * A nested binding for the included error layout, built by CashbackErrorBinding.bind on the
     * view found under R.id.cashbackAllUniversesError.
     */
    public final CashbackErrorBinding cashbackAllUniversesError;
    /**
     * Filled from R.id.cashbackAllUniversesRecyclerView; universesViewFlipper likewise comes from
     * R.id.cashbackAllUniversesViewFlipper.
     */
    public final RecyclerView universesRecyclerView;
    public final ViewFlipper universesViewFlipper;
    public final ToolbarBinding includeToolbar;
    public CashbackAllUniversesBinding(LinearLayout rootView, CashbackErrorBinding cashbackAllUniversesError, RecyclerView universesRecyclerView, ViewFlipper universesViewFlipper, ToolbarBinding includeToolbar) {
        this.root = rootView;
        this.cashbackAllUniversesError = cashbackAllUniversesError;
        this.universesRecyclerView = universesRecyclerView;
        this.universesViewFlipper = universesViewFlipper;
        this.includeToolbar = includeToolbar;
    }
    @Override
    public LinearLayout getRoot() {
        return root;
    }
    public static CashbackAllUniversesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    /**
     * The parent goes to the inflater only for layout params; the root is attached by addView only
     * when attachToParent is true, which needs a non-null parent.
     */
    public static CashbackAllUniversesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_cashback_all_universes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    /**
     * The lookup order is the error include, the RecyclerView, the ViewFlipper, then the toolbar.
     * The first one missing decides which ID the exception names.
     */
    public static CashbackAllUniversesBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.cashbackAllUniversesError;
            View cashbackAllUniversesError = ViewBindings.findChildViewById(rootView, R.id.cashbackAllUniversesError);
            if (cashbackAllUniversesError != null) {
                // Binding the error include checks its own views at once, so a gap inside it
                // throws from CashbackErrorBinding.bind before the remaining lookups run.
                CashbackErrorBinding binding_cashbackAllUniversesError = CashbackErrorBinding.bind(cashbackAllUniversesError);
                id = R.id.cashbackAllUniversesRecyclerView;
                RecyclerView universesRecyclerView = ViewBindings.findChildViewById(rootView, R.id.cashbackAllUniversesRecyclerView);
                if (universesRecyclerView != null) {
                    id = R.id.cashbackAllUniversesViewFlipper;
                    ViewFlipper universesViewFlipper = ViewBindings.findChildViewById(rootView, R.id.cashbackAllUniversesViewFlipper);
                    if (universesViewFlipper != null) {
                        id = R.id.includeToolbar;
                        View includeToolbar = ViewBindings.findChildViewById(rootView, R.id.includeToolbar);
                        if (includeToolbar != null) {
                            ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);
                            // The root is cast to LinearLayout only here, after every lookup has
                            // succeeded.
                            return new CashbackAllUniversesBinding((LinearLayout) rootView, binding_cashbackAllUniversesError, universesRecyclerView, universesViewFlipper, binding_includeToolbar);
                        }
                    }
                }
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
