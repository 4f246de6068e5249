/*
 * Binds a ConstraintLayout root holding an information text view and a recycler view of mandatory
 * fields. bind finds the text view and the recycler view by id, reuses the root as container and
 * throws with the resource name of the first id not found.
 */
package net.norvemex.mescomptes.databinding;

public final class InternationalBeneficiaryMandatoryFieldsBinding implements androidx.viewbinding.ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final androidx.constraintlayout.widget.ConstraintLayout container;

    public final androidx.recyclerview.widget.RecyclerView mandatoryFieldsRecyclerView;

    public final android.widget.TextView internationalBeneficiaryMandatoryInfoTextView;

    /**
     * The constructor takes the text view before container and the recycler view, an order that
     * differs from the field declarations; bind passes its arguments in this parameter order.
     */
    public InternationalBeneficiaryMandatoryFieldsBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @androidx.annotation.NonNull android.widget.TextView internationalBeneficiaryMandatoryInfoTextView,
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout container,
            @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView mandatoryFieldsRecyclerView) {
        this.rootView = rootView;
        this.container = container;
        this.mandatoryFieldsRecyclerView = mandatoryFieldsRecyclerView;
        this.internationalBeneficiaryMandatoryInfoTextView = internationalBeneficiaryMandatoryInfoTextView;
    }

    @java.lang.Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static InternationalBeneficiaryMandatoryFieldsBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        missingId: {
            id = net.norvemex.mescomptes.R.id.internationalBeneficiaryMandatoryInfoTextView;
            android.widget.TextView internationalBeneficiaryMandatoryInfoTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (internationalBeneficiaryMandatoryInfoTextView == null) {
                break missingId;
            }

            // Cast rather than looked up, since findChildViewById searches only below the root; a
            // root of another type throws ClassCastException here.
            androidx.constraintlayout.widget.ConstraintLayout container = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

            id = net.norvemex.mescomptes.R.id.mandatoryFieldsRecyclerView;
            androidx.recyclerview.widget.RecyclerView mandatoryFieldsRecyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (mandatoryFieldsRecyclerView == null) {
                break missingId;
            }

            return new InternationalBeneficiaryMandatoryFieldsBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
                    internationalBeneficiaryMandatoryInfoTextView, container, mandatoryFieldsRecyclerView);
        }
        // If the recycler view is missing, id holds R.id.mandatoryFieldsRecyclerView, so the
        // message ends with a name of the form package:id/mandatoryFieldsRecyclerView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new java.lang.NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
