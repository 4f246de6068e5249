/*
 * Turns a Budget Insight "specific bank" JSON response into an AggregationBank. fetchSpecificBank
 * hands the request to the inherited load of DataRepository, which is built on the data source and
 * cache manager passed in. transformResponse does the mapping: it builds children from website
 * list fields, and builds sources sorted by priority with SourcePriorityComparator.
 */
package fr.lorveto.bellaren.network.repository.dsp2budgetinsight

import fr.lorveto.aggregation.entity.AggregationBank
import fr.lorveto.aggregation.entity.AggregationSource
import fr.lorveto.aggregation.entity.AuthMechanism
import fr.lorveto.bellaren.network.model.dsp2budgetinsight.JsonBudgetInsightSpecificBank
import fr.lorveto.bellaren.network.model.dsp2budgetinsight.JsonBudgetInsightSpecificFields
import fr.lorveto.bellaren.network.model.dsp2budgetinsight.JsonBudgetInsightSpecificSources
import fr.lorveto.bellaren.network.model.dsp2budgetinsight.JsonBudgetInsightSpecificSubBank
import fr.lorveto.bellaren.network.repository.dsp2budgetinsight.datasource.BudgetInsightGetSpecificBankRequest
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

import java.util.Locale

class BudgetInsightGetSpecificBankRepository(
    datasource: DataSource<BudgetInsightGetSpecificBankRequest, JsonBudgetInsightSpecificBank>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) :
    DataRepository<BudgetInsightGetSpecificBankRequest, JsonBudgetInsightSpecificBank, AggregationBank>(
        datasource,
        cacheManager,
        exceptionLogger,
    ) {

    @Throws(BnpNetworkException::class)
    fun fetchSpecificBank(param: BudgetInsightGetSpecificBankRequest): AggregationBank {
        return this.load(param)
    }

    override fun transformResponse(response: JsonBudgetInsightSpecificBank): AggregationBank {
        val bankFields = extractWebsiteOptions(response.fields)
        // A missing sources array becomes an empty list, so a bank without sources still maps.
        val sources = mapSources(response.sources ?: emptyList())
        // The top-level bank has no web site key; only the children built from website fields
        // carry one.
        return AggregationBank(
            id = response.id,
            label = response.name,
            sources = sources,
            children = bankFields,
            webSiteKey = null
        )
    }

    // Sub-bank values that are never offered as website options
    private val excludedValues = listOf("pro", "ent", "esp", "cards", "weak")

    /**
     * Only "list" fields whose name contains "website" become options; each remaining value turns
     * into a child bank whose web site key is the field name, and values in excludedValues are
     * dropped.
     */
    private fun extractWebsiteOptions(fields: List<JsonBudgetInsightSpecificFields>): List<AggregationBank> {
        // Example: a list field named "website" with values "a" and "pro" yields one child with id
        // "a" and webSiteKey "website". A field whose values are null yields no children.
        return fields
            .filter { it.type == "list" && it.name.contains("website") }
            .flatMap { field ->
                field.values.orEmpty()
                    .filterNot { it.value in excludedValues }
                    .map {
                        AggregationBank(
                            id = it.value,
                            label = it.label,
                            sources = emptyList(),
                            children = emptyList(),
                            webSiteKey = field.name
                        )
                    }
            }
    }


    private fun mapSources(sources: List<JsonBudgetInsightSpecificSources>): List<AggregationSource> {
        // The mapped sources are sorted by ascending priority; sortedWith is stable, so sources
        // with equal priority keep their response order.
        return sources.map {
            AggregationSource(
                priority = it.priority,
                name = it.name,
                authMechanism = it.authMechanism.toAuthMechanism(),
                emptyList()
            )
        }.sortedWith(SourcePriorityComparator())
    }

    /**
     * Uses a fixed locale so the result does not follow the device locale. valueOf throws
     * IllegalArgumentException when no AuthMechanism constant matches, which aborts the whole
     * transform.
     */
    private fun String.toAuthMechanism(): AuthMechanism {
        return AuthMechanism.valueOf(this.uppercase(Locale.FRANCE))
    }

    override fun buildCacheKey(param: BudgetInsightGetSpecificBankRequest): String? = null
}
