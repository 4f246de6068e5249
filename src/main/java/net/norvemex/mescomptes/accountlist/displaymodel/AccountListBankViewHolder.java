/*
 * Cell for a bank group header. create inflates cell_account_list_bank and binds its views, and
 * bind shows the bank title, the date and an optional logo from a BankDisplayModel.
 */
package net.norvemex.mescomptes.accountlist.displaymodel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.norvemex.mescomptes.R;

public class AccountListBankViewHolder extends AccountListBaseViewHolder {

  @BindView(R.id.accountListBankNameTextView) public TextView nameTextView;
  @BindView(R.id.accountListBankDateTextView) public TextView dateTextView;
  @BindView(R.id.accountListBankImageView) public ImageView bankImageView;

  public static AccountListBankViewHolder create(ViewGroup parent) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_account_list_bank, parent, false);
    AccountListBankViewHolder viewHolder = new AccountListBankViewHolder(view);
    ButterKnife.bind(viewHolder, view);
    return (viewHolder);
  }

  public AccountListBankViewHolder(View itemView) {
    super(itemView);
  }

  @Override
  public void bind(AccountListCellModel model) {
    // The cast assumes only bank display models reach this holder; any other model type throws
    // ClassCastException.
    BankDisplayModel cellModel = (BankDisplayModel) model;

    nameTextView.setText(cellModel.getTitle());
    dateTextView.setText(cellModel.getDate());
    // A logo id of 0 means no logo: the image is hidden with GONE. Otherwise the image is set and
    // made visible again, which undoes a GONE left by a recycled row.
    if (cellModel.getLogoResId() == 0) {
      bankImageView.setVisibility(View.GONE);
    } else {
      bankImageView.setImageResource(cellModel.getLogoResId());
      bankImageView.setVisibility(View.VISIBLE);
    }
  }
}
