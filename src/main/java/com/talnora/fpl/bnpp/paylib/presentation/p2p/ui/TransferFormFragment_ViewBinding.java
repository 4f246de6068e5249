/*
 * Connects each view field of TransferFormFragment to its view in the inflated layout, and clears
 * them again later. The constructor looks up every view by id in source, and unbind sets the same
 * fields back to null. After unbind the fragment's view references are null until a new binding is
 * made. Each lookup fails at once if the id is missing or, for typed lookups, if the view has the
 * wrong class; the quoted field name appears in the message.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.presentation.custom.ClearableEditText;

public class TransferFormFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment only between construction and unbind; null afterwards marks the binding
     * as cleared.
     */
    public TransferFormFragment target;

    /**
     * Each assignment is independent, so their order does not matter. A missing view aborts
     * construction, and the fields assigned before it stay set.
     */
    public TransferFormFragment_ViewBinding(TransferFormFragment target, View source) {
        this.target = target;

        target.amount = Utils.findRequiredViewAsType(source, R.id.paylib__transfer_amount, "field 'amount'", EditText.class);
        target.amountError = Utils.findRequiredViewAsType(source, R.id.paylib__transfer_amount_error, "field 'amountError'", TextView.class);
        // Plain findRequiredView is used where the field type is View, so no class check is done.
        target.accountLayout = Utils.findRequiredView(source, R.id.paylib__transfer_account_layout, "field 'accountLayout'");
        target.accountLabel = Utils.findRequiredViewAsType(source, R.id.paylib__transfer_account_label, "field 'accountLabel'", TextView.class);
        target.accountError = Utils.findRequiredViewAsType(source, R.id.paylib__transfer_account_error, "field 'accountError'", TextView.class);
        target.beneficiaryLayout = Utils.findRequiredView(source, R.id.paylib__transfer_beneficiary_layout, "field 'beneficiaryLayout'");
        target.beneficiaryLogo = Utils.findRequiredViewAsType(source, R.id.paylib__transfer_beneficiary_logo, "field 'beneficiaryLogo'", ImageView.class);
        target.beneficiaryLabel = Utils.findRequiredViewAsType(source, R.id.paylib__transfer_beneficiary_label, "field 'beneficiaryLabel'", TextView.class);
        target.beneficiaryPhone = Utils.findRequiredViewAsType(source, R.id.paylib__transfer_beneficiary_phone, "field 'beneficiaryPhone'", TextView.class);
        target.beneficiaryError = Utils.findRequiredViewAsType(source, R.id.paylib__transfer_beneficiary_error, "field 'beneficiaryError'", TextView.class);
        target.reason = Utils.findRequiredViewAsType(source, R.id.paylib__transfer_reason_value, "field 'reason'", ClearableEditText.class);
        target.reasonError = Utils.findRequiredViewAsType(source, R.id.paylib__transfer_reason_error, "field 'reasonError'", TextView.class);
        target.calculatorButtonLayout = Utils.findRequiredView(source, R.id.paylib__transfer_goto_calculator_layout, "field 'calculatorButtonLayout'");
        target.calculatorButton = Utils.findRequiredView(source, R.id.paylib__transfer_goto_calculator, "field 'calculatorButton'");
        target.nextButton = Utils.findRequiredViewAsType(source, R.id.paylib__transfer_next, "field 'nextButton'", Button.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.accountProgressBar = Utils.findRequiredViewAsType(source, R.id.account_progress_bar, "field 'accountProgressBar'", ProgressBar.class);
        target.modifyAccount = Utils.findRequiredViewAsType(source, R.id.paylib__transfer_modify_account, "field 'modifyAccount'", TextView.class);
        target.ipLogo = Utils.findRequiredViewAsType(source, R.id.ip_logo, "field 'ipLogo'", ImageView.class);
        target.ipTitle = Utils.findRequiredViewAsType(source, R.id.ip_title, "field 'ipTitle'", TextView.class);
        target.ipDetails = Utils.findRequiredViewAsType(source, R.id.ip_details, "field 'ipDetails'", RelativeLayout.class);
        target.ipInfo = Utils.findRequiredViewAsType(source, R.id.ip_infos, "field 'ipInfo'", ImageView.class);
    }

    @Override
    public void unbind() {
        TransferFormFragment target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before its fields are cleared, so the binding no longer references
        // the fragment.
        this.target = null;

        // Every field set in the constructor is cleared here; a field added to one list must also
        // be added to the other.
        target.amount = null;
        target.amountError = null;
        target.accountLayout = null;
        target.accountLabel = null;
        target.accountError = null;
        target.beneficiaryLayout = null;
        target.beneficiaryLogo = null;
        target.beneficiaryLabel = null;
        target.beneficiaryPhone = null;
        target.beneficiaryError = null;
        target.reason = null;
        target.reasonError = null;
        target.calculatorButtonLayout = null;
        target.calculatorButton = null;
        target.nextButton = null;
        target.progressBar = null;
        target.accountProgressBar = null;
        target.modifyAccount = null;
        target.ipLogo = null;
        target.ipTitle = null;
        target.ipDetails = null;
        target.ipInfo = null;
    }
}
