/*
 * Binds a common card display value to the account list's card cell: the base class receives the
 * value, and the two overrides name CardViewHolder as the holder class and cellview_card_list as
 * the layout to inflate.
 */
package net.norvemex.mescomptes.accountlist.displaymodel;

import fr.lorveto.android.common.card.displaymodel.CommonCardDisplayModelValue;
import fr.lorveto.android.common.card.displaymodel.CommonCardViewHolderModel;

import net.norvemex.mescomptes.R;

public class CardItemDisplayModel extends CommonCardViewHolderModel {

    public CardItemDisplayModel(CommonCardDisplayModelValue userCard) {
        super(userCard);
    }

    @Override
    public Class<CardViewHolder> getViewHolderClass() {
        return CardViewHolder.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cellview_card_list;
    }
}
