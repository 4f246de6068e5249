/*
 * Cell that offers to add a bank. It holds no data; its only job is to forward a button click to
 * OnAddBankClickListener, and that click wiring is done by ButterKnife when create binds the
 * holder.
 */
package net.norvemex.mescomptes.accountlist.displaymodel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import net.norvemex.mescomptes.R;

public class AccountListAddBankViewHolder extends AccountListBaseViewHolder {
  public final OnAddBankClickListener listener;

  public interface OnAddBankClickListener {
    void onAddBankClicked();
  }

  public static AccountListAddBankViewHolder create(ViewGroup parent, OnAddBankClickListener listener) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_account_list_add_bank, parent, false);
    AccountListAddBankViewHolder viewHolder = new AccountListAddBankViewHolder(view, listener);
    // Without this bind the button has no click listener, and onClick would never be invoked.
    ButterKnife.bind(viewHolder, viewHolder.itemView);
    return viewHolder;
  }

  public AccountListAddBankViewHolder(View itemView, OnAddBankClickListener listener) {
    super(itemView);
    this.listener = listener;
  }

  /**
   * Declared without an id here; the binding attaches it to R.id.addBankButton.
   */
  @OnClick
  public void onClick() {
    // The listener is not null-checked, so a null listener makes the click throw.
    this.listener.onAddBankClicked();
  }

  /**
   * The cell has no model data, so any AccountListCellModel is accepted and ignored.
   */
  @Override
  public void bind(AccountListCellModel model) {
    // Nothing to bind
  }
}
