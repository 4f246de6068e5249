/*
 * Holds the inflated view of the global header row. The constructor only runs ButterKnife binding,
 * and the adapters shown bind no data to it.
 */
package com.talnora.fpl.bnpp.paylib.presentation.history.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class GlobalHeaderViewHolder extends RecyclerView.ViewHolder {

  public GlobalHeaderViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }
}
