/*
 * Builds the credential form for one external bank. getAccountDetails stores the bank id and calls
 * load, and transformResponse then picks that bank out of the full banks response and maps its
 * login, password and optional extra field to ExternalBankField values. The id field is state
 * shared between these steps, so it has to be set before load runs. The cache key includes the id,
 * so each bank gets its own entry.
 */
package fr.lorveto.bellaren.network.repository.budgetinsight

import fr.lorveto.aggregation.entity.ExternalBankField
import fr.lorveto.aggregation.entity.ExternalBankFields
import fr.lorveto.aggregation.repository.AccountDetailsRepository
import fr.lorveto.bellaren.network.model.bnp.aggregation.AggregatedBanksResponse
import fr.lorveto.bellaren.network.model.bnp.aggregation.JsonBudgetInsightBank
import fr.lorveto.bellaren.network.model.bnp.aggregation.JsonBudgetInsightFields
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository

/**
 * Repository that fetches an external bank's credentials fields by parsing the configured banks list.
 *
 * It fetches the list of banks and selects the corresponding bank using [id].
 */
class BudgetInsightBankRepository2(
    datasource: DataSource<Unit, AggregatedBanksResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : DataRepository<Unit, AggregatedBanksResponse, ExternalBankFields>(
    datasource,
    cacheManager,
    exceptionLogger
), AccountDetailsRepository {
    /**
     * Set by getAccountDetails; reading it earlier, from transformResponse or buildCacheKey,
     * throws because it is lateinit.
     */
    lateinit var id: String

    override fun transformResponse(response: AggregatedBanksResponse): ExternalBankFields {
        val bank: JsonBudgetInsightBank
            = response.banks.firstOrNull { it.id == id} ?: throw BudgetInsightEmptyException()
        // A field named login is preferred, and identifier is used only when no login field
        // exists; for example, fields [identifier, login] yield login.
        val loginField = bank.fields.firstOrNull { it.name == "login"}
            ?:  bank.fields.firstOrNull { it.name == "identifier"}
            ?: throw BudgetInsightErrorException()
        val passwordField = bank.fields.firstOrNull { it.name == "password" } ?: throw BudgetInsightNetworkException()

        return ExternalBankFields(
            loginField.toEntityField(),
            passwordField.toEntityField(),
            findComplementaryField(bank)?.toEntityField(),
            bank.name
        )
    }

    /**
     * Returns the optional field associated with an external bank.
     *
     * It's the first field that is neither a list nor a login, identifier or password input.
     */
    fun findComplementaryField(bank: JsonBudgetInsightBank): JsonBudgetInsightFields?  {
        // Returns the first match in list order; with fields login, password, a field of type list
        // and then a text field, the result is the text field.
        bank.fields.forEach {
            if (it.type != "list"
                && it.name != "login"
                && it.name != "identifier"
                && it.name != "password"
            ) return it
        }
        return null
    }

    fun JsonBudgetInsightFields.toEntityField(): ExternalBankField = ExternalBankField(
        isOnlyNumbers(),
        label ?: throw MissingLabelException(),
        regex,
        isOptional(),
        name,
        type
    )

    override fun getAccountDetails(id: String): ExternalBankFields {
        this.id = id
        return load(Unit)
    }

    /**
     * With id "123", the key is budgetInsightComplementaryField123.
     */
    override fun buildCacheKey(param: Unit): String = CACHE_KEY + id

    companion object {
        private const val CACHE_KEY = "budgetInsightComplementaryField"
    }
}
