/*
 * Loads the financial services attached to a life insurance account and builds a FinancialServices
 * object. getDetails stores the account id, then calls load, which runs validateResponse and
 * transformResponse. Three business error codes are replaced with a
 * LifeInsuranceFinancialServicesException. That exception, like a missing financial service, is
 * written to the cache under the account's key before it is thrown. The order of calls matters
 * because transformResponse can only reach the account id through the field that getDetails sets.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.entity.lifeinsurance.AmountFinancialServicesData
import fr.lorveto.core.entity.lifeinsurance.FinancialServices
import fr.lorveto.core.entity.lifeinsurance.FinancialServicesData
import fr.lorveto.core.entity.lifeinsurance.FinancialServicesType
import fr.lorveto.core.entity.lifeinsurance.StringFinancialServicesData
import fr.lorveto.core.entity.lifeinsurance.TargetSupport
import fr.lorveto.core.repository.lifeinsurance.LifeInsuranceDetailRepository
import fr.lorveto.core.repository.lifeinsurance.LifeInsuranceFinancialServicesException
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.financialservices.FinancialServicesResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.exception.BusinessRuleException
import fr.lorveto.shared.network.exception.SimpleNetworkException
import java.math.BigDecimal

class FinancialServicesRepository(
    dataSource: DataSource<String, FinancialServicesResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : ResponseRepository<String, FinancialServicesResponse, FinancialServices>(
    dataSource,
    cacheManager,
    exceptionLogger
), LifeInsuranceDetailRepository {

    @Throws(BnpNetworkException::class)
    override fun getDetails(accountId: String): FinancialServices {
        // This must run before load. transformResponse receives no parameter and reads accountId
        // to build its cache key, and an unset lateinit field would throw
        // UninitializedPropertyAccessException.
        this.accountId = accountId
        return load(accountId)
    }

    override fun validateResponse(
        response: FinancialServicesResponse,
        param: String
    ) = try {
        super.validateResponse(response, param)
    } catch (communicationException: BusinessRuleException) {
        // Codes 40, 60 and 61 become a domain exception that is cached under the same key
        // buildCacheKey returns. Any other BusinessRuleException is rethrown unchanged and is not
        // cached.
        if (listOf(40, 60, 61).contains(communicationException.code)) {
            val insuranceException =
                LifeInsuranceFinancialServicesException(communicationException.code)
            cacheManager.put(cacheKeyFor(param), insuranceException)
            throw insuranceException
        } else {
            throw communicationException
        }
    }

    companion object {
        private fun cacheKeyFor(param: String) = "AVservicesFinanciers_$param"
    }

    override fun buildCacheKey(param: String): String? = cacheKeyFor(param)

    /**
     * Holds the id from the latest getDetails call. It is shared state, so concurrent calls for
     * different accounts could overwrite each other's value.
     */
    private lateinit var accountId: String

    @Throws(BnpNetworkException::class)
    override fun transformResponse(
        response: FinancialServicesResponse
    ): FinancialServices {
        // A missing data block throws without writing anything to the cache, unlike the missing
        // service below.
        val servicesData = response.data ?: throw SimpleNetworkException("no data")
        // The right side only runs when serviceFinancier is null: it caches the exception for this
        // account and then throws it.
        val serviceFinancier = servicesData.serviceFinancier ?: SimpleNetworkException(
            "no financial service"
        ).let {
            cacheManager.put(cacheKeyFor(accountId), it)
            throw it
        }
        // Each field is added only when it is not null, so the list keeps this order and leaves
        // out absent entries.
        val services = serviceFinancier.run {
            val services = mutableListOf<FinancialServicesData>()
            addString(services, FinancialServicesType.LABEL, libelleServiceFinancier)
            addString(services, FinancialServicesType.PERIODICITY, periodicite)
            addString(services, FinancialServicesType.SETUP_DATE, dateMiseEnPlace)
            addString(services, FinancialServicesType.LAST_MEDIATION_DATE, dateDernierArbitrage)
            addString(services, FinancialServicesType.NEXT_MEDIATION_DATE, dateProchainArbitrage)
            addAmount(services, FinancialServicesType.MEDIATION_AMOUNT, montantArbitrage)
            addAmount(
                services,
                FinancialServicesType.FUNDED_AMOUNT_TO_KEEP,
                montantAConserverSurFond
            )
            addString(services, FinancialServicesType.MEDIATION_RATE, tauxFraisArbitrage)
            services
        }
        // repartition is a percentage turned into a fraction, so 25 becomes 0.25. A null list
        // gives an empty target list.
        val targets = serviceFinancier.listeSupportsFinanciers?.map {
            TargetSupport(label = it.supportCible, percentage = it.repartition / 100.0)
        } ?: mutableListOf()
        return FinancialServices(
            financialServicesDatas = services,
            originalUc = serviceFinancier.supportOrigine,
            targetSupports = targets
        )
    }

    private fun addString(
        result: MutableList<FinancialServicesData>,
        key: FinancialServicesType,
        value: String?
    ) {
        value?.let {
            result.add(StringFinancialServicesData(key, value))
        }
    }

    private fun addAmount(
        result: MutableList<FinancialServicesData>,
        key: FinancialServicesType,
        value: Double?
    ) {
        value?.let {
            // BigDecimal.valueOf uses the Double's string form, so 0.1 stays 0.1 instead of its
            // binary expansion.
            result.add(AmountFinancialServicesData(key, BigDecimal.valueOf(value)))
        }
    }

}
