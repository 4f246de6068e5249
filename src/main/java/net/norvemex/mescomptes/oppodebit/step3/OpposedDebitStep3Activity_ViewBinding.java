/*
 * Connects OpposedDebitStep3Activity to its layout through ButterKnife. The constructor looks up
 * each required view by id, writes it into the activity's public fields and wires the confirm
 * button to confirmOnClick. unbind reverses this, clearing the fields and the listener so the
 * binding no longer reaches the activity's views.
 */
package net.norvemex.mescomptes.oppodebit.step3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class OpposedDebitStep3Activity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind sets it to null first, so a second call
     * finds null here and throws instead of clearing the fields again.
     */
    public OpposedDebitStep3Activity target;

    /**
     * Kept only so unbind can remove the click listener it set.
     */
    public View confirmButton;

    public OpposedDebitStep3Activity_ViewBinding(OpposedDebitStep3Activity target, View source) {
        this.target = target;

        // Each lookup fails if the id is absent or the view is not of the stated type; the string
        // names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.opposedViewFlipper = Utils.findRequiredViewAsType(source, R.id.opposedDebitViewFlipper, "field 'opposedViewFlipper'", ViewFlipper.class);
        target.opposedDebitErrorView = Utils.findRequiredViewAsType(source, R.id.opposedDebitErrorView, "field 'opposedDebitErrorView'", ViewGroup.class);
        target.dateTextView = Utils.findRequiredViewAsType(source, R.id.opposedDebitOperationDateTextView, "field 'dateTextView'", TextView.class);
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.opposedDebitOperationNameTextView, "field 'nameTextView'", TextView.class);
        target.numberTextView = Utils.findRequiredViewAsType(source, R.id.opposedDebitOperationNumberTextView, "field 'numberTextView'", TextView.class);
        target.amountTextView = Utils.findRequiredViewAsType(source, R.id.opposedDebitOperationAmountTextView, "field 'amountTextView'", TextView.class);
        target.accountNameTextView = Utils.findRequiredViewAsType(source, R.id.opposedDebitAccountNameTextView, "field 'accountNameTextView'", TextView.class);
        target.contractReferenceTextView = Utils.findRequiredViewAsType(source, R.id.opposedDebitContractReferenceTextView, "field 'contractReferenceTextView'", TextView.class);
        confirmButton = Utils.findRequiredView(source, R.id.opposedDebitConfirmButton, "method 'confirmOnClick'");
        // ButterKnife's debouncing listener filters repeated clicks in quick succession before
        // forwarding one to confirmOnClick.
        confirmButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.confirmOnClick();
            }
        });
    }

    @Override
    public void unbind() {
        OpposedDebitStep3Activity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.opposedViewFlipper = null;
        target.opposedDebitErrorView = null;
        target.dateTextView = null;
        target.nameTextView = null;
        target.numberTextView = null;
        target.amountTextView = null;
        target.accountNameTextView = null;
        target.contractReferenceTextView = null;
        // The listener captures target, so removing it drops that reference from the button.
        confirmButton.setOnClickListener(null);
        confirmButton = null;
    }
}
