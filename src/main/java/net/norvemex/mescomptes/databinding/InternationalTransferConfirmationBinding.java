/*
 * Binds a date row under a ConstraintLayout root: a date value TextView, a date title TextView and
 * a divider. bind fetches the three in that order, value before title, then the divider. It either
 * returns the holder or throws naming the first id it could not find.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class InternationalTransferConfirmationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView dateTextView;

    @NonNull
    public final TextView dateTitleTextView;

    /**
     * Typed as plain View, so any view class is accepted for the divider. Its id lacks the
     * international prefix that the two text views' ids carry.
     */
    @NonNull
    public final View divider;

    public InternationalTransferConfirmationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dateTextView,
                                                    @NonNull TextView dateTitleTextView, @NonNull View divider) {
        this.rootView = rootView;
        this.dateTextView = dateTextView;
        this.dateTitleTextView = dateTitleTextView;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InternationalTransferConfirmationBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.internationalTransferConfirmationDateTextView;
            TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
            if (dateTextView == null) {
                break missingId;
            }

            id = R.id.internationalTransferConfirmationDateTitleTextView;
            TextView dateTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (dateTitleTextView == null) {
                break missingId;
            }

            id = R.id.transferConfirmationDateDivider;
            // Because the target type is View, no class cast can fail here; only absence stops
            // bind.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            return new InternationalTransferConfirmationBinding((ConstraintLayout) rootView, dateTextView,
                    dateTitleTextView, divider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
