/*
 * Inflates or binds a placeholder layout whose root is a shimmer layout and which exposes no child
 * views.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import net.norvemex.mescomptes.R;

public final class CashbackOfferPlaceholderBinding implements ViewBinding {
    public CashbackOfferPlaceholderBinding(ShimmerFrameLayout rootView) {
        this.root = rootView;
    }

    public final ShimmerFrameLayout root;

    @Override
    public ShimmerFrameLayout getRoot() {
        return root;
    }

    public static CashbackOfferPlaceholderBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false returns the new view itself rather than the parent,
        // while a non-null parent still supplies layout parameters. The view is then added by hand
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_cashback_recommended_offer_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Rejects a null view before the cast, so a null input fails with a message naming rootView.
     */
    public static CashbackOfferPlaceholderBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new CashbackOfferPlaceholderBinding((ShimmerFrameLayout) rootView);
    }
}
