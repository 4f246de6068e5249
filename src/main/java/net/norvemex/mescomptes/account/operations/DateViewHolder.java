/*
 * Row holder for a date header in the operations list. create inflates the header layout and binds
 * its text view, and bind shows the title of a sort header model.
 */
package net.norvemex.mescomptes.account.operations;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.android.common.account.displaymodel.AccountViewHolder;
import fr.lorveto.android.common.account.displaymodel.RopSortHeaderDisplayModel;
import fr.lorveto.comptes.android.common.OnlineReviewMarker;

import net.norvemex.mescomptes.R;

public class DateViewHolder extends AccountViewHolder {

  @BindView(R.id.date_header) public TextView dateTextView;

  public DateViewHolder(View itemView) {
    super(itemView);
  }

  public static DateViewHolder create(ViewGroup viewGroup) {
    // The parent is passed for layout parameters but the view is not attached, because
    // RecyclerView attaches rows itself.
    View itemView = LayoutInflater.from(viewGroup.getContext())
        .inflate(R.layout.cellview_date_header, viewGroup, false);
    DateViewHolder dateViewHolder = new DateViewHolder(itemView);
    ButterKnife.bind(dateViewHolder, dateViewHolder.itemView);
    return dateViewHolder;
  }

  @Override public void bind(OnlineReviewMarker onlineMarker) {
    // Any other marker type throws ClassCastException here.
    RopSortHeaderDisplayModel date = (RopSortHeaderDisplayModel) onlineMarker;
    dateTextView.setText(date.getTitle());
  }
}
