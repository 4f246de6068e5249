/*
 * Turns Card objects into the display models of the card list, with debit, expiry and opposition
 * labels built from string resources and the date formatter. buildDisplayModels emits an owner
 * title row each time the owner changes, so cards must arrive grouped by owner to get one title
 * per owner.
 */
package net.norvemex.mescomptes.accountlist.cards

import android.content.res.Resources
import fr.lorveto.android.common.card.CardPresenter
import fr.lorveto.android.common.ui.displaymodel.CardDisplayModel
import fr.lorveto.card.CardVisualProvider
import fr.lorveto.card.domain.Card
import fr.lorveto.shared.android.formatter.DateFormatter
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.accountlist.displaymodel.CardItemDisplayModel
import net.norvemex.mescomptes.accountlist.displaymodel.CardProTitleViewHolderModel

class CardListMapper(dateFormatter: DateFormatter, resources: Resources, cardTypeToDrawableMapper: CardVisualProvider) : CardPresenter(dateFormatter, resources, cardTypeToDrawableMapper) {
    companion object {}

    /**
     * Known debit codes get a localized label; any other code is shown as it is.
     */
    override fun getDebitLabel(debitType: String) : String = when (debitType) {
        "IMMEDIAT" -> resources.getString(R.string.debit_immediat)
        "DIFFERE EN FIN DE MOIS" -> resources.getString(R.string.debit_differe)
        else -> debitType
    }

    override fun getExpirationDate(card: Card) : String = resources.getString(R.string.validity_date_label, dateFormatter.formatOnlyMonthYear(card.validityDate))

    /**
     * Relies on oppositionDate being non-null whenever isOpposed() is true; otherwise the !!
     * throws.
     */
    override fun getOppositionDate(card: Card) : String? = when (card.isOpposed()) {
        true -> resources.getString(R.string.opposed_date_label, dateFormatter.formatSmallDate(card.oppositionDate!!))
        else ->  null
    }

    /**
     * owner starts as null, so the first card always opens a title. For example, owners A, A, B, A
     * give: title A, card, card, title B, card, title A, card.
     */
    override fun buildDisplayModels(listCard: List<Card>): List<CardDisplayModel> {
        val list = ArrayList<CardDisplayModel>()
        var owner: String? = null
        for (card in listCard) {
            if (!card.owner.equals(owner)) {
                owner = card.owner
                list.add(CardProTitleViewHolderModel(card.owner))
            }
            list.add(toCardItem(card))
        }
        return list
    }

    /**
     * Takes the name from bearer, not from owner, which is used for the title rows.
     */
    override fun getOwnerName(card: Card): String {
        return card.bearer
    }

    override fun buildCardViewHolderModel(card: Card): CardItemDisplayModel = toCardItem(card)

    fun toCardItem(card: Card): CardItemDisplayModel {
        return CardItemDisplayModel(buildCardModel(card))
    }
}
