/*
 * Binds ChooseAccountFragment's account RecyclerView from the inflated layout and fails if the id
 * is missing; unbind nulls that field.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.paylib.R;

public class ChooseAccountFragment_ViewBinding implements Unbinder {
  public ChooseAccountFragment target;

  public ChooseAccountFragment_ViewBinding(ChooseAccountFragment target, View source) {
    this.target = target;

    target.accountList = Utils.findRequiredViewAsType(source, R.id.paylib__fragment_account_chooser_list, "field 'accountList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseAccountFragment target = this.target;
    // A second unbind finds target null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountList = null;
  }
}
