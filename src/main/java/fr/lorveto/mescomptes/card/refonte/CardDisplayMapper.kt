/*
 * Turns domain cards into display models grouped by owner. Cards are first sorted so those whose
 * owner is also the bearer come first, then by owner name. groupBy keeps each owner's first
 * appearance as the group order. Within each group the cards become CardItemDisplayModel values,
 * with expiry judged against the server date, and are then re-sorted with the chained display
 * comparator.
 */
package fr.lorveto.mescomptes.card.refonte

import android.content.res.Resources
import fr.lorveto.card.CardVisualProvider
import fr.lorveto.card.R
import fr.lorveto.card.domain.Card
import fr.lorveto.card.domain.CardType
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.network.helpers.DateHelper
import fr.lorveto.shared.toTitleCase
import java.util.Date
import org.threeten.bp.LocalDate

class CardDisplayMapper(
    private val dateFormatter: DateFormatter,
    private val cardTypeToDrawableMapper: CardVisualProvider,
    private val resources: Resources
) {
    /**
     * Example: owner B has a card B also bears, while owner A only has cards borne by others; B's
     * card sorts first, so B's group precedes A's even though A < B.
     */
    private val domainCardComparator: Comparator<Card> = OwnerNameTieBreaker(OwnerSelfComparator())

    // The innermost comparator decides first; each outer one only breaks its ties.
    private val displayCardComparator: Comparator<CardItemDisplayModel> =
        CirrusCardTypeComparator(
            ElectronCardTypeComparator(
                VisaClassicCardTypeComparator(
                    PremierCardTypeComparator(
                        InfiniteCardTypeComparator(
                            VirtualCardTieBreaker(
                                CardOppositionTieBreaker(
                                    CardExpiredComparator()
                                )
                            )
                        )
                    )
                )
            )
        )

    fun toCardsDisplayModel(entity: List<Card>, serverDate: Date?): CardsDisplayModel =
        entity.sortedWith(domainCardComparator)
            .groupBy { it.owner }
            .map { (key, value) ->
                CardsByOwnerDisplayModel(key, value.map {
                    // The date is converted again for each card, and when serverDate is null
                    // LocalDate.now() is used, so expiry then follows the device clock.
                    toCardItemDisplayModel(
                        it,
                        serverDate?.let { date -> DateHelper.toLocalDate(date) } ?: LocalDate.now()
                    )
                }.sortedWith(displayCardComparator))
            }.let {
                // The filter is shown only when there is more than one owner group; an empty card
                // list gives no groups and false.
                CardsDisplayModel(it, it.size > 1)
            }

    /**
     * isCardOff is true when the card is expired or indicOpposition equals 1; any other indicator
     * value counts as not opposed, and a null oppositionDate becomes an empty string.
     */
    private fun toCardItemDisplayModel(
        card: Card,
        serverDate: LocalDate
    ) = with(card) {
        // Arguments are positional and must follow the constructor order: bearer lands in
        // accountOwner and owner in cardOwner, and swapping two fields of the same type would
        // still compile.
        CardItemDisplayModel(
            accountId,
            accountNumber,
            bearer,
            accountName,
            cardId,
            number,
            owner,
            type.lowercase().toTitleCase(),
            cardType,
            dateFormatter.formatOnlyMonthYearTwoDigit(card.validityDate),
            formatCardNumberAndValidity(
                resources,
                card.number,
                serverDate,
                card.validityDate
            ),
            indicOpposition == 1,
            card.oppositionDate?.let { dateFormatter.formatSmallDate(it) }.orEmpty(),
            numContratCarte,
            cardTypeToDrawableMapper.getCardVisualByType(card.cardType),
            isSameMonthOrAfterValidity(serverDate, card.validityDate),
            isSameMonthOrAfterValidity(serverDate, card.validityDate) || card.indicOpposition == 1,
            isVirtualCardType(card.cardType),
            card.isJointAccount
        )
    }

    private fun formatCardNumberAndValidity(
        resources: Resources,
        number: String,
        serverDate: LocalDate,
        validityDate: LocalDate
    ): String =

        resources.getString(
            R.string.card_number_and_validity,
            resources.getString(R.string.card_number, number),
            if (isSameMonthOrAfterValidity(serverDate, validityDate)) {
                resources.getString(
                    R.string.validity_expired_on,
                    dateFormatter.formatOnlyMonthYearTwoDigit(validityDate)
                )
            } else {
                resources.getString(
                    R.string.validity_valid_until,
                    dateFormatter.formatOnlyMonthYearTwoDigit(validityDate)
                )
            }
        )

    /**
     * Compares whole months by moving both dates to day 1. A server date on the 20th and a
     * validity date on the 31st of the same month both become the 1st, so the card already counts
     * as expired.
     */
    private fun isSameMonthOrAfterValidity(serverDate: LocalDate, validityDate: LocalDate) =
        !serverDate.withDayOfMonth(1)
            .isBefore(
                validityDate.withDayOfMonth(1)
            )

    private fun isVirtualCardType(cardType: CardType) = cardType in listOf(
        CardType.VIRTUAL_MES_COMPTES,
        CardType.VIRTUAL_HELLO_PRIME
    )
}
