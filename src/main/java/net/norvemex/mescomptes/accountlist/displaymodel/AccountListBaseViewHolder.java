package net.norvemex.mescomptes.accountlist.displaymodel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base view holder of the account list. Every subclass binds an {@link AccountListCellModel}.
 */
public abstract class AccountListBaseViewHolder extends RecyclerView.ViewHolder {

  /**
   * itemView must not be null; RecyclerView.ViewHolder rejects a null view with an
   * IllegalArgumentException.
   */
  public AccountListBaseViewHolder(View itemView) {
    super(itemView);
  }

  /**
   * Loads the given cell model into the holder view.
   *
   * @param cellModel model to be loaded into the holder view
   */
  public abstract void bind(final AccountListCellModel cellModel);
}
