/*
 * Binds a ConstraintLayout row showing a sent-amount title, its amount text and a divider. bind
 * looks up the three children by id in order and builds the holder. If one is missing, it throws a
 * NullPointerException naming the first id it could not find.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * Use the static factory methods to create instances.
 */
public final class InternationalTransferConfirmationBinding3 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Typed as plain View, so a view of any class under its id is accepted without a cast failure.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView sentAmountText;

    @NonNull
    public final TextView sentAmountTitle;

    /**
     * The constructor takes the two text views before the divider, while the fields list the
     * divider first. Both text arguments are TextViews, so swapping them would still compile.
     */
    public InternationalTransferConfirmationBinding3(@NonNull ConstraintLayout rootView,
            @NonNull TextView sentAmountText, @NonNull TextView sentAmountTitle,
            @NonNull View divider) {
        this.root = rootView;
        this.divider = divider;
        this.sentAmountText = sentAmountText;
        this.sentAmountTitle = sentAmountTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static InternationalTransferConfirmationBinding3 bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.internationalTransferConfirmationSentAmountTextView;
            TextView sentAmountText = ViewBindings.findChildViewById(rootView, id);
            if (sentAmountText == null) {
                break missingId;
            }

            id = R.id.internationalTransferConfirmationSentAmountTitleTextView;
            TextView sentAmountTitle = ViewBindings.findChildViewById(rootView, id);
            if (sentAmountTitle == null) {
                break missingId;
            }

            // The divider id has a different prefix from the other two ids. A layout must still
            // define it under exactly this name, or bind throws here.
            id = R.id.transferConfirmationSentAmountDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            return new InternationalTransferConfirmationBinding3((ConstraintLayout) rootView,
                    sentAmountText, sentAmountTitle, divider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
