/*
 * Wraps a card layout whose root is a CardView and holds a button text view and a linear layout as
 * typed fields. bind casts the given root, looks up the two children by id in a fixed order, and
 * builds the holder only if both are found. Otherwise it throws, naming the first id that is
 * missing.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * Use the static factory methods to create instances.
 */
public final class AddBeneficiaryBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    @NonNull
    public final CardView card;

    @NonNull
    public final TextView addBeneficiaryButton;

    @NonNull
    public final LinearLayout layoutAddBeneficiary;

    public AddBeneficiaryBinding(@NonNull CardView rootView, @NonNull CardView card,
            @NonNull TextView addBeneficiaryButton, @NonNull LinearLayout layoutAddBeneficiary) {
        this.root = rootView;
        this.card = card;
        this.addBeneficiaryButton = addBeneficiaryButton;
        this.layoutAddBeneficiary = layoutAddBeneficiary;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static AddBeneficiaryBinding bind(@NonNull View rootView) {
        // The cast fails with a ClassCastException before any lookup if rootView is not a
        // CardView. The same object later fills both root and card.
        CardView card = (CardView) rootView;

        // id keeps the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.credit_accounts_add_beneficiary_button;
            TextView addBeneficiaryButton = ViewBindings.findChildViewById(rootView, id);
            if (addBeneficiaryButton == null) {
                break missingId;
            }

            id = R.id.layout_add_beneficiary;
            LinearLayout layoutAddBeneficiary = ViewBindings.findChildViewById(rootView, id);
            if (layoutAddBeneficiary == null) {
                break missingId;
            }

            return new AddBeneficiaryBinding((CardView) rootView, card, addBeneficiaryButton,
                    layoutAddBeneficiary);
        }
        // Reached only through a break, so id is the constant whose lookup returned null. Its
        // resource name, e.g. "<package>:id/layout_add_beneficiary", goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
