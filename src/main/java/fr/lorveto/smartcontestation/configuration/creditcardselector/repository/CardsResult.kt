/*
 * Outcome of loading cards: either the mapped domain cards or a network exception. Callers branch
 * on it with when instead of catching exceptions.
 */
package fr.lorveto.smartcontestation.configuration.creditcardselector.repository

import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.smartcontestation.common.domain.SmartContestationCreditCard as CreditCard

sealed class CardsResult {

    data class Success(val creditCards: List<CreditCard>) : CardsResult()

    /**
     *
     * Failure holding the exception raised while loading the cards
     */
    data class Failure(val exception: BnpNetworkException) : CardsResult()
}
