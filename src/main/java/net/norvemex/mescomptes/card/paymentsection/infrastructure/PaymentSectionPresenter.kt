/*
 * Decides which payment-section features a card shows and reports feature-disabled errors to the
 * view. renderFeatures feeds the card name, pro flag and card type into buildDisplayModel, which
 * combines exact name matches, the session's profile segment and FeatureFlipper flags into a
 * FeaturesVisibilityDisplayModel for view.displayFeatures. showFeatureDisabledError converts a new
 * FeatureDisabledException through the shared ErrorPresenter.
 */
package net.norvemex.mescomptes.card.paymentsection.infrastructure

import fr.lorveto.card.domain.CardType
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.error.ErrorPresenter
import fr.lorveto.shared.featureflipper.FeatureDisabledException
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore

class PaymentSectionPresenter(
        val view: PaymentSectionView,
        private val sessionRepository: SessionStore,
        private val featureFlipper: FeatureFlipper,
        private val baseErrorPresenter: ErrorPresenter) {

    @Suppress("CyclomaticComplexMethod")
    fun buildDisplayModel(cardName: String, isProCard: Boolean, cardType: CardType): FeaturesVisibilityDisplayModel {
        // The match is an exact, case-sensitive string comparison, and isVirtualCard is set to
        // true here whatever the cardType.
        return if (cardName == CARTE_VIRTUELLE_HELLO_PRIME) {
            // The virtual Hello Prime card only exposes the travel assurance entry
            FeaturesVisibilityDisplayModel(
                    false, false, false, false, false,
                    false, false, false, true, isTravelAssuranceVisible(cardType), false
            )
        } else {
            val isPayLibEnabled = isPayLibEnabled()
            val isLyfPayEnabled = isLyfPayEnabled()
            // Arguments follow field order: the first is true if either wallet is enabled, the
            // not-eligible message shows for names outside KNOWN_CARD_NAMES, ceilings, online and
            // foreign payment all hide for pro cards, and isVirtualCard depends only on cardType.
            FeaturesVisibilityDisplayModel(
                    (isPayLibEnabled || isLyfPayEnabled),
                    isPayLibEnabled,
                    isLyfPayEnabled,
                    !isKnownCardName(cardName),
                    (cardName == CARTE_HELLO_ONE || cardName == CARTE_HELLO_PRIME),
                    !isProCard,
                    !isProCard,
                    !isProCard,
                    (cardType == CardType.VIRTUAL_MES_COMPTES),
                    isTravelAssuranceVisible(cardType),
                    isPinDigitVisible(cardType)
            )
        }
    }

    /**
     * A PRO session segment hides this entry even when the flag is on; the segment is compared by
     * reference with !==.
     */
    fun isLyfPayEnabled(): Boolean = !featureFlipper.isDisabled(FeatureFlag.GESTION_CARTE_LYF_PAY) && sessionRepository.segment !== ProfileType.PRO

    fun isPayLibEnabled(): Boolean = !featureFlipper.isDisabled(FeatureFlag.GESTION_CARTE_PAYLIB) && sessionRepository.segment !== ProfileType.PRO

    /**
     * With PIN_DIGIT enabled, only the two virtual card types hide the PIN entry; with it
     * disabled, no card shows it.
     */
    fun isPinDigitVisible(cardType: CardType): Boolean = when (!featureFlipper.isDisabled(FeatureFlag.PIN_DIGIT)) {
        false -> false
        else -> when (cardType) {
            CardType.VIRTUAL_HELLO_PRIME, CardType.VIRTUAL_MES_COMPTES -> false
            else -> true
        }
    }

    /**
     * Flag off hides travel assurance for every card; flag on hides it only for the listed types,
     * so ELECTRON gives false and any unlisted type gives true.
     */
    fun isTravelAssuranceVisible(cardType: CardType) = when (!featureFlipper.isDisabled(FeatureFlag.GESTION_CARTE_VOYAGE)) {
        false -> false
        else -> when (cardType) {
            CardType.ELECTRON, CardType.ORIGIN, CardType.CIRRUS, CardType.VISA_PLUS, CardType.AUTOMATIC,
            CardType.LIVRET_A, CardType.LIVRET_JEUNE, CardType.AMERICAN_EXPRESS, CardType.HELLO_ONE -> false
            else -> true
        }
    }

    fun isKnownCardName(cardName: String): Boolean = KNOWN_CARD_NAMES.contains(cardName)

    fun showFeatureDisabledError() = view.displayFeatureDisabled(baseErrorPresenter.toDisplayModel(FeatureDisabledException()))

    fun renderFeatures(cardName: String, isProCard: Boolean, cardType: CardType) = view.displayFeatures(buildDisplayModel(cardName, isProCard, cardType))

    companion object {
        private const val CARTE_VIRTUELLE_HELLO_PRIME = "CARTE VIRTUELLE HELLO PRIME"
        // Exact names for isKnownCardName; buildDisplayModel handles the virtual name before this
        // check.
        private val KNOWN_CARD_NAMES = listOf("CARTE VISA CLASSIC", "CARTE PREMIER", "CARTE ELECTRON", "CARTE ORIGIN", "CARTE BNP NET", "CARTE INFINITE", "CARTE HELLO ONE", "CARTE HELLO PRIME", CARTE_VIRTUELLE_HELLO_PRIME)
        private const val CARTE_HELLO_PRIME = "CARTE HELLO PRIME"
        private const val CARTE_HELLO_ONE = "CARTE HELLO ONE"
    }
}
