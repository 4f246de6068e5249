/*
 * Shows one beneficiary row. create inflates the cellview_beneficiary layout and has ButterKnife
 * fill the name, IBAN and status views. bind then copies the BeneficiaryModel of each
 * BeneficiaryItem into those views and routes row clicks through an ItemClickListener built from
 * this holder and the item.
 */
package net.norvemex.mescomptes.transfer.viewmodel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import mobile.app.main.transfer.beneficiary.list.BeneficiaryAdapter;
import mobile.app.main.transfer.items.BeneficiaryItem;
import mobile.app.main.transfer.items.ItemClickListener;
import mobile.app.main.transfer.items.ItemClickable;

import shared.lib.ui.common.list.holder.BaseViewHolder;
import shared.lib.ui.common.list.holder.ViewItem;
import shared.lib.ui.common.transfer.views.BeneficiaryModel;

import net.norvemex.mescomptes.R;

public class BeneficiaryListViewHolder extends BaseViewHolder implements ItemClickable {

    public TextView nameTextView;

    public TextView ibanTextView;

    public ImageView statusImageView;

    public BeneficiaryAdapter.Listener clickListener;

    /**
     * Build holders through this method. The view fields stay null until ButterKnife.bind runs, so
     * a holder made with the constructor alone would fail in bind.
     */
    public static BeneficiaryListViewHolder create(ViewGroup parent){
        BeneficiaryListViewHolder holder = new BeneficiaryListViewHolder(inflate(parent, R.layout.cellview_beneficiary));
        ButterKnife.bind(holder, holder.itemView);
        return holder;
    }

    public BeneficiaryListViewHolder(View view) {
        super(view);
    }

    @Override
    public void bind(ViewItem item) {
        // Any ViewItem other than a BeneficiaryItem throws ClassCastException here.
        BeneficiaryItem beneficiaryItem = (BeneficiaryItem) item;
        BeneficiaryModel model = beneficiaryItem.model;
        nameTextView.setText(model.getName());
        ibanTextView.setText(model.getIban());
        statusImageView.setImageResource(model.getStatusIcon());
        // A new listener is set on every bind, so a recycled row reports the item it now shows
        // rather than the one it showed before.
        itemView.setOnClickListener(new ItemClickListener(this, beneficiaryItem));
    }
}
