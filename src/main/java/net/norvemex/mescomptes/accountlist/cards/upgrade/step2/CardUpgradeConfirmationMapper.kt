/*
 * Turns a CardUpgradeConfirmation into the confirmation screen's display model, choosing and
 * formatting each label from string resources. One per-year or per-month resource, picked by the
 * new membership's annual flag, formats the shown price. When a promo code was applied, it also
 * formats the normal price. Fee labels branch on whether the amount is above zero. The Free Spirit
 * flag changes the offer title, the disclaimer text and the card icon.
 */
package net.norvemex.mescomptes.accountlist.cards.upgrade.step2

import android.content.res.Resources
import fr.lorveto.card.domain.CardType
import fr.lorveto.core.entity.card.upgrade.CardUpgradeConfirmation
import fr.lorveto.core.entity.card.upgrade.CardUpgradeState
import fr.lorveto.core.entity.card.upgrade.DebitType
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.entity.transfer.BnppCurrency
import java.math.BigDecimal
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.accountlist.displaymodel.AccountFeesState
import net.norvemex.mescomptes.accountlist.displaymodel.CardUpgradeCommonDisplayModel
import net.norvemex.mescomptes.accountlist.displaymodel.CardUpgradeConfirmationDisplayModel
import net.norvemex.mescomptes.accountlist.displaymodel.CardUpgradeMainInfo

