/*
 * Display model for a title row in a beneficiary list, telling the card framework which layout and
 * view holder class to use.
 */
package net.norvemex.mescomptes.transfer.viewmodel;

import fr.lorveto.android.common.ui.displaymodel.CardDisplayModel;
import fr.lorveto.android.common.ui.displaymodel.CardViewHolder2;

import net.norvemex.mescomptes.R;

public class BeneficiaryListTitleModel implements CardDisplayModel {

  public String title;

  public BeneficiaryListTitleModel(String title) {
    this.title = title;
  }

  @Override
  public boolean equals(Object obj) {
    // Two models are equal when their titles are equal; a null title in the other model throws
    // NullPointerException. Any other object falls back to Object identity.
    if (obj instanceof BeneficiaryListTitleModel) {
      BeneficiaryListTitleModel model = (BeneficiaryListTitleModel) obj;
      return model.getTitle().equals(getTitle());
    }
    return super.equals(obj);
  }

  public String getTitle() {
    return title;
  }

  @Override
  public Class<? extends CardViewHolder2<?>> getViewHolderClass() {
    return BeneficiaryListTitleViewHolder.class;
  }

  @Override
  public int getLayoutId() {
    return R.layout.cellview_beneficiary_list_title;
  }
}
