/*
 * Fills HistoryListFragment's listView and noHistoryView from the inflated layout and clears them
 * in unbind. noHistoryView is looked up as a plain View with no cast, since the fragment only
 * changes its visibility. A second unbind throws because the target is already cleared.
 */
package com.talnora.fpl.bnpp.keypass.ui.history.view;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.keypass.R;

public class HistoryListFragment_ViewBinding implements Unbinder {
  public HistoryListFragment target;

  public HistoryListFragment_ViewBinding(HistoryListFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.noHistoryView = Utils.findRequiredView(source, R.id.noHistoryView, "field 'noHistoryView'");
  }

  @Override
  public void unbind() {
    HistoryListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.noHistoryView = null;
  }
}
