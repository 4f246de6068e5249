/*
 * Binds a scrolling specifications screen. Under a NestedScrollView root it finds a header card
 * and a container view, then hands the container to SpecificationsContainerBinding.bind so that
 * the container's own children are resolved as well. A missing headerContainer or
 * specificationsValues raises a NullPointerException naming it.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class SpecificationsBinding implements ViewBinding {
    public final CardView headerContainer;
    public final NestedScrollView rootView;

    public final SpecificationsContainerBinding specificationsValues;

    public SpecificationsBinding(NestedScrollView rootView, CardView headerContainer, SpecificationsContainerBinding specificationsValues) {
        this.rootView = rootView;
        this.headerContainer = headerContainer;
        this.specificationsValues = specificationsValues;
    }

    @Override
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    public static SpecificationsBinding bind(View rootView) {
        int id = R.id.headerContainer;
        CardView headerContainer = (CardView)ViewBindings.findChildViewById(rootView, R.id.headerContainer);
        if (headerContainer != null) {
            id = R.id.specificationsValues;
            // Fetched as a plain View because its children are bound by the nested binding class
            // rather than here.
            View specificationsValues = ViewBindings.findChildViewById(rootView, R.id.specificationsValues);
            if (specificationsValues != null) {
                // Any exception from the nested bind propagates out of this method before the
                // outer binding is constructed.
                SpecificationsContainerBinding specificationsValues1 = SpecificationsContainerBinding.bind(specificationsValues);
                return new SpecificationsBinding((NestedScrollView)rootView, 
                        headerContainer, specificationsValues1);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
