/*
 * Turns a card id and a device flag into ceiling configurations and forwards each one to one of
 * four repositories. Two of them read ceilings and two update them, each in a plain form and a V2
 * form. The V2 update also carries an SCA id and a credential, which the plain update leaves null.
 * Every call derives the channel through getCeilingTier, so the tablet/smartphone mapping lives in
 * one place, and the class keeps no state between calls.
 */
package fr.lorveto.core.interactors.card

import fr.lorveto.core.entity.card.ceiling.CardCeilingAuthenticationResult
import fr.lorveto.core.entity.card.ceiling.CardCeilingsConfiguration
import fr.lorveto.core.entity.card.ceiling.CardCeilingsConfiguration.Canal
import fr.lorveto.core.entity.card.ceiling.CardCeilingsUpdateConfiguration
import fr.lorveto.core.entity.card.ceiling.CardCeilingsUpdateResult
import fr.lorveto.core.entity.card.ceiling.CardCeilingsUpdateValidation
import fr.lorveto.core.repository.card.ceiling.CardCeilingDetailsRepository
import fr.lorveto.core.repository.card.ceiling.CardCeilingProvider
import fr.lorveto.core.repository.card.ceiling.CardCeilingUpdateRepository
import fr.lorveto.core.repository.card.ceiling.CardCeilingUpdateSync
import fr.lorveto.core.repository.card.ceiling.CeilingUpdateResult
import fr.lorveto.shared.network.exception.BnpNetworkException

open class CardCeilingManager(
    private val repositoryGet: CardCeilingDetailsRepository,
    private val cardCeilingsUpdateRepositoryV2: CardCeilingProvider,
    private val repositoryUpdate: CardCeilingUpdateRepository,
    private val repositoryUpdateV2: CardCeilingUpdateSync
) {
    /**
     * true maps to TABLET and false to SMARTPHONE; for example, fetchCardCeiling("42", false)
     * sends a configuration with Canal.SMARTPHONE.
     */
    fun getCeilingTier(isTablet: Boolean): Canal = when (isTablet) {
        true -> Canal.TABLET
        false -> Canal.SMARTPHONE
    }

    @Throws(BnpNetworkException::class)
    open fun fetchCardCeiling(cardId: String, isTablet: Boolean): CardCeilingsUpdateResult {
        val configuration = CardCeilingsConfiguration(cardId, getCeilingTier(isTablet))

        return repositoryGet.fetchCeilingDetails(configuration)
    }

    /**
     * Unlike fetchCardCeiling, this method is not open and declares no BnpNetworkException. It
     * returns the V2 provider's snapshot.
     */
    fun fetchCardCeilingV2(cardId: String, isTablet: Boolean): CardCeilingAuthenticationResult {
        val configuration = CardCeilingsConfiguration(cardId, getCeilingTier(isTablet))

        return cardCeilingsUpdateRepositoryV2.getCeilingSnapshot(configuration)
    }

    @Throws(BnpNetworkException::class)
    open fun updateCardCeiling(
        cardId: String,
        isTablet: Boolean,
        withdrawal: Int,
        payment: Int,
        date: org.threeten.bp.LocalDate
    ): CardCeilingsUpdateValidation {
        // The two trailing nulls fill the SCA id and credential slots that updateCardCeilingV2
        // supplies.
        val configuration = CardCeilingsUpdateConfiguration(
            cardId,
            getCeilingTier(isTablet),
            withdrawal,
            payment,
            date,
            null,
            null
        )

        return repositoryUpdate.applyCeilingUpdate(configuration)
    }

    open fun updateCardCeilingV2(
        cardId: String,
        isTablet: Boolean,
        withdrawal: Int,
        payment: Int,
        date: org.threeten.bp.LocalDate,
        scaId: String?,
        credential: String?
    ): CeilingUpdateResult {
        // withdrawal and payment pass through unchanged, since no range check happens here. scaId
        // and credential may be null.
        val configuration = CardCeilingsUpdateConfiguration(
            cardId,
            getCeilingTier(isTablet),
            withdrawal,
            payment,
            date,
            scaId,
            credential
        )

        return repositoryUpdateV2.syncCeilingUpdate(configuration)
    }
}
