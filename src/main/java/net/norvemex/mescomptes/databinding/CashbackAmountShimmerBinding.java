/*
 * Gives typed access to the two placeholder views inside a shimmer layout. bind looks up the
 * pending-amount view and then the earned-amount view by id, and builds the binding only when both
 * exist. Otherwise it throws, naming the first id that was not found.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import net.norvemex.mescomptes.R;

public final class CashbackAmountShimmerBinding implements ViewBinding {
    /**
     * Typed as a plain View even though the id it is found by ends in TextView, so text methods
     * need a cast by the caller.
     */
    public final View cashbackPendingAmountShimmer;
    public final View cashbackSummaryEarnedAmountShimmer;

    public CashbackAmountShimmerBinding(
            ShimmerFrameLayout rootView,
            View cashbackPendingAmountShimmer,
            View cashbackSummaryEarnedAmountShimmer) {
        this.root = rootView;
        this.cashbackPendingAmountShimmer = cashbackPendingAmountShimmer;
        this.cashbackSummaryEarnedAmountShimmer = cashbackSummaryEarnedAmountShimmer;
    }

    public final ShimmerFrameLayout root;

    @Override
    public ShimmerFrameLayout getRoot() {
        return root;
    }

    public static CashbackAmountShimmerBinding bind(View rootView) {
        int id;
        // A null from either lookup leaves the block with id still on that lookup, so a missing
        // pending view is reported even when the earned view is missing as well.
        missingId: {
            id = R.id.cashbackPendingAmountShimmerTextView;
            View cashbackPendingAmountShimmer = ViewBindings.findChildViewById(rootView, id);
            if (cashbackPendingAmountShimmer != null) {
                id = R.id.cashbackSummaryEarnedAmountShimmerTextView;
                View cashbackSummaryEarnedAmountShimmer = ViewBindings.findChildViewById(rootView, id);
                if (cashbackSummaryEarnedAmountShimmer != null) {
                    return new CashbackAmountShimmerBinding((ShimmerFrameLayout) rootView,
                            cashbackPendingAmountShimmer,
                            cashbackSummaryEarnedAmountShimmer);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
