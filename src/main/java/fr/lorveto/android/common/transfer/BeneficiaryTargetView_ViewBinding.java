/*
 * Fills BeneficiaryTargetView's accountName and accountNumber from transfer_account_name and
 * transfer_account_number when constructed, and nulls both on unbind.
 */
package fr.lorveto.android.common.transfer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.lorveto.android.common.R;

public class BeneficiaryTargetView_ViewBinding implements Unbinder {
    public BeneficiaryTargetView target;

    public BeneficiaryTargetView_ViewBinding(BeneficiaryTargetView beneficiaryTargetView, View view) {
        this.target = beneficiaryTargetView;
        // The root passed by ButterKnife.bind(this, this) is the view itself, so both ids are
        // searched within the layout it just inflated.
        beneficiaryTargetView.accountName = Utils.c(view, R.id.transfer_account_name, "field 'accountName'", TextView.class);
        beneficiaryTargetView.accountNumber = Utils.c(view, R.id.transfer_account_number, "field 'accountNumber'", TextView.class);
    }

    @Override
    public void unbind() {
        BeneficiaryTargetView beneficiaryTargetView = this.target;
        // A null target means unbind already ran. That second call throws instead of returning
        // silently.
        if (beneficiaryTargetView != null) {
            this.target = null;
            beneficiaryTargetView.accountName = null;
            beneficiaryTargetView.accountNumber = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
