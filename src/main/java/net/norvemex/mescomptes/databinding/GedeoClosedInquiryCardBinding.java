/*
 * Binds a CardView that shows one closed request: a reference label and number, a reason, and a
 * treatment deadline label and value, all TextViews. inflate creates the card from
 * R.layout.gedeo_closed_inquiry_card and passes it to bind. bind checks the five ids in order and
 * throws for the first one missing.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class GedeoClosedInquiryCardBinding implements ViewBinding {
    /**
     * The deadline label and value are separate TextViews, so each is set independently.
     */
    public final TextView deadlineTreatmentLabel;
    public final TextView deadlineTreatmentValue;
    public final TextView requestReason;
    public final TextView requestReferenceLabel;
    public final TextView requestReferenceNumber;
    public final CardView root;

    public GedeoClosedInquiryCardBinding(CardView rootView, TextView deadlineTreatmentLabel, TextView deadlineTreatmentValue, TextView requestReason, TextView requestReferenceLabel, TextView requestReferenceNumber) {
        this.root = rootView;
        this.deadlineTreatmentLabel = deadlineTreatmentLabel;
        this.deadlineTreatmentValue = deadlineTreatmentValue;
        this.requestReason = requestReason;
        this.requestReferenceLabel = requestReferenceLabel;
        this.requestReferenceNumber = requestReferenceNumber;
    }

    /**
     * Each lookup runs only if the previous one found its view, and i keeps the id just searched.
     * If requestReason is absent, the message names R.id.requestReason and the two later ids are
     * never searched.
     */
    public static GedeoClosedInquiryCardBinding bind(View view) {
        int i = R.id.deadlineTreatmentLabel;
        TextView deadlineTreatmentLabel = (TextView) ViewBindings.findChildViewById(view, i);
        if (deadlineTreatmentLabel != null) {
            i = R.id.deadlineTreatmentValue;
            TextView deadlineTreatmentValue = (TextView) ViewBindings.findChildViewById(view, i);
            if (deadlineTreatmentValue != null) {
                i = R.id.requestReason;
                TextView requestReason = (TextView) ViewBindings.findChildViewById(view, i);
                if (requestReason != null) {
                    i = R.id.requestReferenceLabel;
                    TextView requestReferenceLabel = (TextView) ViewBindings.findChildViewById(view, i);
                    if (requestReferenceLabel != null) {
                        i = R.id.requestReferenceNumber;
                        TextView requestReferenceNumber = (TextView) ViewBindings.findChildViewById(view, i);
                        if (requestReferenceNumber != null) {
                            // The root must be a CardView; the cast throws ClassCastException
                            // otherwise.
                            return new GedeoClosedInquiryCardBinding((CardView) view, deadlineTreatmentLabel, deadlineTreatmentValue, requestReason, requestReferenceLabel, requestReferenceNumber);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflating with attachToRoot false and then calling addView only when attachToParent is true
     * adds the card to viewGroup at most once. viewGroup still supplies the layout params in both
     * cases.
     */
    public static GedeoClosedInquiryCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.gedeo_closed_inquiry_card, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public CardView getRoot() {
        return this.root;
    }
}
