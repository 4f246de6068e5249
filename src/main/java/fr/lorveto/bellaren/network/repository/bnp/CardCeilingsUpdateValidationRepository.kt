/*
 * Submits a card ceilings update and turns the server confirmation into a
 * CardCeilingsUpdateValidation holding the modification date and the account label.
 * applyCeilingUpdate passes the update configuration to the inherited load, which routes the
 * response through transformResponse. Once load returns, the cache entry keyed by the matching
 * card and canal is removed, so a stored ceilings value for that card is dropped after the update.
 * Each missing field in the response stops the mapping with a CardCeilingError.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.entity.card.ceiling.CardCeilingsConfiguration
import fr.lorveto.core.entity.card.ceiling.CardCeilingsUpdateConfiguration
import fr.lorveto.core.entity.card.ceiling.CardCeilingsUpdateValidation
import fr.lorveto.core.repository.card.ceiling.CardCeilingError
import fr.lorveto.core.repository.card.ceiling.CardCeilingUpdateRepository
import fr.lorveto.bellaren.network.model.bnp.listcards.ceiling.CardCeilingsUpdateValidationResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.helpers.DateHelper

class CardCeilingsUpdateValidationRepository(dataSource: DataSource<CardCeilingsUpdateConfiguration,
        CardCeilingsUpdateValidationResponse>, cacheManager: CacheManager,
                                             exceptionLogger: ErrorReporter) : ResponseRepository
<CardCeilingsUpdateConfiguration, CardCeilingsUpdateValidationResponse,
        CardCeilingsUpdateValidation>(dataSource, cacheManager, exceptionLogger), CardCeilingUpdateRepository {

    @Throws(BnpNetworkException::class)
    override fun transformResponse(response: CardCeilingsUpdateValidationResponse): CardCeilingsUpdateValidation {
        // The fields are checked in order: data, confirmationMPP, dateModification, then
        // libelleCompte. The first missing one throws, and the message names it. For example, data
        // present but confirmationMPP null fails with "no confirmationMPP", and the later fields
        // are never read.
        val data = response.data ?: throw CardCeilingError("card ceilings update validation: no data.")
        val validationMPP = data.confirmationMPP ?: throw CardCeilingError("card ceilings update validation: no confirmationMPP.")
        val date = validationMPP.dateModification
                ?: throw CardCeilingError("card ceilings update validation: no dateModification.")
        val libelleCompte = validationMPP.libelleCompte
                ?: throw CardCeilingError("card ceilings update validation: no libelleCompte.")
        // The raw date is converted with DateHelper.toLocalDate before being stored alongside the
        // account label.
        return CardCeilingsUpdateValidation(
                DateHelper.toLocalDate(date),
                libelleCompte)
    }

    // The cache removal sits in also, so it runs only when load returns normally. If load throws,
    // the cached ceilings entry is left untouched.
    @Throws(BnpNetworkException::class)
    override fun applyCeilingUpdate(cardCeilingsUpdateConfiguration: CardCeilingsUpdateConfiguration): CardCeilingsUpdateValidation {
        return this.load(cardCeilingsUpdateConfiguration)
                .also { cacheManager.remove(BnpCacheKeys.buildCacheKey(CardCeilingsConfiguration(cardCeilingsUpdateConfiguration.card, cardCeilingsUpdateConfiguration.canal))) }
    }

    // Update requests never get a cache key.
    override fun buildCacheKey(param: CardCeilingsUpdateConfiguration): String? {
        return null // the ceilings value is not cached
    }
}
