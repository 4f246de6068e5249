/*
 * Connects the three views of the transaction list layout to the fragment's public fields and
 * clears them again on unbind.
 */
package com.talnora.fpl.bnpp.keypass.ui.listtransaction.view;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.keypass.R;

public class TransactionListFragment_ViewBinding implements Unbinder {
  public TransactionListFragment target;

  public TransactionListFragment_ViewBinding(TransactionListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name only appears in that error message.
    target.listView = Utils.findRequiredViewAsType(source, R.id.transaction_list_view, "field 'listView'", ListView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description_text, "field 'description'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.username_text, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    TransactionListFragment target = this.target;
    // A second unbind throws; target is nulled first, so later calls always fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.description = null;
    target.name = null;
  }
}
