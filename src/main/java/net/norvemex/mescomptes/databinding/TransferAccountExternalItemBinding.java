/*
 * Inflates or binds an external-account item whose CardView root holds a ConstraintLayout with
 * name, number, status and beneficiary texts. inflate builds the card without attaching,
 * optionally adds it to parent, then calls bind. bind resolves each child by id and throws a
 * NullPointerException naming the first one not found. bind passes the root itself as the card
 * field, so after binding, card and rootView refer to the same object.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class TransferAccountExternalItemBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    /**
     * Set by bind from the same root cast as rootView, so changes made through card apply to the
     * root.
     */
    @NonNull
    public final CardView card;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView correctBeneficiaryText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView numberText;

    @NonNull
    public final TextView statusCapsuleText;

    /**
     * Accepts card and rootView separately, but bind passes the same view for both.
     */
    public TransferAccountExternalItemBinding(@NonNull CardView rootView, @NonNull CardView card,
                                              @NonNull ConstraintLayout contentLayout,
                                              @NonNull TextView correctBeneficiaryText,
                                              @NonNull TextView nameText,
                                              @NonNull TextView numberText,
                                              @NonNull TextView statusCapsuleText) {
        this.rootView = rootView;
        this.card = card;
        this.contentLayout = contentLayout;
        this.correctBeneficiaryText = correctBeneficiaryText;
        this.nameText = nameText;
        this.numberText = numberText;
        this.statusCapsuleText = statusCapsuleText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static TransferAccountExternalItemBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // attachToRoot is false, so parent gives only layout params; the root is added to parent
        // below when attachToParent is true.
        View root = inflater.inflate(R.layout.item_transfer_account_external, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransferAccountExternalItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Cast before any lookup, so a root that is not a CardView fails with
            // ClassCastException before any missing-view check.
            CardView card = (CardView) rootView;
            id = R.id.transferAccountExternalConstraintLayout;
            // The inner layout is found by id and typed as ConstraintLayout. The text views below
            // are still looked up from the root, so they only need to be somewhere under it.
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.transferAccountExternalCorrectBeneficiaryTextView;
            TextView correctBeneficiaryText = ViewBindings.findChildViewById(rootView, id);
            if (correctBeneficiaryText == null) {
                break missingId;
            }

            id = R.id.transferAccountExternalNameTextView;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.transferAccountExternalNumberTextView;
            TextView numberText = ViewBindings.findChildViewById(rootView, id);
            if (numberText == null) {
                break missingId;
            }

            // Last lookup: when only the status capsule is missing, the message names
            // transferAccountExternalStatusCapsuleTextView.
            id = R.id.transferAccountExternalStatusCapsuleTextView;
            TextView statusCapsuleText = ViewBindings.findChildViewById(rootView, id);
            if (statusCapsuleText == null) {
                break missingId;
            }

            return new TransferAccountExternalItemBinding((CardView) rootView, card, contentLayout,
                    correctBeneficiaryText, nameText, numberText, statusCapsuleText);
        }
        // id still holds the value from the failed lookup, because each check assigns it just
        // before searching.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
