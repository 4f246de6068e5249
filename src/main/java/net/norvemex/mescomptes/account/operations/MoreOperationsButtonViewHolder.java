/*
 * Row holder for the load-more button. create inflates and binds the button. bind resets it and
 * wires clicks to switch it into its action state and notify the load-more listener.
 */
package net.norvemex.mescomptes.account.operations;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.android.common.account.displaymodel.AccountViewHolder;
import fr.lorveto.comptes.android.common.OnlineReviewMarker;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public class MoreOperationsButtonViewHolder extends AccountViewHolder {

  @BindView(R.id.operationLoadMoreButton) public LoadingButton loadMore;
  /**
   * This field is static, so it is shared by every holder of this class and overwritten by each
   * create call. Clicks on any row reach the listener that was passed most recently.
   */
  public static OperationsAdapter.LoadMoreListener loadMoreListener;

  public MoreOperationsButtonViewHolder(View itemView) {
    super(itemView);
  }

  public static MoreOperationsButtonViewHolder create(ViewGroup viewGroup,
      OperationsAdapter.LoadMoreListener listener) {
    loadMoreListener = listener;
    View itemView = LayoutInflater.from(viewGroup.getContext())
        .inflate(R.layout.cellview_operations_load_more_button, viewGroup, false);
    MoreOperationsButtonViewHolder moreOperationsButtonViewHolder =
        new MoreOperationsButtonViewHolder(itemView);
    ButterKnife.bind(moreOperationsButtonViewHolder, moreOperationsButtonViewHolder.itemView);
    return moreOperationsButtonViewHolder;
  }

  @Override public void bind(OnlineReviewMarker onlineReviewMarker) {
    // Reset on each bind because a recycled holder may still show the action state from an earlier
    // click.
    loadMore.onReset();
    loadMore.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        loadMore.onAction();
        getLoadMoreListener().onLoadMoreClicked();
      }
    });
  }

  public static OperationsAdapter.LoadMoreListener getLoadMoreListener() {
    return loadMoreListener;
  }
}
