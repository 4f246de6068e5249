/*
 * Wraps a LinearLayout-rooted confirmation view and holds direct references to its address text
 * and its confirmation button, so callers avoid repeated lookups. The class offers only bind, so
 * the caller must supply a view tree that already exists. bind locates both children and throws a
 * NullPointerException naming the first absent id; otherwise it builds the holder, whose getRoot
 * returns the root that was passed in.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class BeneficiaryCodeMailPostRequestConfirmationBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView addressTextView;

    @NonNull
    public final Button confirmationButton;

    public BeneficiaryCodeMailPostRequestConfirmationBinding(@NonNull LinearLayout rootView,
            @NonNull TextView addressTextView, @NonNull Button confirmationButton) {
        this.rootView = rootView;
        this.addressTextView = addressTextView;
        this.confirmationButton = confirmationButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups search only the descendants of rootView, so the root itself is never matched. A
     * child found under the right id but of a different widget class throws ClassCastException at
     * the assignment.
     */
    @NonNull
    public static BeneficiaryCodeMailPostRequestConfirmationBinding bind(@NonNull View rootView) {
        // Resolves each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            TextView addressTextView = ViewBindings.findChildViewById(rootView,
                    R.id.beneficiaryCodeMailPostRequestConfirmationAddressTextView);
            if (addressTextView == null) {
                id = R.id.beneficiaryCodeMailPostRequestConfirmationAddressTextView;
                break missingId;
            }
            Button confirmationButton = ViewBindings.findChildViewById(rootView,
                    R.id.beneficiaryCodeMailPostRequestConfirmationButton);
            if (confirmationButton == null) {
                id = R.id.beneficiaryCodeMailPostRequestConfirmationButton;
                break missingId;
            }

            return new BeneficiaryCodeMailPostRequestConfirmationBinding((LinearLayout) rootView, addressTextView,
                    confirmationButton);
        }
        // getResourceName yields the package:type/entry form, so a missing button gives a message
        // ending in :id/beneficiaryCodeMailPostRequestConfirmationButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
