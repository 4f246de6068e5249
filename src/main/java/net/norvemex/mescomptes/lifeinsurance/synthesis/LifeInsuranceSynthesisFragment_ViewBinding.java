/*
 * Connects LifeInsuranceSynthesisFragment to its layout. The constructor stores each view found
 * under source into the fragment's public fields and attaches two click listeners, and unbind
 * reverses all of it once. lastValuationTextView is required, typed and clickable.
 * arbitrationButton is looked up without being required, so a layout lacking it leaves the field
 * null and sets no listener.
 */
package net.norvemex.mescomptes.lifeinsurance.synthesis;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import net.norvemex.mescomptes.R;

public class LifeInsuranceSynthesisFragment_ViewBinding implements Unbinder {
    public LifeInsuranceSynthesisFragment target;

    public View valuationView;
    public View arbitrationView;

    public LifeInsuranceSynthesisFragment_ViewBinding(final LifeInsuranceSynthesisFragment target, View source) {
        this.target = target;

        target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
        target.errorContainerLayout = Utils.findRequiredViewAsType(source, R.id.errorContainerLayout, "field 'errorContainerLayout'", ViewGroup.class);
        target.amountTextView = Utils.findRequiredViewAsType(source, R.id.amountTextView, "field 'amountTextView'", TextView.class);
        target.valuationDateTextView = Utils.findRequiredViewAsType(source, R.id.valuationDateTextView, "field 'valuationDateTextView'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lifeInsuranceSupportList, "field 'recyclerView'", RecyclerView.class);
        // One lookup serves both the field and the click handler, and the view is kept in
        // valuationView so that unbind can detach its listener.
        View view = Utils.findRequiredView(source, R.id.lastValuationTextView, "field 'valuationTextView' and method 'onViewValuation'");
        target.valuationTextView = Utils.castView(view, R.id.lastValuationTextView, "field 'valuationTextView'", TextView.class);
        valuationView = view;
        // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, which
        // forwards to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewValuation();
            }
        });
        // A plain findViewById returns null when the layout has no such id, so this view stays
        // optional.
        target.arbitrationButton = source.findViewById(R.id.arbitrationButton);
        if (target.arbitrationButton != null) {
            arbitrationView = target.arbitrationButton;
            arbitrationView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onViewArbitration();
                }
            });
        }

    }

    @Override
    public void unbind() {
        LifeInsuranceSynthesisFragment target = this.target;
        // A second unbind throws, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewFlipper = null;
        target.errorContainerLayout = null;
        target.amountTextView = null;
        target.valuationDateTextView = null;
        target.recyclerView = null;
        target.valuationTextView = null;
        target.arbitrationButton = null;

        // valuationView is always set by the constructor, so it needs no null check, unlike
        // arbitrationView.
        valuationView.setOnClickListener(null);
        valuationView = null;
        if (arbitrationView != null) {
            arbitrationView.setOnClickListener(null);
            arbitrationView = null;
        }
    }
}
