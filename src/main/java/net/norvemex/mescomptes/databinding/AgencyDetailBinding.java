/*
 * Binds a ConstraintLayout-rooted layout to typed fields: two buttons, a ViewFlipper, a
 * FrameLayout container and two included sub-layouts wrapped as NearByAgenciesBinding and
 * TabbedViewPagerBinding. bind finds each required child by ID in a fixed order and then builds
 * the instance. The first missing view stops binding with a NullPointerException carrying that
 * view's resource name.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class AgencyDetailBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final Button callButton;

    /**
     * Binding created by NearByAgenciesBinding.bind on the child found under R.id.cell.
     */
    public final NearByAgenciesBinding cell;

    public final ViewFlipper detailViewFlipper;

    /**
     * Wraps the included view with the same ID; its bind runs on that subtree only, not on the
     * whole root.
     */
    public final TabbedViewPagerBinding includeAgencySummaryTab;

    public final Button itinaryButton;

    /**
     * Container found by ID only; nothing in this class places content in it.
     */
    public final FrameLayout servicesFragmentContainer;

    public AgencyDetailBinding(ConstraintLayout rootView, Button callButton,
                               NearByAgenciesBinding cell, ViewFlipper detailViewFlipper, TabbedViewPagerBinding includeAgencySummaryTab,
                               Button itinaryButton, FrameLayout servicesFragmentContainer) {
        this.rootView = rootView;
        this.callButton = callButton;
        this.cell = cell;
        this.detailViewFlipper = detailViewFlipper;
        this.includeAgencySummaryTab = includeAgencySummaryTab;
        this.itinaryButton = itinaryButton;
        this.servicesFragmentContainer = servicesFragmentContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static AgencyDetailBinding bind(View rootView) {
        // Set before every lookup so the failure path after the labelled block reports the missing
        // view. For example, if the call button and cell are found but the flipper is not, the
        // message names R.id.detailViewFlipper.
        int id;
        missingId:
        {
            id = R.id.callButton;
            Button callButton = ViewBindings.findChildViewById(rootView, id);
            if (callButton == null) {
                break missingId;
            }

            id = R.id.cell;
            View cell = ViewBindings.findChildViewById(rootView, id);
            if (cell == null) {
                break missingId;
            }
            // Runs right after the cell check, so a failure inside the nested layout surfaces
            // before detailViewFlipper and the later IDs are examined.
            NearByAgenciesBinding binding_cell = NearByAgenciesBinding.bind(cell);

            id = R.id.detailViewFlipper;
            ViewFlipper detailViewFlipper = ViewBindings.findChildViewById(rootView, id);
            if (detailViewFlipper == null) {
                break missingId;
            }

            id = R.id.includeAgencySummaryTab;
            View includeAgencySummaryTab = ViewBindings.findChildViewById(rootView, id);
            if (includeAgencySummaryTab == null) {
                break missingId;
            }
            TabbedViewPagerBinding binding_includeAgencySummaryTab = TabbedViewPagerBinding.bind(includeAgencySummaryTab);

            id = R.id.itinaryButton;
            Button itinaryButton = ViewBindings.findChildViewById(rootView, id);
            if (itinaryButton == null) {
                break missingId;
            }

            id = R.id.servicesFragmentContainer;
            FrameLayout servicesFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (servicesFragmentContainer == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout only at this point; any other root type throws
            // ClassCastException even though the lookups succeeded.
            return new AgencyDetailBinding((ConstraintLayout) rootView, callButton, binding_cell,
                    detailViewFlipper, binding_includeAgencySummaryTab, itinaryButton,
                    servicesFragmentContainer);
        }
        // Reached only by a break; turns the stored numeric ID into its resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
