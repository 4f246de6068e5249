/*
 * Gathers the eleven child views of a cancellation-details screen into one holder with final
 * fields: labels and values for date and reference, two dividers, two icons, an info text and a
 * finish button. bind walks the ids in a fixed order and stops at the first absent view with a
 * NullPointerException that carries its resource name. Only when all eleven are found does it cast
 * the root to ConstraintLayout and build the holder, which getRoot then returns.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CancellationDetailsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView annulationText;

    @NonNull
    public final ImageView annulationInfoIcon;

    @NonNull
    public final TextView cancellationDateLabel;

    @NonNull
    public final TextView cancellationDateValue;

    @NonNull
    public final TextView cancellationReferenceLabel;

    @NonNull
    public final TextView cancellationReferenceValue;

    /**
     * The dividers are typed as plain View, so a view of any class at these ids satisfies the
     * lookup.
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final Button finishButton;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final ImageView validateIcon;

    /**
     * Parameter order matches the field order and the order of the lookups in bind, so positional
     * arguments line up one to one.
     */
    public CancellationDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView annulationText, @NonNull ImageView annulationInfoIcon, @NonNull TextView cancellationDateLabel, @NonNull TextView cancellationDateValue, @NonNull TextView cancellationReferenceLabel, @NonNull TextView cancellationReferenceValue, @NonNull View divider1, @NonNull View divider2, @NonNull Button finishButton, @NonNull TextView infoText, @NonNull ImageView validateIcon) {
        this.rootView = rootView;
        this.annulationText = annulationText;
        this.annulationInfoIcon = annulationInfoIcon;
        this.cancellationDateLabel = cancellationDateLabel;
        this.cancellationDateValue = cancellationDateValue;
        this.cancellationReferenceLabel = cancellationReferenceLabel;
        this.cancellationReferenceValue = cancellationReferenceValue;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.finishButton = finishButton;
        this.infoText = infoText;
        this.validateIcon = validateIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CancellationDetailsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.annulationTextView;
            TextView annulationText = ViewBindings.findChildViewById(rootView, id);
            if (annulationText == null) {
                break missingId;
            }

            // The id is spelled annullationInfoBulle while the field is annulationInfoIcon, so
            // searching the layout for the field name will not find this id.
            id = R.id.annullationInfoBulle;
            ImageView annulationInfoIcon = ViewBindings.findChildViewById(rootView, id);
            if (annulationInfoIcon == null) {
                break missingId;
            }

            id = R.id.cancellationDateLabelTextView;
            TextView cancellationDateLabel = ViewBindings.findChildViewById(rootView, id);
            if (cancellationDateLabel == null) {
                break missingId;
            }

            id = R.id.cancellationDateValueTextView;
            TextView cancellationDateValue = ViewBindings.findChildViewById(rootView, id);
            if (cancellationDateValue == null) {
                break missingId;
            }

            id = R.id.cancellationReferenceLabelTextView;
            TextView cancellationReferenceLabel = ViewBindings.findChildViewById(rootView, id);
            if (cancellationReferenceLabel == null) {
                break missingId;
            }

            id = R.id.cancellationReferenceValueTextView;
            TextView cancellationReferenceValue = ViewBindings.findChildViewById(rootView, id);
            if (cancellationReferenceValue == null) {
                break missingId;
            }

            // The two dividers are checked separately, in this order, so the message names
            // divider1 when both are absent.
            id = R.id.divider1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.finishButton;
            // The lookup result is assigned to a Button, so a view of an unrelated class at this
            // id fails with ClassCastException, not with the missing-view message.
            Button finishButton = ViewBindings.findChildViewById(rootView, id);
            if (finishButton == null) {
                break missingId;
            }

            id = R.id.infoTextView;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.validateImageView;
            ImageView validateIcon = ViewBindings.findChildViewById(rootView, id);
            if (validateIcon == null) {
                break missingId;
            }

            // The cast to ConstraintLayout happens only after all eleven lookups have succeeded.
            return new CancellationDetailsBinding((ConstraintLayout) rootView, annulationText,
                    annulationInfoIcon, cancellationDateLabel, cancellationDateValue,
                    cancellationReferenceLabel, cancellationReferenceValue, divider1, divider2,
                    finishButton, infoText, validateIcon);
        }
        // A layout mismatch is reported as a NullPointerException, so callers catching other
        // exception types will not intercept it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
