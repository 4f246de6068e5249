/*
 * Opens a card-detail screen from the account list for the card it is given, choosing one of three
 * activities from the card's flags. Each activity is started from the Context stored at
 * construction.
 */
package net.norvemex.mescomptes.accountlist.cards;

import android.content.Context;

import fr.lorveto.android.common.card.CardDisplayListener;
import fr.lorveto.android.common.card.displaymodel.CommonCardDisplayModelValue;

import net.norvemex.mescomptes.card.CardDetailActivity;
import net.norvemex.mescomptes.card.OpposedCardDetailActivity;
import net.norvemex.mescomptes.card.virtual_card.VirtualCardDetailActivity;

/**
 * An activity navigator from accountList screen in order to display card detail
 */
public class CardDetailNavigator implements CardDisplayListener {

    public final Context context;

    public CardDetailNavigator(Context context) {
        this.context = context;
    }

    /**
     * The opposed flag is tested first, so a card that is both opposed and virtual opens the
     * opposed-card screen. Only non-opposed cards reach the virtual check. Any other card opens
     * the standard detail screen with the same five fields taken from the model: id, name, number,
     * contract number and visual resource id.
     */
    @Override
    public void display(CommonCardDisplayModelValue commonCardDisplayModel) {
        if (commonCardDisplayModel.isOpposed()) {
            context.startActivity(OpposedCardDetailActivity.createIntent(context, commonCardDisplayModel));
        } else if (commonCardDisplayModel.isVirtual()) {
            context.startActivity(VirtualCardDetailActivity.newIntent(context, commonCardDisplayModel.getCardId(),
                    commonCardDisplayModel.getCardName(),
                    commonCardDisplayModel.getCardNumber(),
                    commonCardDisplayModel.getNumContratCarte(),
                    commonCardDisplayModel.getVisualResId()));
        } else {
            context.startActivity(CardDetailActivity.newIntent(context, commonCardDisplayModel.getCardId(),
                    commonCardDisplayModel.getCardName(),
                    commonCardDisplayModel.getCardNumber(),
                    commonCardDisplayModel.getNumContratCarte(),
                    commonCardDisplayModel.getVisualResId()));
        }
    }
}
