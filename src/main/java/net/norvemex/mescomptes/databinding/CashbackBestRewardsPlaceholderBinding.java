/*
 * Binds a placeholder layout whose root is a ShimmerFrameLayout and has no child views to look up.
 * inflate builds the view from the layout resource and hands it to bind, which only checks for
 * null and casts.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import net.norvemex.mescomptes.R;

public final class CashbackBestRewardsPlaceholderBinding implements ViewBinding {
    @NonNull
    public final ShimmerFrameLayout rootView;

    public CashbackBestRewardsPlaceholderBinding(@NonNull ShimmerFrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CashbackBestRewardsPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so it can supply layout params, but with false the inflater does
        // not attach. Attaching is done by hand afterwards, so a true flag with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.item_cashback_best_rewards_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CashbackBestRewardsPlaceholderBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new CashbackBestRewardsPlaceholderBinding((ShimmerFrameLayout) rootView);
    }
}
