/*
 * Turns card-upgrade domain data into display view models and passes them to CardSelectionView. It
 * formats amounts, masks card numbers and fills in localized strings. Each present method maps its
 * input and then makes exactly one view call. presentPdfs is the exception, choosing between
 * showPdfs and showEmptyPdfs. Feature flags decide which rule sets the discount warning on new
 * cards.
 */
package fr.lorveto.cardupgrade.cardselection.infrastructure

import fr.lorveto.cardupgrade.cardselection.infrastructure.CardUpgradeOwnedCardViewModel as OwnedCardViewModel

import android.content.res.Resources
import fr.lorveto.card.CardVisualProvider
import fr.lorveto.card.domain.CardType
import fr.lorveto.cardupgrade.R
import fr.lorveto.cardupgrade.cotisations.ContributionsFormatter
import fr.lorveto.cardupgrade.initialisation.interactor.CardUpgradeInitialisationAssociatedCard as AssociatedCard
import fr.lorveto.cardupgrade.initialisation.interactor.CardPriceOption
import fr.lorveto.cardupgrade.initialisation.interactor.CardUpgradeInitialisationOwnedCard
import fr.lorveto.cardupgrade.stepsdata.infrastructure.CardUpgradePdfViewModel
import fr.lorveto.cardupgrade.stepsdata.repository.CardUpgradePdf
import fr.lorveto.shared.android.formatter.AccountNumberFormatter
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper

class CardSelectionMapper(
    private val view: CardSelectionView,
    private val mapperToDrawable: CardVisualProvider,
    private val contributionsTransformer: ContributionsFormatter,
    private val stringCardNumberFormatter: AccountNumberFormatter,
    private val resources: Resources,
    private val currencyFormatter: CurrencyFormatter,
    private val featureFlipper: FeatureFlipper
) {

    /**
     * Picks the visual from substrings tested in order, ignoring case, so the first match wins.
     * Example: "Visa Premier" gives PREMIER, and a label holding both "classic" and "premier"
     * gives VISA_CLASSIC.
     */
    private fun getDrawableRes(card: String): Int {
        val cardType = when {
            card.contains("classic", ignoreCase = true) -> CardType.VISA_CLASSIC
            card.contains("premier", ignoreCase = true) -> CardType.PREMIER
            card.contains("infinite", ignoreCase = true) -> CardType.INFINITE
            else -> CardType.OTHER
        }
        return mapperToDrawable.getCardVisualByType(cardType)
    }

    fun presentContributions(contributions: List<CardPriceOption>) {
        // hasOwnedCard is true as soon as any contribution is a CardOption.
        view.showContributions(
            contributionsTransformer.toCardViewModels(contributions),
            (contributions.any { it is CardPriceOption.CardOption }),
            contributionsTransformer.getOwnedCardMessage(contributions)
        )
    }

    fun presentOwnedCards(ownedCards: List<CardUpgradeInitialisationOwnedCard>) {
        view.showOwnedCards(
            ownedCards.map {
                // Each limit is formatted once and used twice, in its own field and in the tooltip
                // text.
                val paymentLimit = currencyFormatter.formatInteger(it.paymentLimit)
                val withdrawLimit = currencyFormatter.formatInteger(it.withdrawLimit)
                OwnedCardViewModel(
                    cardId = it.cardId,
                    productLabel = it.productLabel,
                    hiddenPan = stringCardNumberFormatter.maskWithStars(it.hiddenPan),
                    paymentLimit = paymentLimit,
                    withdrawLimit = withdrawLimit,
                    accountNumber = stringCardNumberFormatter.formatLastEight(it.accountNumber),
                    accountLabel = it.accountLabel,
                    tooltipTitle = resources.getString(
                        R.string.card_upgrade_card_title,
                        it.productLabel
                    ),
                    tooltipContent = resources.getString(
                        R.string.card_upgrade_card_limits,
                        paymentLimit,
                        withdrawLimit
                    ),
                    isSelected = it.isSelected
                )
            }
        )
    }

    fun presentAssociatedCards(
        associatedCards: List<AssociatedCard>,
        accountLabel: String,
        accountNumber: String,
        productLabel: String,
        isMultiCardAccount: Boolean
    ) {
        view.showAssociatedCards(
            associatedCards.map {
                CardUpgradeNewCardViewModel(
                    productLabel = it.productLabel,
                    isEligible = it.eligible,
                    warningText = if (!it.eligible) {
                        resources.getString(R.string.card_upgrade_not_eligible_message)
                    } else {
                        resources.getString(
                            R.string.card_upgrade_eligible_message,
                            productLabel,
                            accountLabel,
                            stringCardNumberFormatter.formatLastEight(accountNumber)
                        )
                    },
                    paymentLimit = currencyFormatter.formatInteger(it.paymentLimit),
                    withdrawLimit = currencyFormatter.formatInteger(it.withdrawLimit),
                    cardDrawableRes = getDrawableRes(it.productLabel),
                    isSingle = associatedCards.size == 1,
                    isSelected = it.isSelected,
                    shouldShowNewCardDiscountWarning = if (featureFlipper.isEnabled(
                            FeatureFlag.CARD_UPGRADE_INIT
                        )
                    ) {
                        isMultiCardAccount
                    } else {
                        it.espritLibreDetails == null
                    }
                )
            }
        )
    }

    fun presentPdfs(pdfList: List<CardUpgradePdf>) {
        // Sorting runs before the null-url filter, and the filter makes sure each remaining url is
        // non-null when it is force-unwrapped below.
        val sortedPdfs = pdfList
            .sortedWith(PdfDateComparator())
            .filter { it.url != null }
            .map {
                CardUpgradePdfViewModel(
                    pdfName = it.name,
                    pdfUrl = it.url!!
                )
            }

        // The empty check looks at the input list, not the filtered one. If every PDF lacks a url,
        // showPdfs is called with an empty list and showEmptyPdfs is not.
        if (pdfList.isNotEmpty()) {
            view.showPdfs(sortedPdfs)
        } else {
            view.showEmptyPdfs()
        }
    }

    /**
     * Builds the same view model as presentOwnedCards, for a single card, and sends it through
     * showFirstCard.
     */
    fun presentFirstCard(firstCard: CardUpgradeInitialisationOwnedCard) {
        val paymentLimit = currencyFormatter.formatInteger(firstCard.paymentLimit)
        val withdrawLimit = currencyFormatter.formatInteger(firstCard.withdrawLimit)
        view.showFirstCard(
            OwnedCardViewModel(
                cardId = firstCard.cardId,
                productLabel = firstCard.productLabel,
                hiddenPan = stringCardNumberFormatter.maskWithStars(firstCard.hiddenPan),
                paymentLimit = paymentLimit,
                withdrawLimit = withdrawLimit,
                accountNumber = stringCardNumberFormatter.formatLastEight(firstCard.accountNumber),
                accountLabel = firstCard.accountLabel,
                tooltipTitle = resources.getString(
                    R.string.card_upgrade_card_title,
                    firstCard.productLabel
                ),
                tooltipContent = resources.getString(
                    R.string.card_upgrade_card_limits,
                    paymentLimit,
                    withdrawLimit
                ),
                isSelected = firstCard.isSelected
            )
        )
    }

    /**
     * Orders PDFs by sortId, lowest first, using compareValues. That call ranks a null below any
     * non-null value.
     */
    internal class PdfDateComparator : Comparator<CardUpgradePdf> {
        override fun compare(first: CardUpgradePdf, second: CardUpgradePdf): Int {
            return compareValues(first.sortId, second.sortId)
        }
    }
}
