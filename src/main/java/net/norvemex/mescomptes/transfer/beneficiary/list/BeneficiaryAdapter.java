/*
 * Creates card view holders through DisplayModelAdapter and, for the single view type fixed at
 * construction, hands the beneficiary-selection listener to each new holder. Holders of any other
 * view type are returned unchanged. The nested listener interface receives a
 * CommonBeneficiaryListViewHolderValue for a chosen beneficiary.
 */
package net.norvemex.mescomptes.transfer.beneficiary.list;

import android.view.ViewGroup;

import fr.lorveto.android.common.ui.DisplayModelAdapter;
import fr.lorveto.android.common.ui.displaymodel.CardDisplayModel;
import fr.lorveto.android.common.ui.displaymodel.CardViewHolder2;
import fr.lorveto.transfer.beneficiary.list.infrastructure.CommonBeneficiaryListViewHolderValue;

import net.norvemex.mescomptes.transfer.viewmodel.BeneficiaryListListener;

public class BeneficiaryAdapter extends DisplayModelAdapter {

    /**
     * The view type whose holders get the listener. It is compared against the type requested in
     * onCreateViewHolder.
     */
    public final int viewType;
    /**
     * Handed to a holder only when that holder is created in onCreateViewHolder.
     */
    public OnBeneficiarySelectedListener listener;

    public BeneficiaryAdapter(OnBeneficiarySelectedListener listener, int viewType) {
        this.listener = listener;
        this.viewType = viewType;
    }

    @Override
    public CardViewHolder2<CardDisplayModel> onCreateViewHolder(ViewGroup parent, int viewType) {
        CardViewHolder2<CardDisplayModel> viewHolder = super.onCreateViewHolder(parent, viewType);

        // The field shadows the parameter, so this.viewType is needed to compare the configured
        // type with the requested one. Holders created for the configured type must implement
        // BeneficiaryListListener, or the cast below throws ClassCastException.
        if(this.viewType == viewType) {
            ((BeneficiaryListListener)viewHolder).onBeneficiarySelected(listener);
        }

        return viewHolder;
    }

    /**
     * Callback that receives the CommonBeneficiaryListViewHolderValue of the chosen row.
     */
    public interface OnBeneficiarySelectedListener {
        void onBeneficiarySelected(CommonBeneficiaryListViewHolderValue beneficiary);
    }

}
