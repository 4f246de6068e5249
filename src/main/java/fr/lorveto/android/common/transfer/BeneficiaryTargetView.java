/*
 * Compound view that shows a beneficiary's account name and number. Every constructor chains to
 * the three-argument one, which inflates layout_beneficiary_target_view into this layout and binds
 * its two TextViews through ButterKnife.
 */
package fr.lorveto.android.common.transfer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import fr.lorveto.android.common.R;

import shared.platform.domain.transfer.beneficiary.BeneficiaryViewModel;

public class BeneficiaryTargetView extends RelativeLayout {
    public TextView accountName;
    public TextView accountNumber;

    public BeneficiaryTargetView(Context context) {
        this(context, null);
    }

    /**
     * Relies on the fields bound during construction. The text is set once per call, so a changed
     * model needs another call to refresh it.
     */
    public void setBeneficiaryTargetViewModel(BeneficiaryViewModel beneficiaryViewModel) {
        this.accountName.setText(beneficiaryViewModel.accountName);
        this.accountNumber.setText(beneficiaryViewModel.accountNumber);
    }

    public BeneficiaryTargetView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public BeneficiaryTargetView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_beneficiary_target_view, this, true);
        ButterKnife.bind(this, this);
    }
}
