/*
 * Loads the catalogue of banks that can be aggregated and maps it to AggregationBank trees. Each
 * bank gets its sources, sorted by priority, and sub-banks read from its website list fields. The
 * cache key is fixed, so every call to getConnections asks for the same entry, and each returned
 * bank is a copy of the loaded one.
 */
package fr.lorveto.bellaren.network.repository.budgetinsight

import fr.lorveto.aggregation.entity.AggregationBank
import fr.lorveto.aggregation.entity.AggregationSource
import fr.lorveto.aggregation.entity.AuthMechanism
import fr.lorveto.aggregation.repository.ConnectionsRepository
import fr.lorveto.bellaren.network.model.bnp.aggregation.AggregatedBanksResponse
import fr.lorveto.bellaren.network.model.bnp.aggregation.JsonBudgetInsightFields
import fr.lorveto.bellaren.network.model.bnp.aggregation.JsonBudgetInsightSources
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import java.util.Locale

class BudgetInsightBankRepository constructor(
    datasource: DataSource<Unit, AggregatedBanksResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : DataRepository<Unit, AggregatedBanksResponse, List<AggregationBank>>(
    datasource,
    cacheManager,
    exceptionLogger
), ConnectionsRepository {

    /**
     * Option values dropped from website lists. For example, the values "pro" and "par" keep only
     * "par".
     */
    private val excludedBankTypes = listOf("pro", "ent", "esp", "cards", "weak")

    override fun buildCacheKey(param: Unit): String {
        return "budgetInsightAggregatedBanks"
    }

    override fun transformResponse(response: AggregatedBanksResponse): List<AggregationBank> {
        // Top-level banks pass null as the last argument, while sub-banks pass the name of the
        // field they came from.
        return response.banks.map {
            AggregationBank(
                it.id,
                it.name,
                mapSources(it.sources),
                mapWebsiteFields(it.fields),
                null
            )
        }
    }

    /**
     * copy() is shallow, so a copied bank shares its source and sub-bank lists with the loaded
     * one.
     */
    override fun getConnections(): List<AggregationBank> =
            load(Unit).map { it.copy() }

    // Sub-banks come from the "list" fields describing websites, minus the excluded types
    private fun mapWebsiteFields(fields: List<JsonBudgetInsightFields>): List<AggregationBank> {
        return fields.filter {
            // The name check is case-sensitive and matches substrings. A field named "bankwebsite"
            // counts, while "Website" does not.
            it.type == "list" && it.name.contains("website")
        }
            .flatMap { field ->
                field.values?.filter {
                    !excludedBankTypes.contains(it.value)
                }?.map {
                    // A sub-bank uses the option value as its id and the option label as its name.
                    // It has no sources and no sub-banks of its own.
                    AggregationBank(it.value, it.label, emptyList(), emptyList(), field.name)
                } ?: emptyList()
            }
    }

    private fun mapSources(sources: List<JsonBudgetInsightSources>): List<AggregationSource> {
        return sources.map {
            AggregationSource(
                priority = it.priority,
                name = it.name,
                authMechanism = it.authMechanism.toAuthMechanism(),
                accountsList = emptyList()
            )
        }.sortedWith(PriorityComparator())
    }

    private fun String.toAuthMechanism(): AuthMechanism {
        // Uppercasing with a fixed locale keeps the result the same whatever the device locale.
        // valueOf throws IllegalArgumentException for text that names no AuthMechanism constant,
        // and that aborts the whole transform.
        return AuthMechanism.valueOf(this.uppercase(Locale.FRANCE))
    }
}
