/*
 * Gives the ATM finder screen one object that holds its views in final typed fields, so callers
 * read them without repeated ID lookups. An instance comes from inflate, which builds the
 * activity_atmfinder layout and passes the root to bind, or from calling bind on a tree that
 * already exists. bind finds each child by resource ID in a fixed order and wraps three included
 * sub-layouts in their own binding classes. It either returns an instance with every field filled
 * or throws at the first view it cannot find. Fields are set once in the constructor and never
 * change.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.norvemex.mescomptes.R;

/**
 * When an instance comes from bind, every field is non-null, because bind throws instead of
 * building it while any lookup has failed.
 */
public final class AtmFinderBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final BottomSheetAgencyBinding agencySummaryBottomSheet;
    /**
     * Not found by ID: bind stores the root view itself here, so container and root are the same
     * object.
     */
    public final ConstraintLayout container;
    public final RecyclerView autocompleteRecyclerView;
    /**
     * Filled from R.id.backgroundExpandBottomSheet, whose name differs from the field's.
     */
    public final View backgroundExpandView;
    /**
     * Filled from R.id.filterButtonImageView.
     */
    public final ImageView filterButtonIcon;
    public final LinearLayout filterButtonLayout;
    /**
     * Filled from R.id.filterButtonTextView.
     */
    public final TextView filterButtonText;
    /**
     * A nested binding for an included layout, not a plain view; agencySummaryBottomSheet and
     * includeToolbar work the same way.
     */
    public final FilterAtmValidateBinding includeFilterAtm;
    public final ToolbarBinding includeToolbar;
    public final CoordinatorLayout mapDataContainer;
    public final FloatingActionButton myLocationFab;
    public final CardView searchCardView;
    public final ImageView searchCloseImageView;
    public final AutoCompleteTextView searchEditText;
    public final ImageView searchIconImageView;
    /**
     * Only stores the references and does no null checks, so a direct call can leave fields null;
     * the non-null rule holds only for instances built by bind.
     */
    public AtmFinderBinding(ConstraintLayout rootView, BottomSheetAgencyBinding agencySummaryBottomSheet, ConstraintLayout container, RecyclerView autocompleteRecyclerView, View backgroundExpandView, ImageView filterButtonIcon, LinearLayout filterButtonLayout, TextView filterButtonText, FilterAtmValidateBinding includeFilterAtm, ToolbarBinding includeToolbar, CoordinatorLayout mapDataContainer, FloatingActionButton myLocationFab, CardView searchCardView, ImageView searchCloseImageView, AutoCompleteTextView searchEditText, ImageView searchIconImageView) {
        this.root = rootView;
        this.agencySummaryBottomSheet = agencySummaryBottomSheet;
        this.container = container;
        this.autocompleteRecyclerView = autocompleteRecyclerView;
        this.backgroundExpandView = backgroundExpandView;
        this.filterButtonIcon = filterButtonIcon;
        this.filterButtonLayout = filterButtonLayout;
        this.filterButtonText = filterButtonText;
        this.includeFilterAtm = includeFilterAtm;
        this.includeToolbar = includeToolbar;
        this.mapDataContainer = mapDataContainer;
        this.myLocationFab = myLocationFab;
        this.searchCardView = searchCardView;
        this.searchCloseImageView = searchCloseImageView;
        this.searchEditText = searchEditText;
        this.searchIconImageView = searchIconImageView;
    }
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
    /**
     * Builds the layout with no parent, so the root gets no layout params from a parent and stays
     * detached.
     */
    public static AtmFinderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    /**
     * The parent is passed to the inflater with attachToRoot false, so a non-null parent supplies
     * layout params for the root; attaching is then done by addView, and only when asked. If
     * attachToParent is true, parent must not be null.
     */
    public static AtmFinderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_atmfinder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    /**
     * rootView must be the root of activity_atmfinder, because it is cast to ConstraintLayout; any
     * other root type fails with ClassCastException, not with the missing-view error.
     */
    public static AtmFinderBinding bind(View rootView) {
        int id;
        // Every failed null check leaves this labeled block and reaches the single throw below.
        // Before each lookup, id is set to the ID about to be searched, so it always holds the ID
        // of the lookup that failed. For example, if myLocationFab is absent, id is
        // R.id.myLocationFab when the search returns null, and the message names that resource.
        missingId: {
            id = R.id.agencySummaryBottomSheet;
            View agencySummaryBottomSheet = ViewBindings.findChildViewById(rootView, R.id.agencySummaryBottomSheet);
            if (agencySummaryBottomSheet != null) {
                // Binding the include checks its inner views right away, so a view missing inside
                // the bottom sheet throws from BottomSheetAgencyBinding.bind, not from the throw
                // at the end of this method.
                BottomSheetAgencyBinding binding_agencySummaryBottomSheet = BottomSheetAgencyBinding.bind(agencySummaryBottomSheet);
                // The cast runs only after the bottom sheet has been found, so a wrong root type
                // is reported only if that first lookup succeeds.
                ConstraintLayout container = (ConstraintLayout) rootView;
                id = R.id.autocompleteRecyclerView;
                RecyclerView autocompleteRecyclerView = ViewBindings.findChildViewById(rootView, R.id.autocompleteRecyclerView);
                if (autocompleteRecyclerView != null) {
                    id = R.id.backgroundExpandBottomSheet;
                    View backgroundExpandView = ViewBindings.findChildViewById(rootView, R.id.backgroundExpandBottomSheet);
                    if (backgroundExpandView != null) {
                        id = R.id.filterButtonImageView;
                        ImageView filterButtonIcon = ViewBindings.findChildViewById(rootView, R.id.filterButtonImageView);
                        if (filterButtonIcon != null) {
                            id = R.id.filterButtonLayout;
                            LinearLayout filterButtonLayout = ViewBindings.findChildViewById(rootView, R.id.filterButtonLayout);
                            if (filterButtonLayout != null) {
                                id = R.id.filterButtonTextView;
                                TextView filterButtonText = ViewBindings.findChildViewById(rootView, R.id.filterButtonTextView);
                                if (filterButtonText != null) {
                                    id = R.id.includeFilterAtm;
                                    View includeFilterAtm = ViewBindings.findChildViewById(rootView, R.id.includeFilterAtm);
                                    if (includeFilterAtm != null) {
                                        FilterAtmValidateBinding binding_includeFilterAtm = FilterAtmValidateBinding.bind(includeFilterAtm);
                                        id = R.id.includeToolbar;
                                        View includeToolbar = ViewBindings.findChildViewById(rootView, R.id.includeToolbar);
                                        if (includeToolbar != null) {
                                            ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);
                                            id = R.id.mapDataContainer;
                                            CoordinatorLayout mapDataContainer = ViewBindings.findChildViewById(rootView, R.id.mapDataContainer);
                                            if (mapDataContainer != null) {
                                                id = R.id.myLocationFab;
                                                FloatingActionButton myLocationFab = ViewBindings.findChildViewById(rootView, R.id.myLocationFab);
                                                if (myLocationFab != null) {
                                                    id = R.id.searchCardView;
                                                    CardView searchCardView = ViewBindings.findChildViewById(rootView, R.id.searchCardView);
                                                    if (searchCardView != null) {
                                                        id = R.id.searchCloseImageView;
                                                        ImageView searchCloseImageView = ViewBindings.findChildViewById(rootView, R.id.searchCloseImageView);
                                                        if (searchCloseImageView != null) {
                                                            id = R.id.searchEditText;
                                                            AutoCompleteTextView searchEditText = ViewBindings.findChildViewById(rootView, R.id.searchEditText);
                                                            if (searchEditText != null) {
                                                                id = R.id.searchIconImageView;
                                                                ImageView searchIconImageView = ViewBindings.findChildViewById(rootView, R.id.searchIconImageView);
                                                                if (searchIconImageView != null) {
                                                                    // Reached only after all fourteen lookups have
                                                                    // returned non-null; the root is passed twice, as
                                                                    // root and as container.
                                                                    return new AtmFinderBinding((ConstraintLayout) rootView, binding_agencySummaryBottomSheet, container, autocompleteRecyclerView, backgroundExpandView, filterButtonIcon, filterButtonLayout, filterButtonText, binding_includeFilterAtm, binding_includeToolbar, mapDataContainer, myLocationFab, searchCardView, searchCloseImageView, searchEditText, searchIconImageView);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the numeric id into its readable resource name for the message, so
        // the error shows which layout entry was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
