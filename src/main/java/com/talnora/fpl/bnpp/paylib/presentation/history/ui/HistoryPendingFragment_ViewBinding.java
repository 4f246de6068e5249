/*
 * Binds and clears the two views of HistoryPendingFragment. These are the same list and empty text
 * ids as in the layout shared with HistoryFragment; the constructor stores them in the fragment
 * and unbind nulls them again.
 */
package com.talnora.fpl.bnpp.paylib.presentation.history.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.paylib.R;

public class HistoryPendingFragment_ViewBinding implements Unbinder {
    public HistoryPendingFragment target;

    public HistoryPendingFragment_ViewBinding(HistoryPendingFragment target, View source) {
        this.target = target;

        target.historyRecyclerView = Utils.findRequiredViewAsType(source, R.id.history_list, "field 'historyRecyclerView'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.history_empty, "field 'emptyView'", TextView.class);
    }

    @Override
    public void unbind() {
        HistoryPendingFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.historyRecyclerView = null;
        target.emptyView = null;
    }
}
