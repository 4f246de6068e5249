/*
 * Contract that runs an anti-fraud check for an SOS card from its configuration, returning a
 * CardSOSAntiFraud or throwing BnpNetworkException.
 */
package fr.lorveto.core.repository.soscard

import fr.lorveto.core.entity.soscard.CardSOSAntiFraud
import fr.lorveto.core.entity.soscard.CardSOSAntiFraudConfiguration
import fr.lorveto.shared.network.exception.BnpNetworkException

interface SosCardAntiFraudRepository {
    @Throws(BnpNetworkException::class)
    fun checkAntiFraud(cardSOSAntiFraudConfiguration : CardSOSAntiFraudConfiguration) : CardSOSAntiFraud
}
