/*
 * Binds and clears the eleven views of HistoryPendingDetailFragment. The constructor finds each
 * required view by id and stores it in the matching fragment field, and unbind nulls every one of
 * them again. Each lookup names the field it fills, so a missing or wrongly typed view fails with
 * that name.
 */
package com.talnora.fpl.bnpp.paylib.presentation.history.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.paylib.R;

public class HistoryPendingDetailFragment_ViewBinding implements Unbinder {
    public HistoryPendingDetailFragment target;

    public HistoryPendingDetailFragment_ViewBinding(HistoryPendingDetailFragment target, View source) {
        this.target = target;

        // The lookups run in field order; the first one that fails stops the binding, and the
        // fields after it stay unset.
        target.amountTv = Utils.findRequiredViewAsType(source, R.id.pending_detail_total_amount, "field 'amountTv'", TextView.class);
        target.dateTv = Utils.findRequiredViewAsType(source, R.id.pending_detail_date, "field 'dateTv'", TextView.class);
        target.hourTv = Utils.findRequiredViewAsType(source, R.id.pending_detail_hour, "field 'hourTv'", TextView.class);
        target.accountFromAccountTv = Utils.findRequiredViewAsType(source, R.id.pending_detail_account_from_text, "field 'accountFromAccountTv'", TextView.class);
        // The title and the text below it are two separate views; onViewCreated hides the second
        // when there is no payee label.
        target.beneficiaryTv = Utils.findRequiredViewAsType(source, R.id.pending_detail_beneficiary_title, "field 'beneficiaryTv'", TextView.class);
        target.beneficiaryNumberTv = Utils.findRequiredViewAsType(source, R.id.pending_detail_beneficiary_text, "field 'beneficiaryNumberTv'", TextView.class);
        target.reasonTv = Utils.findRequiredViewAsType(source, R.id.pending_detail_reason_text, "field 'reasonTv'", TextView.class);
        target.dateDescTv = Utils.findRequiredViewAsType(source, R.id.pending_detail_date_text, "field 'dateDescTv'", TextView.class);
        target.cancelButton = Utils.findRequiredViewAsType(source, R.id.pending_detail_cancel_button, "field 'cancelButton'", Button.class);
        target.remindBeneficiaryTv = Utils.findRequiredViewAsType(source, R.id.pending_detail_remind_beneficiary, "field 'remindBeneficiaryTv'", TextView.class);
        // After unbind, this field is null, which the null checks in showLoading and hideLoading
        // rely on.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        HistoryPendingDetailFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.amountTv = null;
        target.dateTv = null;
        target.hourTv = null;
        target.accountFromAccountTv = null;
        target.beneficiaryTv = null;
        target.beneficiaryNumberTv = null;
        target.reasonTv = null;
        target.dateDescTv = null;
        target.cancelButton = null;
        target.remindBeneficiaryTv = null;
        target.progressBar = null;
    }
}
