/*
 * Builds the text and display data for the card opposition screen by overriding hooks of the
 * shared OppositionPresenter. The card display model is built from the user's session segment and
 * the card's own fields. The segment picks six resource ids from the segment provider. The card's
 * number, its id and the opposition reasons are added to them. The other overrides format
 * localized strings from the card or the request reference, and choose virtual or physical card
 * wording from a flag.
 */
package net.norvemex.mescomptes.account.card.opposition

import android.content.res.Resources
import fr.lorveto.android.common.card.displaymodel.CardDisplayModel
import fr.lorveto.android.common.card.opposition.OppositionPresenter
import fr.lorveto.android.common.card.opposition.OppositionView
import fr.lorveto.android.common.contact.utils.SegmentResourceProvider
import fr.lorveto.card.domain.Card
import fr.lorveto.card.domain.opposition.OppositionReason
import fr.lorveto.card.interactor.CardInteractor
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.shared.session.SessionStore
import net.norvemex.mescomptes.R

/**
 * Presenter for card opposition
 */
class CardOppositionPresenter(view: OppositionView,
                              cardListInteractor: CardInteractor,
                              errorPresenter: ErrorProvider,
                              resources: Resources,
                              private val sessionRepository: SessionStore,
                              private val contactResourceProvider: SegmentResourceProvider
) :
    OppositionPresenter(view, cardListInteractor, errorPresenter, resources) {

    /**
     * Declares SessionStore.SessionException for Java callers; nothing here catches it, so it
     * passes up to whoever asks for the display model.
     */
    @Throws(SessionStore.SessionException::class)
    override fun buildCardDisplayModel(reasonCards: List<OppositionReason>, card: Card): CardDisplayModel {
        // The segment is read once and reused for all six lookups, so every resource comes from
        // the same segment.
        val userType = sessionRepository.profile.segment
        // Arguments are positional: the six segment ids fill the first six constructor fields in
        // the order given, so reordering either list changes which resource each field holds.
        return GreenCardOppositionDisplayModel(
            contactResourceProvider.getSegmentColorResId(userType), contactResourceProvider.getSegmentBackgroundResId(userType),
            contactResourceProvider.getSegmentTextResId(userType),
            contactResourceProvider.getSegmentDescriptionResId(userType),
            contactResourceProvider.getSegmentAccessibilityResId(userType),
            contactResourceProvider.getSegmentPhoneResId(userType),
            card.number, card.cardId, reasonCards
        )
    }

    /**
     * The format string receives the card type first, then the card number.
     */
    override fun getCardSubtitle(card: Card): String =
        resources.getString(R.string.opposition_card_numero_card, card.type, card.number)

    /**
     * True selects the virtual card wording and false the physical card wording; getTitleText
     * makes the same choice.
     */
    override fun getHelpText(isVirtualCard: Boolean): String {
        return if (isVirtualCard){
            resources.getString(R.string.opposition_virtual_card_command_text)
        } else {
            resources.getString(R.string.opposition_card_command_text)
        }
    }

    override fun getTitleText(isVirtualCard: Boolean): String {
        return if (isVirtualCard){
            resources.getString(R.string.opposition_virtual_card_validation_text)
        } else {
            resources.getString(R.string.opposition_card_validation_text)
        }
    }

    /**
     * Kotlin's uppercase() uses the invariant locale, so the card type is uppercased the same way
     * whatever the device language.
     */
    override fun getCardTitle(card: Card): String =
        resources.getString(R.string.screen_title, card.type.uppercase())


    /**
     * The request reference is the only format argument.
     */
    override fun getReferenceText(reference : String): String =
        resources.getString(R.string.opposition_card_reference_demande, reference)

}
