/*
 * Binds one step item of a detailed personal loan list: a ConstraintLayout root with a button, a
 * clickable text, a description, a link view, a step number icon and a title. bind searches for
 * the six children in order and either returns a full binding or throws, naming the first id not
 * found. inflate builds R.layout.gedeo_detailed_personal_loan_step_item and calls bind. There is
 * no single-argument inflate.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lorveto.shared.android.ui.view.ClickableTextView;
import fr.lorveto.shared.android.ui.view.GedeoPersonalLoanStepIconView;

import net.norvemex.mescomptes.R;

public final class GedeoDetailedPersonalLoanStepItemBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final Button stepButton;

    public final ClickableTextView stepClickableTextView;

    public final TextView stepDescriptionTextView;

    /**
     * Typed as plain View, so any widget with id gedeoDetailedPersonalLoanStepLink satisfies the
     * lookup.
     */
    public final View stepLinkView;

    public final GedeoPersonalLoanStepIconView stepNumberView;

    public final TextView stepTitleTextView;

    /**
     * The fields are stored exactly as passed. stepDescriptionTextView and stepTitleTextView are
     * both TextViews, so swapping them compiles.
     */
    public GedeoDetailedPersonalLoanStepItemBinding(final ConstraintLayout root,
            final Button stepButton, final ClickableTextView stepClickableTextView,
            final TextView stepDescriptionTextView, final View stepLinkView,
            final GedeoPersonalLoanStepIconView stepNumberView,
            final TextView stepTitleTextView) {
        this.root = root;
        this.stepButton = stepButton;
        this.stepClickableTextView = stepClickableTextView;
        this.stepDescriptionTextView = stepDescriptionTextView;
        this.stepLinkView = stepLinkView;
        this.stepNumberView = stepNumberView;
        this.stepTitleTextView = stepTitleTextView;
    }

    /**
     * Six nested lookups. A null result at any depth skips the remaining ones and reaches the
     * break with id set to that view.
     */
    public static GedeoDetailedPersonalLoanStepItemBinding bind(@NonNull final View rootView) {
        // id holds the view being looked up, for the error message.
        int id;
        missingId:
        {
            // id is set first, so that if the button is missing, the error message names
            // gedeoDetailedPersonalLoanStepButton.
            id = R.id.gedeoDetailedPersonalLoanStepButton;
            final Button stepButton = ViewBindings
                    .findChildViewById(rootView, R.id.gedeoDetailedPersonalLoanStepButton);
            if (stepButton != null) {
                id = R.id.gedeoDetailedPersonalLoanStepClickableTextView;
                final ClickableTextView stepClickableTextView = ViewBindings
                        .findChildViewById(rootView, R.id.gedeoDetailedPersonalLoanStepClickableTextView);
                if (stepClickableTextView != null) {
                    id = R.id.gedeoDetailedPersonalLoanStepDescription;
                    final TextView stepDescriptionTextView = ViewBindings
                            .findChildViewById(rootView, R.id.gedeoDetailedPersonalLoanStepDescription);
                    if (stepDescriptionTextView != null) {
                        id = R.id.gedeoDetailedPersonalLoanStepLink;
                        final View stepLinkView = ViewBindings
                                .findChildViewById(rootView, R.id.gedeoDetailedPersonalLoanStepLink);
                        if (stepLinkView != null) {
                            id = R.id.gedeoDetailedPersonalLoanStepNumber;
                            final GedeoPersonalLoanStepIconView stepNumberView = ViewBindings
                                    .findChildViewById(rootView, R.id.gedeoDetailedPersonalLoanStepNumber);
                            if (stepNumberView != null) {
                                id = R.id.gedeoDetailedPersonalLoanStepTitle;
                                final TextView stepTitleTextView = ViewBindings
                                        .findChildViewById(rootView, R.id.gedeoDetailedPersonalLoanStepTitle);
                                if (stepTitleTextView != null) {
                                    // The root is cast to ConstraintLayout only once all six
                                    // children are found; a different root type throws
                                    // ClassCastException.
                                    return new GedeoDetailedPersonalLoanStepItemBinding(
                                            (ConstraintLayout) rootView,
                                            stepButton, stepClickableTextView,
                                            stepDescriptionTextView, stepLinkView, stepNumberView,
                                            stepTitleTextView);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // The resource name gives the full name of the missing id, for example its package, type
        // and entry, rather than the raw int.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static GedeoDetailedPersonalLoanStepItemBinding inflate(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // The item is always inflated unattached, so bind receives the item root itself; the
        // parent only shapes its layout params.
        final View root = inflater
                .inflate(R.layout.gedeo_detailed_personal_loan_step_item, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the root as ConstraintLayout, so callers need no cast.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
