/*
 * Flattens dated groups of OperationModel objects into one RecyclerView list: an optional global
 * header at position 0, then a date header followed by its operations for each non-empty group.
 * getItemCount counts the rows and rebuilds sectionStarts, the header-position-to-group map that
 * getItemViewType, resolvePosition and onBindViewHolder read afterwards. Operation rows accept
 * taps only while their state is "PENDING", and pass them to the OperationClickListener.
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
import com.talnora.fpl.bnpp.paylib.api.PaylibManager;
import com.talnora.fpl.bnpp.paylib.api.PaylibSettings;
import com.talnora.fpl.bnpp.paylib.domain.model.OperationModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class TransactionHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public List<Pair<Date, List<OperationModel>>> sections;
  public final ArrayMap<Integer, Integer> sectionStarts;

  public boolean hasGlobalHeader;
  public PaylibSettings apiConfig;
  public OperationClickListener clickListener;

  public TransactionHistoryAdapter(OperationClickListener clickListener) {
    // Settings are read once here. The global header row exists only if settings are present and
    // enabled, and later setting changes do not add or remove it.
    apiConfig = PaylibManager.getInstance().getSettings();
    hasGlobalHeader = apiConfig != null && apiConfig.getEnabled();

    this.clickListener = clickListener;
    sections = new ArrayList<>();
    sectionStarts = new ArrayMap<>();
  }

  public void setSections(List<Pair<Date, List<OperationModel>>> sections) {
    this.sections.clear();
    this.sections.addAll(sections);

    this.notifyDataSetChanged();
  }

  @Override
  public final int getItemCount() {
    // Example with the global header and groups of 2 and 3 operations: headers land at 1 and 4,
    // rows 2-3 and 5-7 are operations, and the count is 8. Without the global header everything
    // moves up by one, and position 0 becomes the first date header.
    int count = 0 + (hasGlobalHeader ? 1 : 0);

    sectionStarts.clear();

    for (int i = 0, n = getSectionCount(); i < n; i++) {
      int sectionSize = getSectionSize(i);
      if (sectionSize <= 0) continue;

      sectionStarts.put(count, i);
      count += sectionSize + 1; // +1 for section header
    }

    return count;
  }

  @Override
  public int getItemViewType(int position) {
    // Position 0 is the global header only when hasGlobalHeader is set; otherwise it is looked up
    // in the header map like any other position.
    if (position == 0 && hasGlobalHeader) {
      return 2;
    } else if (isHeaderPosition(position)) {
      return 1;
    } else {
      return 0;
    }
  }

  public final boolean isHeaderPosition(int position) {
    return sectionStarts.get(position) != null;
  }

  /**
   * Keeps the largest header position below the given row, relying on ascending key order.
   * Example: with headers at 1 and 4, position 6 resolves to group 1 and local index 6 - 4 - 1 =
   * 1.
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
    // The global header binds nothing but still gets its layout params below; date headers and
    // operations are told apart through sectionStarts.
    if (getItemViewType(position) != 2) {
      if (isHeaderPosition(position)) {
        Date date = sections.get(sectionStarts.get(position)).first;

        TransactionHeaderViewHolder itemHolder = (TransactionHeaderViewHolder) holder;
        itemHolder.bindDate(date);

      } else {
        int[] indices = resolvePosition(position);
        int section = indices[0];
        int item = indices[1];

        OperationModel operation = sections.get(section).second.get(item);
        TransactionViewHolder itemHolder = (TransactionViewHolder) holder;
        itemHolder.bindOperation(operation);
        // position of the section header
        position = position - item - 1;
        // The listener is replaced on every bind because holders are reused. The state check uses
        // the operation captured at bind time, while the operation passed on is looked up again by
        // its group and item indices when tapped.
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (clickListener != null && Objects.equals(operation.getState(), "PENDING")) {
              clickListener.onOperationClick(sections.get(section).second.get(item));
            }

          }
        });
      }
    }

    // Operation rows reach here with position moved back to their date header, so every row of a
    // section carries the header's position as its first position.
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
    } else {
      View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.paylib__view_transaction, parent, false);
      return new TransactionViewHolder(row);
    }
  }

  public interface OperationClickListener {
    public void onOperationClick(OperationModel operation);
  }
}
