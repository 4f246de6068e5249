/*
 * Binds a transfer history row: a LinearLayout root with separator, status indicator, amount,
 * date, reason and status views. inflate creates the row from its layout, optionally attaches it,
 * and passes it to bind. bind resolves the six children in a fixed order and either builds the
 * holder or throws a NullPointerException with the first missing id's resource name. The root is
 * exposed twice, as rootView and as root.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CellBetterTransferHistoryBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    /**
     * This is the same object as rootView. bind takes it by casting the root rather than by
     * searching, because child lookups never match the root view itself.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * Filled from the view whose id is multipleChecksSeparatorView, so the field name and the
     * layout id differ.
     */
    @NonNull
    public final View separatorView;

    @NonNull
    public final View statusIndicatorView;

    /**
     * Filled from the id transferAmountTextView.
     */
    @NonNull
    public final TextView transferAmount;

    @NonNull
    public final TextView transferHistoryDate;

    @NonNull
    public final TextView transferReasonTextView;

    @NonNull
    public final TextView transferStatusTextView;

    public CellBetterTransferHistoryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
            @NonNull View separatorView, @NonNull View statusIndicatorView, @NonNull TextView transferAmount,
            @NonNull TextView transferHistoryDate, @NonNull TextView transferReasonTextView,
            @NonNull TextView transferStatusTextView) {
        this.rootView = rootView;
        this.root = root;
        this.separatorView = separatorView;
        this.statusIndicatorView = statusIndicatorView;
        this.transferAmount = transferAmount;
        this.transferHistoryDate = transferHistoryDate;
        this.transferReasonTextView = transferReasonTextView;
        this.transferStatusTextView = transferStatusTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellBetterTransferHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attach set to false, so a supplied parent only shapes the
        // layout params. When attachment is asked for, it is the explicit addView below, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.cell_better_transfer_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellBetterTransferHistoryBinding bind(@NonNull View rootView) {
        // Resolves each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a LinearLayout fails with
            // ClassCastException even when every child is present.
            LinearLayout root = (LinearLayout) rootView;
            View separatorView = ViewBindings.findChildViewById(rootView, R.id.multipleChecksSeparatorView);
            if (separatorView == null) {
                id = R.id.multipleChecksSeparatorView;
                break missingId;
            }
            View statusIndicatorView = ViewBindings.findChildViewById(rootView, R.id.statusIndicatorView);
            if (statusIndicatorView == null) {
                id = R.id.statusIndicatorView;
                break missingId;
            }
            TextView transferAmount = ViewBindings.findChildViewById(rootView, R.id.transferAmountTextView);
            if (transferAmount == null) {
                id = R.id.transferAmountTextView;
                break missingId;
            }
            TextView transferHistoryDate = ViewBindings.findChildViewById(rootView, R.id.transferHistoryDate);
            if (transferHistoryDate == null) {
                id = R.id.transferHistoryDate;
                break missingId;
            }
            TextView transferReasonTextView = ViewBindings.findChildViewById(rootView, R.id.transferReasonTextView);
            if (transferReasonTextView == null) {
                id = R.id.transferReasonTextView;
                break missingId;
            }
            TextView transferStatusTextView = ViewBindings.findChildViewById(rootView, R.id.transferStatusTextView);
            if (transferStatusTextView == null) {
                id = R.id.transferStatusTextView;
                break missingId;
            }

            // rootView is cast a second time here, so both constructor arguments point at the same
            // LinearLayout.
            return new CellBetterTransferHistoryBinding((LinearLayout) rootView, root, separatorView,
                    statusIndicatorView, transferAmount, transferHistoryDate, transferReasonTextView,
                    transferStatusTextView);
        }
        // For example, a row lacking only the date view reports a name ending in
        // :id/transferHistoryDate, and the reason and status views after it are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
