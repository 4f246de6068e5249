/*
 * Drives the first card upgrade screen. load fetches upgrade details from the interactor and
 * builds a display model for the view. applyPromoCode sends a code and reports the priced result
 * through PromoView. The other two calls react to the user's choices. Both the cryptogram option's
 * visibility and whether its checkbox counts depend on the CARD_UPGRADE_DYNAMIC_CRYPTOGRAM feature
 * flag. Each network call catches BnpNetworkException and calls showPdfUnavailable instead of
 * updating the screen.
 */
package net.norvemex.mescomptes.accountlist.cards.upgrade.step1

import android.content.res.Resources
import fr.lorveto.card.CardVisualProvider
import fr.lorveto.core.entity.card.upgrade.CardUpgradeInit
import fr.lorveto.core.entity.card.upgrade.DebitType
import fr.lorveto.core.interactors.card.CardUpgradeInteractor
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.entity.transfer.BnppCurrency
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.BnpNetworkException
import java.math.BigDecimal
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.accountlist.displaymodel.CardUpgradeCommonDisplayModel
import net.norvemex.mescomptes.accountlist.displaymodel.CardUpgradeInitDisplayModel
import net.norvemex.mescomptes.accountlist.displaymodel.CardUpgradeMainInfo

/**
 * The view gets the upgrade details and the cryptogram visibility. promoView gets only promo
 * outcomes.
 */
