/*
 * Binds the agency-services fragment layout, whose root is a NestedScrollView. `bind` requires one
 * included view, wraps it in an `AgencyServicesBinding`, and casts the root for both `rootView`
 * and `scrollView`. `inflate` builds `R.layout.fragment_agency_summary_services`, optionally
 * attaches it, and binds it.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class FragmentAgencySummaryServicesBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final AgencyServicesBinding agencyServicesOperation;

    @NonNull
    public final NestedScrollView scrollView;

    public FragmentAgencySummaryServicesBinding(@NonNull NestedScrollView rootView, @NonNull AgencyServicesBinding agencyServicesOperation, @NonNull NestedScrollView scrollView) {
        this.rootView = rootView;
        this.agencyServicesOperation = agencyServicesOperation;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAgencySummaryServicesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The only required lookup. If it fails, the message names
            // `includeAgencyServicesOperation`.
            id = R.id.includeAgencyServicesOperation;
            View includeAgencyServicesOperation = ViewBindings.findChildViewById(rootView, id);
            if (includeAgencyServicesOperation == null) {
                break missingId;
            }
            // The nested `bind` checks the views inside the include. Any exception it raises
            // propagates unchanged.
            AgencyServicesBinding agencyServicesBinding = AgencyServicesBinding.bind(includeAgencyServicesOperation);

            // Same object as the root, so `scrollView == rootView`. Any root that is not a
            // NestedScrollView throws ClassCastException here.
            NestedScrollView scrollView = (NestedScrollView) rootView;

            return new FragmentAgencySummaryServicesBinding((NestedScrollView) rootView, agencyServicesBinding, scrollView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Only the three-argument form exists. A caller wanting no parent passes null with
     * `attachToParent` false, because true with null would fail in `addView`.
     */
    @NonNull
    public static FragmentAgencySummaryServicesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_agency_summary_services, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
