/*
 * Base for turning domain cards into list display models: subclasses supply owner names, debit
 * labels, dates and each row model, and decide how whole lists are built. buildCardModel gathers
 * every field of CommonCardDisplayModelValue from the card, these hooks and string resources,
 * while the visual comes from CardVisualProvider by card type and debit type. Owner names also get
 * an accessible variant in which title words are replaced by spelled-out forms.
 */
package fr.lorveto.android.common.card

import android.content.res.Resources
import androidx.annotation.ColorRes
import fr.lorveto.android.common.StringResources
import fr.lorveto.android.common.card.displaymodel.CommonCardDisplayModelValue
import fr.lorveto.android.common.card.displaymodel.CommonCardViewHolderModel
import fr.lorveto.android.common.ui.displaymodel.CardDisplayModel
import fr.lorveto.card.CardVisualProvider
import fr.lorveto.card.domain.Card
import fr.lorveto.card.domain.CardType
import fr.lorveto.shared.android.FormatterResources
import fr.lorveto.shared.android.formatter.DateFormatter
import org.apache.commons.lang3.StringUtils

abstract class CardPresenter(protected val dateFormatter: DateFormatter,
                             protected val resources: Resources,
                             private val cardTypeToDrawableMapper: CardVisualProvider) {
    // Spells out the owner's title words for accessibility
    private fun formatAccessibleName(name: String): String {
        // Lower-cases and splits on whitespace runs, e.g. "MR JOHN SMITH" becomes ["mr", "john",
        // "smith"].
        var split = Regex("\\s+").split(StringUtils.lowerCase(name), 0).toTypedArray()

        // Words are compared after lower-casing, so a title matches only if its resource string is
        // lower-case too.
        split.indices.forEach { i ->
            when (split[i]) {
                resources.getString(StringResources.card_owner_mister) ->
                    split[i] = resources.getString(FormatterResources.accessibility_card_mister)
                resources.getString(FormatterResources.card_owner_missis) ->
                    split[i] = resources.getString(FormatterResources.accessibility_card_missis)
            }
        }

        // The rejoined, single-spaced words fill the accessibility_card_owner format.
        return resources.getString(FormatterResources.accessibility_card_owner, split.joinToString(separator = " "))
    }

    protected abstract fun getOwnerName(card: Card): String

    protected abstract fun getDebitLabel(debitType: String): String?

    protected abstract fun getOppositionDate(card: Card): String?

    protected abstract fun getExpirationDate(card: Card): String

    abstract fun buildDisplayModels(listCard: List<Card>): List<CardDisplayModel>

    protected abstract fun buildCardViewHolderModel(card: Card): CommonCardViewHolderModel

    /** One card's list row, as the subclass builds it (the pro list adds its own bearer titles around it). */
    fun toDisplayModel(card: Card): CardDisplayModel = buildCardViewHolderModel(card)

    /**
     * Arguments are positional and must follow the constructor order; the debit label fills two
     * fields, and the virtual flag is true only for VIRTUAL_MES_COMPTES and VIRTUAL_HELLO_PRIME.
     */
    fun buildCardModel(card: Card): CommonCardDisplayModelValue =
            CommonCardDisplayModelValue(
                    card.type,
                    card.accountId,
                    resources.getString(StringResources.card_number, card.number),
                    getOwnerName(card),
                    formatAccessibleName(getOwnerName(card)),
                    getProOwner(card),
                    getDebitLabel(card.debitType),
                    getDebitColor(card.debitType),
                    getDebitLabel(card.debitType),
                    card.accountName,
                    resources.getString(FormatterResources.account_number, card.accountNumber),
                    getExpirationDate(card),
                    card.isOpposed(),
                    getOppositionDate(card),
                    card.cardId,
                    card.isUsable(),
                    getVisualResId(card),
                    listOf(CardType.VIRTUAL_MES_COMPTES, CardType.VIRTUAL_HELLO_PRIME)
                            .contains(card.cardType),
                    card.numContratCarte)

    /**
     * Only pro cards expose the owner as a pro owner; other cards get null.
     */
    private fun getProOwner(card: Card): String? =
            if (card.pro) card.owner
            else null

    fun getVisualResId(card: Card) =
            cardTypeToDrawableMapper.getCardVisualByType(card.cardType, card.debitType)

    @ColorRes
    protected open fun getDebitColor(debitType: String): Int =
        android.R.color.white
}
