/*
 * Binds the one-off transfer controller's fee and date views, plus the last-date and periodicity
 * layouts. It also makes a tap on the date field open the controller's date picker. Unbind
 * reverses this and removes the click listener through the stored date view.
 */
package net.norvemex.mescomptes.transfer.better.step1;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import net.norvemex.mescomptes.R;

public class BetterTransferStep1UnitTransferViewController_ViewBinding implements Unbinder {
    public BetterTransferStep1UnitTransferViewController target;
    /**
     * Kept separately from target.dateEditText so unbind can still remove the listener after
     * target is cleared.
     */
    public View dateView;

    /**
     * Each lookup is required; a missing id fails with the quoted description, so the layout must
     * include all seven ids.
     */
    public BetterTransferStep1UnitTransferViewController_ViewBinding(final BetterTransferStep1UnitTransferViewController target, View source) {
        this.target = target;

        target.feeTextInputLayout = Utils.findRequiredViewAsType(source, R.id.transferStep1BankingFeeTextInputLayout, "field 'feeTextInputLayout'", TextInputLayout.class);
        target.feeEditText = Utils.findRequiredViewAsType(source, R.id.transferStep1BankingFeeEditText, "field 'feeEditText'", EditText.class);
        target.feeTextView = Utils.findRequiredViewAsType(source, R.id.transferStep1BankingFeeTextView, "field 'feeTextView'", TextView.class);
        target.dateTextInputLayout = Utils.findRequiredViewAsType(source, R.id.transferStep1DateTextInputLayout, "field 'dateTextInputLayout'", TextInputLayout.class);
        View dateView = Utils.findRequiredView(source, R.id.transferStep1DateEditText, "field 'dateEditText' and method 'onClickDate'");
        target.dateEditText = Utils.castView(dateView, R.id.transferStep1DateEditText, "field 'dateEditText'", EditText.class);
        this.dateView = dateView;
        // The picker is read from target at tap time, so the dialog built by the latest
        // displayDate call is the one shown; before any editable date state arrives, taps do
        // nothing.
        dateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                if (target.datePickerDialog != null) {
                    target.datePickerDialog.show();
                }
            }
        });
        target.transferStep1LastDateLayout = Utils.findRequiredViewAsType(source, R.id.transferStep1LastDateLayout, "field 'transferStep1LastDateLayout'", ViewGroup.class);
        target.transferStep1PeriodicityLayout = Utils.findRequiredViewAsType(source, R.id.transferStep1PeriodicityLayout, "field 'transferStep1PeriodicityLayout'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        BetterTransferStep1UnitTransferViewController target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first makes a repeated unbind throw instead of touching the views
            // again.
            this.target = null;
            target.feeTextInputLayout = null;
            target.feeEditText = null;
            target.feeTextView = null;
            target.dateTextInputLayout = null;
            target.dateEditText = null;
            target.transferStep1LastDateLayout = null;
            target.transferStep1PeriodicityLayout = null;
            // Done last, using the binding's own reference, because target.dateEditText is already
            // null.
            this.dateView.setOnClickListener(null);
            this.dateView = null;
        }
    }
}
