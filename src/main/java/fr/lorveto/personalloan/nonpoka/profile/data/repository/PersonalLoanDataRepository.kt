/*
 * Loads the borrower's saved project data and wraps it in Success; a network failure during the
 * load becomes Unavailable instead of an exception. loadProjectDetails passes the project id to
 * the base load, and transformResponse maps the response. That mapping renames fields and parses
 * the two dates, keeping every other value as received.
 */
package fr.lorveto.personalloan.nonpoka.profile.data.repository

import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * Loads the borrower's saved answers for a project; dates come as the save call writes them
 * (dash separated).
 */
class PersonalLoanDataRepository(
    dataSource: DataSource<String, JsonPersonalLoanNonPokaDataResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val dateFormatter: DateFormatter
) : DataRepository<String, JsonPersonalLoanNonPokaDataResponse, ProjectLoadResult>(
    dataSource, cacheManager, exceptionLogger
) {

    /**
     * A null key is returned for every project id, so this class gives the base repository no key
     * to cache the response under.
     */
    override fun buildCacheKey(param: String): String? = null

    override fun transformResponse(response: JsonPersonalLoanNonPokaDataResponse): ProjectLoadResult =
        ProjectLoadResult.Success(
            with(response) {
                // monthlyIncomeAmount to otherIncomeAmount fill optionAmount1 to 4, and
                // revenuTaxAmount to otherChargesAmount fill historyAmount1 to 4, with nulls kept.
                // Each date is parsed only when present, so an absent date stays null and the
                // formatter is not called.
                ProjectDetails(
                    borrowersQualityCode = borrowersQualityCode,
                    relationCode = relationCode,
                    familySituationCode = familySituationCode,
                    childrenCount = numberOfDependentChildren,
                    residenceCode = principalResidenceCode,
                    activityCode = activitySectorCode,
                    professionCode = cspCode,
                    contractCode = workContractNaturecode,
                    employerName = employerName,
                    contractStartDate = companyEntryDate?.let { dateFormatter.parseDashSeparatedDate(it) },
                    contractEndDate = endDateWorkContract?.let { dateFormatter.parseDashSeparatedDate(it) },
                    optionAmount1 = monthlyIncomeAmount,
                    optionAmount2 = allocationFamilialeAllowanceAmount,
                    optionAmount3 = otherAllowanceAmount,
                    optionAmount4 = otherIncomeAmount,
                    historyAmount1 = revenuTaxAmount,
                    historyAmount2 = residenceChargesAmount,
                    historyAmount3 = otherLoanAmount,
                    historyAmount4 = otherChargesAmount
                )
            }
        )

    /**
     * A network or business failure gives Unavailable.
     */
    fun loadProjectDetails(projectId: String): ProjectLoadResult = try {
        // Only BnpNetworkException is caught; any other exception from the load or the mapping
        // still reaches the caller.
        load(projectId)
    } catch (e: BnpNetworkException) {
        ProjectLoadResult.Unavailable
    }
}
