/*
 * Loads the partial-redemption details of a life-insurance contract for an encrypted IBAN.
 * getPaymentInfo calls the inherited load with that IBAN and converts network failures.
 * validateResponse and transformResponse are the hooks this class overrides to check and map the
 * response. A business-rule failure with code 40 is also stored in the cache. mapRachatPartiel
 * does the field mapping.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.entity.lifeinsurance.PartialRedemption
import fr.lorveto.core.repository.lifeinsurance.LifeInsuranceDataException
import fr.lorveto.core.repository.lifeinsurance.LifeInsurancePartialSurrenderException
import fr.lorveto.core.repository.lifeinsurance.LifeInsurancePaymentRepository
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.partialredemption.PartialRedemptionResponse
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.partialredemption.data.RachatPartiel
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.network.exception.BusinessRuleException
import fr.lorveto.shared.network.exception.SimpleNetworkException

class PartialRedemptionRepository(
    dataSource: DataSource<String, PartialRedemptionResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : ResponseRepository<String, PartialRedemptionResponse, PartialRedemption>(
    dataSource,
    cacheManager,
    exceptionLogger
), LifeInsurancePaymentRepository {

    override fun validateResponse(response: PartialRedemptionResponse, param: String) {
        try {
            super.validateResponse(response, param)
        } catch (exception: BusinessRuleException) {
            val cacheKey = buildCacheKey(param)
            // Only code 40 is cached, under the same key used for the response, so a later request
            // with the same param gets the surrender exception from the cache. buildCacheKey
            // never returns null here, so the null test always passes.
            if (exception.code == 40 && cacheKey != null) {
                val lifeInsuranceException = LifeInsurancePartialSurrenderException(exception.code)
                cacheManager.put(cacheKey, lifeInsuranceException)
                throw lifeInsuranceException
            } else {
                // Any other business code, e.g. 12, is wrapped as LifeInsuranceDataException and
                // is not cached.
                throw LifeInsuranceDataException(exception)
            }
        }
    }

    /**
     * The account number is read from the nested rib object; the other fields map one to one.
     */
    fun mapRachatPartiel(data: RachatPartiel) = PartialRedemption(
        number = data.rib.numCompte,
        amount = data.montantRachat,
        periodicity = data.periodicite,
        startDate = data.dateDebut,
        endDate = data.dateDerniereTombee
    )

    override fun transformResponse(response: PartialRedemptionResponse): PartialRedemption {
        // A null data block is reported as a data error rather than mapped.
        if (response.data == null) throw LifeInsuranceDataException("data is null")
        return mapRachatPartiel(response.data.rachatPartiel)
    }

    override fun getPaymentInfo(cryptedIban: String): PartialRedemption {
        return try {
            load(cryptedIban)
        } catch (exception: SimpleNetworkException) {
            throw LifeInsuranceDataException(exception)
        }
    }

    /**
     * The key is the param with a fixed prefix, e.g. "xyz" gives AVrachatsPartiels_xyz.
     * validateResponse reuses this key for the code 40 entry.
     */
    override fun buildCacheKey(param: String): String? =
        "AVrachatsPartiels_${param}"
}
