/*
 * Points an account row holder's two text fields at the name and number views inside its item
 * view, and clears them on unbind. A missing or mistyped view throws during construction. A second
 * unbind throws because target is already null.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.paylib.R;

public class P2pChooseAccountAdapter$AccountViewHolder_ViewBinding implements Unbinder {
  public P2pChooseAccountAdapter.AccountViewHolder target;

  public P2pChooseAccountAdapter$AccountViewHolder_ViewBinding(P2pChooseAccountAdapter.AccountViewHolder target,
      View source) {
    this.target = target;

    // Both lookups throw if the item layout lacks the id or holds a view of another type.
    target.accountNameTV = Utils.findRequiredViewAsType(source, R.id.paylib__item_account_p2p_account_name, "field 'accountNameTV'", TextView.class);
    target.accountNumberTV = Utils.findRequiredViewAsType(source, R.id.paylib__item_account_p2p_account_number, "field 'accountNumberTV'", TextView.class);
  }

  @Override
  public void unbind() {
    P2pChooseAccountAdapter.AccountViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so that any repeat call hits the check above.
    this.target = null;

    target.accountNameTV = null;
    target.accountNumberTV = null;
  }
}
