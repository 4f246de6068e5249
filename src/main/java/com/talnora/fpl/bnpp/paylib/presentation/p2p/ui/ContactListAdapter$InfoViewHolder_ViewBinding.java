/*
 * Fills the phone row's info TextView and status ImageView from the row view for
 * ContactListAdapter.InfoViewHolder, and unbind nulls both fields.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.paylib.R;

public class ContactListAdapter$InfoViewHolder_ViewBinding implements Unbinder {
  public ContactListAdapter.InfoViewHolder target;

  public ContactListAdapter$InfoViewHolder_ViewBinding(ContactListAdapter.InfoViewHolder target,
      View source) {
    this.target = target;

    target.info = Utils.findRequiredViewAsType(source, R.id.item_contact_info, "field 'info'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.item_contact_paylib_status, "field 'status'", ImageView.class);
  }

  @Override
  public void unbind() {
    ContactListAdapter.InfoViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.info = null;
    target.status = null;
  }
}
