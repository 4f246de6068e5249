/*
 * Builds a CardWidgetDisplayModel from the card in a CardWidget, passing the card type together
 * with the item produced by the injected CardListMapper; the card is read once for each of the two
 * values.
 */
package net.norvemex.mescomptes.dashboard.presenter;

import fr.lorveto.core.entity.widget.CardWidget;

import net.norvemex.mescomptes.accountlist.cards.CardListMapper;
import net.norvemex.mescomptes.dashboard.displaymodel.DashboardWidgetDisplayModel;

public class CardPresenter extends WidgetPresenter<CardWidget> {

    public final CardListMapper accountCardMapper;

    public CardPresenter(CardListMapper accountCardMapper) {
        super(CardWidget.class);
        this.accountCardMapper = accountCardMapper;
    }

    @Override
    public DashboardWidgetDisplayModel createDisplayModel(CardWidget widget) {
        return new DashboardWidgetDisplayModel.CardWidgetDisplayModel(
                widget.getCard().getType(),
                accountCardMapper.toCardItem(widget.getCard())
        );
    }
}
