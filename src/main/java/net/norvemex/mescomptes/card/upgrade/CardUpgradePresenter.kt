/*
 * Turns upgrade data into what the eligibility view displays: a localized description, a card
 * illustration and a background chosen by the session's profile type. The controller calls
 * showInfoMissingError and showCardUpgrade. Private extension properties map enums to resource
 * ids, and the description is put together from the card name, a formatted price and a period
 * label.
 */
package net.norvemex.mescomptes.card.upgrade

import android.content.res.Resources
import fr.lorveto.card.domain.CardType
import fr.lorveto.core.entity.card.upgrade.CardUpgrade
import fr.lorveto.core.interactors.card.upgrade.InfoMissing
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.capitalizeFirstLetter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.session.SessionStore
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.accountlist.cards.upgrade.eligibility.EligibilityView

class CardUpgradePresenter(
    private val view: EligibilityView,
    private val currencyFormatter: CurrencyFormatter,
    private val resources: Resources,
    private val sessionRepository: SessionStore
) {

    /**
     * Each missing-contact case has its own error string, and BOTH uses one combined message
     * rather than two.
     */
    private val InfoMissing.title: Int
        get() = when (this) {
            InfoMissing.MAIL ->
                R.string.card_replacement_mail_error
            InfoMissing.PHONE ->
                R.string.card_replacement_phone_error
            InfoMissing.BOTH ->
                R.string.card_replacement_mail_and_phone_error
        }

    /**
     * BPF and BPF_E_PRIVATE share one background drawable.
     */
    private val ProfileType.segmentDrawable: Int
        get() = when (this) {
            ProfileType.PART -> R.drawable.bg_rounded_corners_card_details_part
            ProfileType.PRO -> R.drawable.bg_rounded_corners_card_details_pro
            ProfileType.BPF,
            ProfileType.BPF_E_PRIVATE -> R.drawable.bg_rounded_corners_card_details_bpf
        }

    /**
     * VISA_CLASSIC, PREMIER and INFINITE each map to a picture; 0 is not a valid Android resource
     * id, so other types pass no real image.
     */
    private val CardType.imageResId: Int
        get() = when (this) {
            CardType.VISA_CLASSIC -> R.drawable.img_offer_advantages_card_classique
            CardType.PREMIER -> R.drawable.img_offer_advantages_card_premier
            CardType.INFINITE -> R.drawable.img_offer_advantages_card_infinite
            // Other card types have no illustration
            else -> 0
        }

    fun showCardUpgrade(cardUpgrade: CardUpgrade) {
        val description = buildReplacementDescription(cardUpgrade)
        view.showEligibilityDetails(description, cardUpgrade.newCardType.imageResId, sessionRepository.segment.segmentDrawable)
    }

    fun showInfoMissingError(infoMissing: InfoMissing) {
        view.showEligibilityStatus(infoMissing.title)
    }

    /**
     * Fills the template with three arguments in order: the capitalized card name, the formatted
     * normal price, then the yearly or monthly label.
     */
    private fun buildReplacementDescription(cardUpgrade: CardUpgrade): String =
        resources.getString(
            R.string.card_replacement_description,
            formatWords(cardUpgrade.newCardType.value),
            currencyFormatter.formatCurrency(cardUpgrade.newMembership.normalPrice),
            getDurationLabel(cardUpgrade.newMembership.isAnnual)
        )

    /**
     * Splits on single spaces and rejoins with single spaces, so empty pieces from doubled spaces
     * stay in place; each piece goes through capitalizeFirstLetter.
     */
    private fun formatWords(text: String): String =
        text
            .split(" ")
            .joinToString(" ") { it.capitalizeFirstLetter() }

    /**
     * True picks the yearly label and false the monthly one.
     */
    private fun getDurationLabel(isAnnual: Boolean) =
        if (isAnnual) resources.getString(R.string.card_replacement_description_an) else resources.getString(R.string.card_replacement_description_mois)

    private companion object
}