class CardUpgradeConfirmationMapper(private val currencyFormatter: CurrencyFormatter,
                                    private val resources: Resources) {
    fun toDisplayModel(confirmation: CardUpgradeConfirmation): CardUpgradeConfirmationDisplayModel {
        // Computed once, so the main price and the optional normal price share the same period
        // wording.
        val cardPriceResource =
                if (confirmation.cardUpgrade.newMembership.isAnnual) R.string.upgrade_card_init_membership_year
                else R.string.upgrade_card_init_membership_month

        val dynamicCryptogramChoice = confirmation.dynamicCryptogramChoice

        // A missing bound account name becomes an empty string, and the account number is wrapped
        // in the small account format.
        return CardUpgradeConfirmationDisplayModel(
                info = CardUpgradeCommonDisplayModel(
                        mainInfo = CardUpgradeMainInfo(
                                cardTypeLabel(confirmation),
                                priceLabel(confirmation, cardPriceResource)
                        ),
                        title = resources.getString(R.string.upgrade_card_init_title, confirmation.cardUpgrade.selectedCardType.value)
                ),
                boundAccountNumber = resources.getString(R.string.common_small_account_format, confirmation.boundAccountNumber),
                boundAccountName = confirmation.boundAccountName.orEmpty(),
                debitType = debitTypeLabel(confirmation.debitType),
                priceWithoutPromo = optionalPriceLabel(confirmation, cardPriceResource),
                offerTitle = offerTitle(confirmation),
                dynamicCryptogramChoice = toDynamicCryptogramOption(dynamicCryptogramChoice, confirmation.isFreeSpirit),
                addFreeSpiritDisclaimer = confirmation.isFreeSpirit,
                cardFeesDrawableRes = cardIconResource(confirmation.isFreeSpirit)
        )
    }

    /**
     * Free Spirit offers get the box icon and others get the card icon.
     */
    private fun cardIconResource(freeSpirit: Boolean): Int {
        return if (freeSpirit) {
            R.drawable.ic_box
        } else {
            R.drawable.ic_card
        }
    }

    /**
     * Returns null without a promo code. With one, this gives the normal price while priceLabel
     * gives the promo price.
     */
    private fun optionalPriceLabel(confirmation: CardUpgradeConfirmation, cardPriceResource: Int): String? {
        return if (confirmation.hasPromoCodeBeenApplied) formatPrice(cardPriceResource, confirmation.cardUpgrade.newMembership.normalPrice) else null
    }

    /**
     * An enabled choice carries its fees, and the fee label, title and disclaimer are all derived
     * from them. A disabled upgrade maps to the disabled state with no labels.
     */
    private fun toDynamicCryptogramOption(dynamicCryptogramChoice: CardUpgradeState,
                                          freeSpirit: Boolean): AccountFeesState =
            when (dynamicCryptogramChoice) {
                is CardUpgradeState.Enabled -> AccountFeesState.Enabled(
                        fees = feeLabel(dynamicCryptogramChoice.fees),
                        title = dynamicCryptogramTitle(dynamicCryptogramChoice.fees),
                        disclaimer = dynamicCryptogramDisclaimer(dynamicCryptogramChoice.fees, freeSpirit)
                )
                CardUpgradeState.UpgradeDisabled -> AccountFeesState.Disabled
            }

    /**
     * Fees above zero reuse the per-year wording with the formatted amount, and zero or less gives
     * the no-fees text. The amount is formatted even when it is not used.
     */
    private fun feeLabel(fees: BigDecimal): String {
        val formattedPrice = currencyFormatter.formatTransferAmount(fees, BnppCurrency.DEFAULT)
        return when {
            fees > BigDecimal.ZERO -> resources.getString(R.string.upgrade_card_init_membership_year, formattedPrice)
            else -> resources.getString(R.string.upgrade_card_init_no_fees)
        }
    }

    /**
     * Free cryptograms get no disclaimer. For paid ones, Free Spirit picks between two texts.
     * Example: fees 0 with Free Spirit true gives null.
     */
    private fun dynamicCryptogramDisclaimer(dynamicCryptogramFees: BigDecimal, freeSpirit: Boolean): String? {
        return when {
            dynamicCryptogramFees > BigDecimal.ZERO -> if (freeSpirit) {
                resources.getString(R.string.upgrade_card_confirmation_dynamic_cryptogram_free_spirit_disclaimer)
            } else {
                resources.getString(R.string.upgrade_card_confirmation_dynamic_cryptogram_default_disclaimer)
            }
            else -> null
        }
    }

    /**
     * Uses the same zero boundary as feeLabel, so a fee of exactly zero gets the free title.
     */
    private fun dynamicCryptogramTitle(fees: BigDecimal): String =
            when {
                fees > BigDecimal.ZERO -> resources.getString(R.string.upgrade_card_confirmation_dynamic_cryptogram_with_fees_title)
                else -> resources.getString(R.string.upgrade_card_confirmation_dynamic_cryptogram_free_title)
            }

    /**
     * With hasPromoCodeBeenApplied true, the promo price is shown whatever its value, and the
     * normal price appears only through optionalPriceLabel.
     */
    private fun priceLabel(confirmation: CardUpgradeConfirmation, cardPriceResource: Int): String {
        val amount = when {
            confirmation.hasPromoCodeBeenApplied -> confirmation.cardUpgrade.newMembership.promoPrice
            else -> confirmation.cardUpgrade.newMembership.normalPrice
        }
        return formatPrice(cardPriceResource, amount)
    }

    private fun formatPrice(cardPriceResource: Int, amount: BigDecimal) =
            resources.getString(cardPriceResource, currencyFormatter.formatTransferAmount(amount, BnppCurrency.DEFAULT))

    /**
     * The when has no else branch, so these two values cover DebitType.
     */
    private fun debitTypeLabel(type: DebitType): String = when (type) {
        DebitType.IMMEDIAT -> resources.getString(R.string.upgrade_card_init_immediate_debit)
        DebitType.DELAYED -> resources.getString(R.string.upgrade_card_init_delayed_debit)
    }

    /**
     * Only the three listed card types have a label. Any other new card type throws
     * IllegalStateException, which makes toDisplayModel fail.
     */
    private fun cardTypeLabel(confirmation: CardUpgradeConfirmation) =
            when (confirmation.cardUpgrade.newCardType) {
                CardType.VISA_CLASSIC -> resources.getString(R.string.upgrade_card_visa_classic_label)
                CardType.PREMIER -> resources.getString(R.string.upgrade_card_visa_premier_label)
                CardType.INFINITE -> resources.getString(R.string.upgrade_card_visa_infinite_label)
                else -> throw IllegalStateException()
            }

    /**
     * Offers that are not Free Spirit put the new card type's value into the title format.
     */
    private fun offerTitle(confirmation: CardUpgradeConfirmation) =
            if (confirmation.isFreeSpirit) {
                resources.getString(R.string.upgrade_card_confirmation_free_spirit_offer)
            } else {
                resources.getString(R.string.upgrade_card_confirmation_card_offer_title_format, confirmation.cardUpgrade.newCardType.value)
            }
}
