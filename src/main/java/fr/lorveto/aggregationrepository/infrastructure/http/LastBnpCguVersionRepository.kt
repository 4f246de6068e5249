/*
 * Fetches the list of aggregation CGU versions, maps each JSON entry to a CguBnpVersion with
 * LocalDate bounds and html and pdf links, and picks one version. buildCacheKey supplies a fixed
 * key to DataRepository, and getLastBnpCguVersion turns any failure into Empty.
 */
package fr.lorveto.aggregationrepository.infrastructure.http

import fr.lorveto.aggregationrepository.infrastructure.model.AggregationCguVersionsJsonResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BadResponseException
import fr.lorveto.shared.network.helpers.DateHelper
import org.threeten.bp.LocalDate

/**
 * Repository to get the latest version of bnp cgu
 */
class LastBnpCguVersionRepository(
    dataSource: DataSource<Unit, AggregationCguVersionsJsonResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : DataRepository<Unit, AggregationCguVersionsJsonResponse, CguBnpVersion>(
    dataSource,
    cacheManager,
    exceptionLogger
), LastBnpCguVersionProvider {

    override fun buildCacheKey(param: Unit): String? = "AGGREGATION_BNP_CGU_VERSIONS"

    override fun transformResponse(response: AggregationCguVersionsJsonResponse): CguBnpVersion {
        val cguBnpVersions = response.list
        // A null or empty list is rejected here, so the first() fallback below always has an
        // element.
        if (cguBnpVersions.isNullOrEmpty()) throw BadResponseException("Aggregation CGU versions is empty!")
        // Today's date is read once, so every entry is compared against the same day.
        val now = LocalDate.now()
        val mappedCgu = cguBnpVersions.map {
            CguBnpVersion(
                version = it.version,
                begin = DateHelper.toLocalDate(it.debut),
                end = it.fin?.let { DateHelper.toLocalDate(it) },
                enabled = it.enabled,
                html = CguSegmentLink(
                    part = it.html.part,
                    pro = it.html.pro,
                    bpf = it.html.bpf,
                    hb = it.html.hb
                ),
                pdf = CguSegmentLink(
                    part = it.pdf.part,
                    pro = it.pdf.pro,
                    bpf = it.pdf.bpf,
                    hb = it.pdf.hb
                )
            )
        }

        // Keeps enabled versions that began strictly before today and have no end or an end
        // strictly after today, then takes the one with the latest begin. Example: A began 10 days
        // ago with no end, B began 2 days ago and ends in 5 days, and C begins today. A and B
        // pass, C fails the strict isBefore, and B wins.
        return mappedCgu.filter {
            // If nothing passes, the first mapped entry is returned even when it is disabled or
            // outside its dates.
            it.enabled && it.begin.isBefore(now) && (it.end == null || it.end.isAfter(now))
        }.maxByOrNull { it.begin } ?: mappedCgu.first()
    }

    override fun getLastBnpCguVersion() = try {
        val jsonResponse = dataSource.execute(Unit)
        LastBnpCguVersionResult.Success(transformResponse(jsonResponse))
    } catch (e: Throwable) {
        LastBnpCguVersionResult.Empty
    }
}
