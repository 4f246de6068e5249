/*
 * Binds the received-amount row of a transfer confirmation: an amount text, its title text and a
 * divider view. bind finds these three children of a ConstraintLayout root by id, in that order,
 * and builds the binding only if all are present. Otherwise it throws with the name of the first
 * id that returned null.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class InternationalTransferConfirmationBinding2 implements ViewBinding {
    public final TextView internationalTransferReceivedAmount;
    public final TextView internationalTransferReceivedAmountTitle;
    /**
     * Held as a plain View with no narrower type. Unlike the two text ids, its id starts with
     * transferConfirmation and has no international prefix.
     */
    public final View transferReceivedAmountDivider;

    public InternationalTransferConfirmationBinding2(
            ConstraintLayout rootView,
            TextView internationalTransferReceivedAmount,
            TextView internationalTransferReceivedAmountTitle,
            View transferReceivedAmountDivider) {
        this.root = rootView;
        this.internationalTransferReceivedAmount = internationalTransferReceivedAmount;
        this.internationalTransferReceivedAmountTitle = internationalTransferReceivedAmountTitle;
        this.transferReceivedAmountDivider = transferReceivedAmountDivider;
    }

    public final ConstraintLayout root;

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static InternationalTransferConfirmationBinding2 bind(View rootView) {
        int id;
        // If the amount text is missing, id stays on
        // internationalTransferConfirmationReceivedAmountTextView and that name is reported,
        // whatever the state of the title and the divider.
        missingId: {
            id = R.id.internationalTransferConfirmationReceivedAmountTextView;
            TextView internationalTransferReceivedAmount = ViewBindings.findChildViewById(rootView, id);
            if (internationalTransferReceivedAmount != null) {
                id = R.id.internationalTransferConfirmationReceivedAmountTitleTextView;
                TextView internationalTransferReceivedAmountTitle = ViewBindings.findChildViewById(rootView, id);
                if (internationalTransferReceivedAmountTitle != null) {
                    id = R.id.transferConfirmationReceivedAmountDivider;
                    View transferReceivedAmountDivider = ViewBindings.findChildViewById(rootView, id);
                    if (transferReceivedAmountDivider != null) {
                        // The root is cast only after all three lookups succeed, so a root that is
                        // not a ConstraintLayout but has all three children fails here with
                        // ClassCastException.
                        return new InternationalTransferConfirmationBinding2((ConstraintLayout) rootView,
                                internationalTransferReceivedAmount,
                                internationalTransferReceivedAmountTitle,
                                transferReceivedAmountDivider);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
