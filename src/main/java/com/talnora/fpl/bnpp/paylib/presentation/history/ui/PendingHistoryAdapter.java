/*
 * Flattens dated groups of Transaction objects into one RecyclerView list with four row kinds: a
 * global header at position 0, a pending-summary row at position 1 while pendingModel is set, then
 * a date header followed by its transactions for each non-empty group. getItemCount counts the
 * rows and also rebuilds sectionStarts, the map from header position to group index.
 * getItemViewType, resolvePosition and onBindViewHolder then read that map, so they see the groups
 * as of the last count. Each bound row stores its section's first position in its superslim layout
 * params.
 */
package com.talnora.fpl.bnpp.paylib.presentation.history.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.tonicartos.superslim.LayoutManager;
import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.domain.model.Transaction;
import com.talnora.fpl.bnpp.paylib.helper.CurrencyUtils;
import com.talnora.fpl.bnpp.paylib.presentation.history.model.HistoryTotalModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PendingHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Groups in display order, each a date paired with its transactions; the setters replace the
   * contents of this list rather than keeping the caller's list.
   */
  public List<Pair<Date, List<Transaction>>> sections;
  /**
   * Maps each section header's adapter position to its group index in sections; empty groups get
   * no entry.
   */
  public final ArrayMap<Integer, Integer> sectionStarts;

  /**
   * Null means one fixed row before the groups; when set, a second fixed row after the global
   * header shows its operation count and total.
   */
  public HistoryTotalModel pendingModel;
  public PendingClickListener clickListener;

  public PendingHistoryAdapter(PendingClickListener clickListener) {
    this.clickListener = clickListener;

    sections = new ArrayList<>();
    sectionStarts = new ArrayMap<>();
  }

  /**
   * Leaves pendingModel untouched, so a pending row shown earlier stays; only
   * setSectionsWithPending, called with null, removes it.
   */
  public void setSections(List<Pair<Date, List<Transaction>>> sections) {
    this.sections.clear();
    this.sections.addAll(sections);

    this.notifyDataSetChanged();
  }

  public void setSectionsWithPending(List<Pair<Date, List<Transaction>>> sections, HistoryTotalModel pendingModel) {
    this.sections.clear();
    this.sections.addAll(sections);
    this.pendingModel = pendingModel;

    this.notifyDataSetChanged();
  }

  @Override
  public final int getItemCount() {
    // Fixed rows come first: one when pendingModel is null, two otherwise. Example with
    // pendingModel set and groups of 1 and 0 items: count starts at 2, the first header goes at 2
    // and count becomes 4, the empty group is skipped, so there are 4 rows.
    int count = 0;
    if (pendingModel == null) { // Global Header shown
      count++;
    } else { // Pending Header
      count += 2;
    }

    // Rebuilt on every count so header positions follow both the current groups and the current
    // number of fixed rows.
    sectionStarts.clear();

    for (int i = 0, n = getSectionCount(); i < n; i++) {
      int sectionSize = getSectionSize(i);
      // An empty group gets no header row and no sectionStarts entry.
      if (sectionSize <= 0) continue;

      sectionStarts.put(count, i);
      count += sectionSize + 1; // +1 for section header
    }

    return count;
  }

  /**
   * The codes are 0 transaction, 1 date header, 2 global header and 3 pending summary;
   * onCreateViewHolder and onBindViewHolder use the same codes.
   */
  @Override
  public int getItemViewType(int position) {
    if (pendingModel == null) { // Global Header shown
      if (position == 0) {
        return 2;
      } else if (isHeaderPosition(position)) {
        return 1;
      } else {
        return 0;
      }
    } else {
      if (position == 0) { // Global Header
        return 2;
      } else if (position == 1) {
        return 3;
      } else if (position > 1) {
        if (isHeaderPosition(position)) {
          return 1;
        } else {
          return 0;
        }
      }
    }
    return 0;
  }

  public final boolean isHeaderPosition(int position) {
    return sectionStarts.get(position) != null;
  }

  /**
   * Turns a transaction row position into {group index, index within group} by keeping the largest
   * header position below it, which assumes the keys are visited in ascending order. Example: with
   * headers at 2 and 5, position 7 passes both, so it resolves to the group stored at 5 and local
   * index 7 - 5 - 1 = 1.
   */
  public final int[] resolvePosition(int position) {
    synchronized (sectionStarts) {
      Integer previousSectionStartIndex = -1;
      for (Integer startIndex : sectionStarts.keySet()) {
        if (position <= startIndex) {
          break;
        }
        previousSectionStartIndex = startIndex;
      }

      int sectionIndex = sectionStarts.get(previousSectionStartIndex);
      int localIndex = position - previousSectionStartIndex - 1;

      return new int[] { sectionIndex, localIndex };
    }
  }

  public final int getSectionSize(int section) {
    return this.sections.get(section).second.size();
  }

  public final int getSectionCount() {
    return this.sections.size();
  }


  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    int holderType = getItemViewType(position);

    switch (holderType) {
      case 0: {
        int[] indices = resolvePosition(position);
        int section = indices[0];
        int item = indices[1];

        Transaction transaction = sections.get(section).second.get(item);
        TransactionViewHolder item_holder = (TransactionViewHolder) holder;
        item_holder.bindTransaction(transaction);
        // position of the section header
        position = position - item - 1;
        break;
      }
      case 1: {
        // sectionStarts turns the header position into a group index, and that group's date
        // becomes the header text.
        Date date = sections.get(sectionStarts.get(position)).first;

        TransactionHeaderViewHolder itemHolder = (TransactionHeaderViewHolder) holder;
        itemHolder.bindDate(date);
        break;
      }
      case 3: {
        if (pendingModel != null) {
          double total = pendingModel.getTotalAmount().value().doubleValue();
          // Shows the total as a debit: 25.0 becomes -25.0, while negative values and zero pass
          // through unchanged.
          if (total > 0) total = -total;

          ((TransactionPendingViewHolder) holder).bindPending(pendingModel.getOperationNumber(), CurrencyUtils.formatCurrency(total, pendingModel.getTotalAmount().currencyCode()));
        }
        break;
      }
      case 2:
      default: break;
    }

    // Transaction rows arrive here with position moved back to their header, and every other row
    // keeps its own position, so all rows of one section share the same first position.
    LayoutManager.LayoutParams lp = (LayoutManager.LayoutParams) holder.itemView.getLayoutParams();
    lp.setFirstPosition(position);
    holder.itemView.setLayoutParams(lp);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == 2) {
      View header = LayoutInflater.from(parent.getContext()).inflate(R.layout.paylib__view_transaction_global_header, parent, false);
      return new GlobalHeaderViewHolder(header);
    } else if (viewType == 1) {
      View header = LayoutInflater.from(parent.getContext()).inflate(R.layout.paylib__view_transaction_header, parent, false);
      return new TransactionHeaderViewHolder(header);
    } else if (viewType == 3) {
      View header = LayoutInflater.from(parent.getContext()).inflate(R.layout.paylib__view_transaction_pending_header, parent, false);
      TransactionPendingViewHolder itemHolder = new TransactionPendingViewHolder(header);
      // clickListener is read at tap time, so a listener set later is used, and a null listener
      // makes taps do nothing.
      header.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (clickListener != null) clickListener.onPendingClick();
        }
      });

      return itemHolder;
    } else {
      View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.paylib__view_transaction, parent, false);
      return new TransactionViewHolder(row);
    }
  }

  public interface PendingClickListener {
    public void onPendingClick();
  }
}
