/*
 * Card list holder that shows a single title line. create inflates cellview_pro_card_header_title
 * through CardViewHolder2.inflate and binds the title view, and bind copies the model's title into
 * it.
 */
package net.norvemex.mescomptes.accountlist.displaymodel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.android.common.ui.displaymodel.CardViewHolder2;

import net.norvemex.mescomptes.R;

public class CardProTitleViewHolder extends CardViewHolder2<CardProTitleViewHolderModel> {

  @BindView(R.id.titleTextView) public TextView titleTextView;

  public static CardViewHolder2<CardProTitleViewHolderModel> create(ViewGroup parent) {
    // The holder must be built before binding, because ButterKnife binds against its itemView.
    CardProTitleViewHolder viewHolder =
        new CardProTitleViewHolder(CardViewHolder2.inflate(parent, R.layout.cellview_pro_card_header_title));
    ButterKnife.bind(viewHolder, viewHolder.itemView);
    return viewHolder;
  }

  public CardProTitleViewHolder(View itemView) {
    super(itemView);
  }

  @Override
  public void bind(CardProTitleViewHolderModel model) {
    // The title is overwritten on every bind, so recycled holders show the current model's text.
    this.titleTextView.setText(model.getTitle());
  }
}
