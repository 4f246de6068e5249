/*
 * Reads country information through a cached repository and maps it to domain values. It yields
 * either the per-field requirements for a country, or the accepted values of one field, optionally
 * filtered by search text. All three queries pass the same cache key built from the country code,
 * so they share one cached response per country. Network failures are caught and turned into an
 * empty result or null.
 */
package fr.lorveto.beneficiaries.international.information.init.repository

import fr.lorveto.beneficiaries.international.information.init.domain.AddBeneficiaryCountryBaseInformation
import fr.lorveto.beneficiaries.international.information.init.domain.AddInternationalBeneficiaryStateInfo
import fr.lorveto.beneficiaries.international.information.init.domain.FieldRequirement
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import java.util.Locale

class CountryInformationRepository(
    dataSource: DataSource<String, JsonAddInternationalBeneficiaryCountryInformationResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : CachedRepository<String, JsonAddInternationalBeneficiaryCountryInformationResponse>(
    dataSource,
    cacheManager,
    exceptionLogger
) {

    fun getCountryInformation(code: String): GmtDataResult {
        return try {
            // The cache key is the prefix plus the code; for example "FR" gives
            // COUNTRY_INFORMATION_CACHE_KEY_FR.
            fetchAndTransform(code, COUNTRY_INFORMATION_CACHE_KEY + code, { response ->
                val donneesRequise = response.data.donneesGMT.donneesRequise

                // Each required field keeps its code and pattern, and hasChoices is true only when
                // the field lists at least one accepted value.
                GmtDataResult.Success(donneesRequise.map { countryInfo ->
                    AddBeneficiaryCountryBaseInformation(
                        required = countryInfo.requis.toRequirementType(),
                        fieldCode = countryInfo.champ,
                        pattern = countryInfo.pattern,
                        hasChoices = countryInfo.acceptedValues.isNotEmpty()
                    )
                })
            })
        } catch (e: BnpNetworkException) {
            GmtDataResult.Empty
        }
    }

    fun getAcceptedValues(
        code: String,
        fieldName: String
    ): List<AddInternationalBeneficiaryStateInfo>? {
        // Returns null when the fetch fails with a network exception, or when no required field
        // has this name.
        return try {
            fetchAndTransform(code, COUNTRY_INFORMATION_CACHE_KEY + code, { response ->
                val donneesRequise = response.data.donneesGMT.donneesRequise

                donneesRequise.find { it.champ == fieldName }?.acceptedValues?.map {
                    AddInternationalBeneficiaryStateInfo(it.code, it.libelle)
                }
            })
        } catch (e: BnpNetworkException) {
            null
        }
    }

    fun searchAcceptedValues(
        code: String,
        fieldName: String,
        soughtValue: String
    ): List<AddInternationalBeneficiaryStateInfo>? {
        return try {
            fetchAndTransform(code, COUNTRY_INFORMATION_CACHE_KEY + code, { response ->
                val donneesRequise = response.data.donneesGMT.donneesRequise

                donneesRequise.find { it.champ == fieldName }?.acceptedValues?.map {
                    AddInternationalBeneficiaryStateInfo(it.code, it.libelle)
                }?.filter {
                    // Matching is a case-insensitive substring test on the label only, so an empty
                    // search text keeps every value.
                    it.label.containsIgnoreCase(soughtValue)
                }
            })
        } catch (e: BnpNetworkException) {
            null
        }
    }

    /**
     * Requirement codes other than "0", "1" and "2", such as "3", map to NOT_HANDLED instead of
     * failing.
     */
    private fun String.toRequirementType(): FieldRequirement = when (this) {
        "0" -> FieldRequirement.OPTIONAL
        "1" -> FieldRequirement.MANDATORY
        "2" -> FieldRequirement.ONE_OF_BOTH_REQUIRED
        else -> FieldRequirement.NOT_HANDLED
    }

    /**
     * Both sides are lowercased with the device's default locale, so the label "Quebec" matches
     * the search "QUE".
     */
    private fun String.containsIgnoreCase(soughtValue: String): Boolean {
        return this.lowercase(Locale.getDefault())
            .contains(soughtValue.lowercase(Locale.getDefault()))
    }

    companion object {
        // Prefix of the cache entry kept per country code
        private const val COUNTRY_INFORMATION_CACHE_KEY = "COUNTRY_INFORMATION_CACHE_KEY_"
    }
}
