/*
 * Builds specification fields from the account-details response on top of ResponseRepository,
 * which is given the data source, cache manager and error reporter. loadSpecifications hands the
 * IBAN to the inherited load. This class supplies the cache key and the mapping from response to
 * fields.
 */
package fr.lorveto.comptes.specification.repository

import android.content.res.Resources

import fr.lorveto.comptes.specification.R
import fr.lorveto.comptes.specification.entity.SpecificationKey
import fr.lorveto.comptes.specification.repository.response.ThalerAccountDetailsResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class SpecificationRepositoryImpl2(
    dataSource: DataSource<String, ThalerAccountDetailsResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val resources: Resources,
) : ResponseRepository<String, ThalerAccountDetailsResponse, Map<SpecificationKey, SpecificationField<*>>>(
    dataSource,
    cacheManager,
    exceptionLogger
), SpecificationRepository {

    /**
     * Maps fiscalOption to a label: 0 gives the not-available text, 1 the without-levy text, and
     * every other value, negatives included, the with-levy text.
     */
    private fun getFiscalStatusLabel(status: Int) = when (status) {
        0 -> resources.getString(R.string.fiscal_statut_not_available)
        1 -> resources.getString(R.string.without_levy)
        else -> resources.getString(R.string.with_levy)
    }

    /**
     * Only two keys are filled: the interest amount as an AmountField and the fiscal label as a
     * StringField.
     */
    override fun transformResponse(response: ThalerAccountDetailsResponse): Map<SpecificationKey, SpecificationField<*>> = hashMapOf(
        SpecificationKey.FIXED_CUMULATIVE_RATES to AmountField(response.data.contractInfo.interestAmount),
        SpecificationKey.FISCAL_STATUS to StringField(getFiscalStatusLabel(response.data.ownerFiscalInfo.fiscalOption)),
    )

    override fun buildCacheKey(param: String): String {
        // The key is the endpoint key with the IBAN appended, so each IBAN gets a distinct key.
        return ServiceEndpoint.THALER_ACCOUNT_DETAIL.key + param
    }

    override fun loadSpecifications(iban: String): Map<SpecificationKey, SpecificationField<*>> {
        return this.load(iban)
    }
}
