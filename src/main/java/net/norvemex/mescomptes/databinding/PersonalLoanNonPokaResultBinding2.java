/*
 * Holds the two buttons of a result layout under a LinearLayout root. bind finds the modify button
 * and then the support button by id, and throws a NullPointerException naming the first missing
 * one. Otherwise it builds the holder with the root cast to LinearLayout.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class PersonalLoanNonPokaResultBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button modifyButton;

    @NonNull
    public final Button supportButton;

    /**
     * Stores the given views without checks; going through bind is what ensures that none is null.
     */
    public PersonalLoanNonPokaResultBinding2(@NonNull LinearLayout rootView, @NonNull Button modifyButton, @NonNull Button supportButton) {
        this.rootView = rootView;
        this.modifyButton = modifyButton;
        this.supportButton = supportButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PersonalLoanNonPokaResultBinding2 bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Checked first, so if both buttons are absent the message names
            // personalLoanNonPokaResultModifyButton.
            id = R.id.personalLoanNonPokaResultModifyButton;
            Button modifyButton = ViewBindings.findChildViewById(rootView, id);
            if (modifyButton == null) {
                break missingId;
            }

            id = R.id.personalLoanNonPokaResultSupportButton;
            Button supportButton = ViewBindings.findChildViewById(rootView, id);
            if (supportButton == null) {
                break missingId;
            }

            // A root of any type other than LinearLayout fails here with ClassCastException.
            return new PersonalLoanNonPokaResultBinding2((LinearLayout) rootView, modifyButton,
                    supportButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
