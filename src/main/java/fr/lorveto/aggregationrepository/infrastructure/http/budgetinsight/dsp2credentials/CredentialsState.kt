/*
 * Holds mutable state for one bank's credentials flow. initialize resets the bank-related fields,
 * but decoupledRequired, login and password keep their values across calls.
 */
package fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials

import fr.lorveto.aggregation.entity.AggregationAccount
import fr.lorveto.aggregation.entity.AggregationBank

class CredentialsState {
    var bankCode: String? = null
    var branchCode: String? = null
    lateinit var bankToAggregate: AggregationBank
    var connectionId: Int? = null
    var multipleAccounts: Boolean = false
    var accounts: List<AggregationAccount> = emptyList()
    var errorCode: String? = null
    var decoupledRequired = false

    fun initialize(bank: AggregationBank, bankCode: String?, branchCode: String?) {
        bankToAggregate = bank
        this.bankCode = bankCode
        this.branchCode = branchCode
        connectionId = null
        // Set only when there are more than one source: two sources give true, while one source or
        // none give false.
        multipleAccounts = bank.sources.size > 1
        accounts = emptyList()
        errorCode = null
    }

    lateinit var login: String
    lateinit var password: String
}
