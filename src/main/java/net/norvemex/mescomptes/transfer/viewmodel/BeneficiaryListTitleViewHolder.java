/*
 * View holder that inflates the beneficiary list title cell, binds its title TextView with
 * ButterKnife and shows a BeneficiaryListTitleModel's title.
 */
package net.norvemex.mescomptes.transfer.viewmodel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.android.common.ui.displaymodel.CardViewHolder2;

import net.norvemex.mescomptes.R;

class BeneficiaryListTitleViewHolder extends CardViewHolder2<BeneficiaryListTitleModel> {
  @BindView(R.id.titleTextView)
  public TextView titleTextView;

  /**
   * ButterKnife.bind must follow construction because titleTextView stays null until then; a
   * holder built through the constructor alone would fail in bind().
   */
  public static CardViewHolder2<BeneficiaryListTitleModel> create(ViewGroup parent) {
    BeneficiaryListTitleViewHolder viewHolder =
        new BeneficiaryListTitleViewHolder(
            CardViewHolder2.inflate(parent, R.layout.cellview_beneficiary_list_title));
    ButterKnife.bind(viewHolder, viewHolder.itemView);
    return viewHolder;
  }

  public BeneficiaryListTitleViewHolder(View itemView) {
    super(itemView);
  }

  @Override
  public void bind(BeneficiaryListTitleModel data) {
    titleTextView.setText(data.getTitle());
  }
}
