/*
 * A ceiling choice list whose formatter header is the withdrawal-compatibility impossible message;
 * all other behaviour comes from CardCeilingChoiceAdapter.
 */
package net.norvemex.mescomptes.account.card.ceiling.update;

import java.util.List;

import fr.lorveto.android.common.card.ceiling.update.viewmodel.CardCeilingsUpdatePossibilityDisplayModel;
import net.norvemex.mescomptes.R;

public class CardCeilingWithdrawalImpossibleChoice extends CardCeilingChoiceAdapter {

    public CardCeilingWithdrawalImpossibleChoice(List<CardCeilingsUpdatePossibilityDisplayModel> displayList, int selectedPosition) {
        super(displayList, selectedPosition);
    }

    @Override
    public int getImpossibleMessageResId() {
        // The parent's formatter reads this id each time it builds a header.
        return R.string.card_ceilings_impossible_compatibility_withdrawal;
    }

}