class UpgradeStep1Presenter(private val view: UpgradeStep1View,
                            private val promoView: PromoView,
                            private val interactor: CardUpgradeInteractor,
                            private val resources: Resources,
                            private val currencyFormatter: CurrencyFormatter,
                            private val cardTypeToDrawableMapper: CardVisualProvider,
                            private val featureFlipper: FeatureFlipper) : UpgradeStep1Actions {

    override fun updateButtonVisibility(isInitialOfferAvailable: Boolean,
                                        isForfaitImmediat: Boolean,
                                        isForfaitDiffere: Boolean,
                                        isFreeSpirit: Boolean,
                                        hasPromoCodeBeenApplied: Boolean) {

        // With the feature enabled, a debit type has to be chosen first
        val debitTypeMissing = !isForfaitImmediat && !isForfaitDiffere
                && featureFlipper.isEnabled(FeatureFlag.CARD_UPGRADE_DYNAMIC_CRYPTOGRAM)
        // Needs an initial offer and either a promo code or Free Spirit. Example: flag on, no
        // debit type chosen, promo applied and offer available gives debitTypeMissing true, so the
        // option is hidden. With the flag off, the same inputs show it.
        val displayDynamicCryptogram = !debitTypeMissing && (hasPromoCodeBeenApplied || isFreeSpirit)
                && isInitialOfferAvailable

        if (displayDynamicCryptogram) {
            view.showDynamicCryptogram()
        } else {
            view.hideDynamicCryptogram()
        }
    }

    override fun submitUpgradeInit(isDynamicCryptogramCheckboxChecked: Boolean,
                                   isFreeSpirit: Boolean,
                                   isForfaitImmediat: Boolean,
                                   hasPromoCodeBeenApplied: Boolean) {

        // While the feature flag is off, a checked box is ignored and the interactor receives
        // false.
        val wantsDynamicCryptogram = isDynamicCryptogramCheckboxChecked
                && featureFlipper.isEnabled(FeatureFlag.CARD_UPGRADE_DYNAMIC_CRYPTOGRAM)

        // Anything other than an immediate debit, including no choice at all, is sent as DELAYED.
        interactor.updateDebitType(wantsDynamicCryptogram, if (isForfaitImmediat) DebitType.IMMEDIAT else DebitType.DELAYED)
    }

    override fun applyPromoCode(promoCode: String) {
        try {
            val response = interactor.applyPromoCode(promoCode)

            val membershipRes: Int
            // The response's annual flag picks the per-year or per-month wording for the promo
            // price.
            if (response.isAnnual) {
                membershipRes = R.string.upgrade_card_init_membership_year
            } else {
                membershipRes = R.string.upgrade_card_init_membership_month
            }
            // The code is saved before the error flag is checked, so it is kept even when the
            // response marks it as erroneous.
            promoView.savePromoCode(promoCode)
            // An erroneous code shows the Free Spirit promo instead of a price label.
            if (response.isErreurPromoCode) {
                promoView.showFreeSpiritPromo()
            } else {
                val membershipLabel = resources.getString(membershipRes, currencyFormatter.formatTransferAmount(response.promoPrice, BnppCurrency.DEFAULT))
                promoView.showPromoText(membershipLabel)
            }
        } catch (e: BnpNetworkException) {
            view.showPdfUnavailable()
        }
    }

    /**
     * membershipPrice fills the membership wording and fees goes to the cryptogram fee label. The
     * checkbox is pre-checked only when the cryptogram fee is zero or below.
     */
    private fun showUpgradeDetails(upgradeInfo: CardUpgradeInit, membershipRes: Int, membershipPrice: String, fees: String) {
        val mainInfo = CardUpgradeMainInfo(upgradeInfo.cardUpgrade.newCardType.value, resources.getString(membershipRes, membershipPrice))
        val title = resources.getString(R.string.upgrade_card_init_title, upgradeInfo.cardUpgrade.selectedCardType.value)

        view.showCardUpgrade(CardUpgradeInitDisplayModel(
                info = CardUpgradeCommonDisplayModel(mainInfo = mainInfo, title = title),
                shouldShowDelayedDebitType = upgradeInfo.isDelayCompatible,
                membershipWording = buildMembershipLabel(upgradeInfo),
                dynamicCryptogramFee = buildFeeLabel(upgradeInfo, fees),
                cardVisualDrawableRes = cardTypeToDrawableMapper.getCardVisualByType(upgradeInfo.cardUpgrade.newCardType),
                shouldCheckDynamicCryptogramByDefault = upgradeInfo.dynamicCryptogramFee <= BigDecimal.ZERO,
                isDynamicCryptogramEnabled = featureFlipper.isEnabled(FeatureFlag.CARD_UPGRADE_DYNAMIC_CRYPTOGRAM),
                shouldShowCardFeesExplanation = upgradeInfo.isFreeSpirit))
    }

    /**
     * A positive fee reuses the per-year wording. For example, a fee of 12 gives the year string
     * holding the formatted 12. A fee of zero or less gives the no-fees text.
     */
    private fun buildFeeLabel(upgradeInfo: CardUpgradeInit, fees: String) =
            if (upgradeInfo.dynamicCryptogramFee > BigDecimal.ZERO) {
                resources.getString(R.string.upgrade_card_init_membership_year, fees)
            } else {
                resources.getString(R.string.upgrade_card_init_no_fees)
            }

    private fun buildMembershipLabel(upgradeInfo: CardUpgradeInit) =
            if (upgradeInfo.isFreeSpirit) {
                resources.getString(R.string.upgrade_card_init_my_membership_free_spirit)
            } else {
                resources.getString(R.string.upgrade_card_init_my_membership)
            }

    /**
     * The card's normal price and the cryptogram fee are both formatted in the default currency
     * before the model is built.
     */
    override fun load() {
        try {
            val upgradeDetails = interactor.getUpgradeDetails()
            val membershipRes: Int
            if (upgradeDetails.cardUpgrade.newMembership.isAnnual) {
                membershipRes = R.string.upgrade_card_init_membership_year
            } else {
                membershipRes = R.string.upgrade_card_init_membership_month
            }

            val cardPrice = currencyFormatter.formatTransferAmount(upgradeDetails.cardUpgrade.newMembership.normalPrice, BnppCurrency.DEFAULT)
            val dynamicCryptogramFee = currencyFormatter.formatTransferAmount(upgradeDetails.dynamicCryptogramFee, BnppCurrency.DEFAULT)
            showUpgradeDetails(upgradeDetails, membershipRes, cardPrice, dynamicCryptogramFee)
        } catch (e: BnpNetworkException) {
            view.showPdfUnavailable()
        }
    }
}
