/*
 * Binds the recommendations layout: a LinearLayout root holding an included instant-transfer
 * toolbar and a ViewPager. Inflation always flows into bind, which requires both ids under the
 * root and throws naming the first one that is missing.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import net.norvemex.mescomptes.R;

@SuppressWarnings("all")
public final class RecommendationsBinding implements ViewBinding {
    /**
     * The root view.
     */
    public final LinearLayout root;

    /**
     * Nested binding; the toolbar's own views are reached through it, not through this class.
     */
    public final IncludeToolbarInstantTransferBinding instantTransferToolbar;

    public final ViewPager viewPager;

    public RecommendationsBinding(final LinearLayout root, final IncludeToolbarInstantTransferBinding instantTransferToolbar,
                                   final ViewPager viewPager) {
        this.root = root;
        this.instantTransferToolbar = instantTransferToolbar;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static RecommendationsBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static RecommendationsBinding inflate(final LayoutInflater layoutInflater, final ViewGroup parent,
                                                 final boolean attachToParent) {
        // Inflated without attaching so the layout root is returned for bind; attaching is done
        // below only on request, and only with a non-null parent.
        final View root = layoutInflater.inflate(R.layout.activity_recommendations, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only two lookups: the toolbar include first, then the pager. If the toolbar is missing, the
     * pager is never searched and the exception names toolbarInstantTransfer.
     */
    public static RecommendationsBinding bind(final View rootView) {
        int id;
        missingId: {
            id = R.id.toolbarInstantTransfer;
            final View toolbarInstantTransfer = ViewBindings.findChildViewById(rootView, id);
            if (toolbarInstantTransfer != null) {
                final IncludeToolbarInstantTransferBinding instantTransferToolbar = IncludeToolbarInstantTransferBinding.bind(toolbarInstantTransfer);

                // findChildViewById tries rootView's children in order and returns the first match
                // from their subtrees, so only one view with this id is ever picked.
                id = R.id.viewPager;
                final ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
                if (viewPager != null) {
                    return new RecommendationsBinding((LinearLayout) rootView, instantTransferToolbar, viewPager);
                }
            }
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
