/*
 * Binds a loan recap screen whose root is a ViewFlipper holding a continue button and two included
 * sub-layouts, each wrapped in its own nested binding. bind finds each include by id and at once
 * binds it with PersonalLoanRecapAdditionalDocBinding or PersonalLoanRecapBinding. Any exception
 * from those nested binds propagates before this class's remaining lookups run. The ViewFlipper
 * root is exposed twice, as rootView and as contentFlipper.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class PersonalLoanSubscriptionRecapBinding implements ViewBinding {
    @NonNull
    public final ViewFlipper rootView;
    public final Button continueButton;
    public final PersonalLoanRecapAdditionalDocBinding documentsInclude;
    public final PersonalLoanRecapBinding informationInclude;
    /**
     * contentFlipper is the root itself, not a child, so it and rootView point to the same object.
     */
    public final ViewFlipper contentFlipper;

    public PersonalLoanSubscriptionRecapBinding(@NonNull final ViewFlipper rootView, @NonNull final Button continueButton, @NonNull final PersonalLoanRecapAdditionalDocBinding documentsInclude, @NonNull final PersonalLoanRecapBinding informationInclude, @NonNull final ViewFlipper contentFlipper) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.documentsInclude = documentsInclude;
        this.informationInclude = informationInclude;
        this.contentFlipper = contentFlipper;
    }

    @NonNull
    public static PersonalLoanSubscriptionRecapBinding bind(@NonNull View rootView) {
        int i = R.id.personalLoanRecapContinueButton;
        Button continueButton = (Button) ViewBindings.findChildViewById(rootView, R.id.personalLoanRecapContinueButton);
        if (continueButton != null) {
            i = R.id.personalLoanSubscriptionRecapDocumentsInclude;
            // Found as a plain View, because the include is wrapped by binding it with the nested
            // class rather than by casting.
            View documentsInclude = ViewBindings.findChildViewById(rootView, R.id.personalLoanSubscriptionRecapDocumentsInclude);
            if (documentsInclude != null) {
                // The nested bind runs before the information include is searched, so any
                // exception it throws leaves this method without checking the second include.
                final PersonalLoanRecapAdditionalDocBinding binding = PersonalLoanRecapAdditionalDocBinding.bind(documentsInclude);
                i = R.id.personalLoanSubscriptionRecapInformationInclude;
                View informationInclude = ViewBindings.findChildViewById(rootView, R.id.personalLoanSubscriptionRecapInformationInclude);
                if (informationInclude != null) {
                    final PersonalLoanRecapBinding binding2 = PersonalLoanRecapBinding.bind(informationInclude);
                    // This is the same cast as for rootView, so switching the displayed child
                    // through contentFlipper changes what getRoot shows.
                    final ViewFlipper contentFlipper = (ViewFlipper) rootView;
                    return new PersonalLoanSubscriptionRecapBinding((ViewFlipper) rootView, continueButton, binding, binding2, contentFlipper);
                }
            }
        }
        // Reached when the button or either include is missing; i names the first of them not
        // found.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(i));
    }

    @NonNull
    public static PersonalLoanSubscriptionRecapBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View view = inflater.inflate(R.layout.personal_loan_fragment_subscription_recap, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public ViewFlipper getRoot() {
        return rootView;
    }
}
