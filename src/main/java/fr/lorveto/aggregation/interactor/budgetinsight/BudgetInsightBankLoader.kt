/*
 * Fetches one bank by id through the repository, with or without its sources depending on which
 * public method is called; both methods go through fetchBank.
 */
package fr.lorveto.aggregation.interactor.budgetinsight

import fr.lorveto.aggregation.entity.AggregationBank
import fr.lorveto.bellaren.network.repository.dsp2budgetinsight.BudgetInsightGetSpecificBankRepository
import fr.lorveto.bellaren.network.repository.dsp2budgetinsight.datasource.BudgetInsightGetSpecificBankRequest
import fr.lorveto.shared.network.exception.BnpNetworkException

class BudgetInsightBankLoader(private val repository: BudgetInsightGetSpecificBankRepository) {

    fun getBankWithSources(bankId: String): AggregationBank? =
            fetchBank(bankId, true)

    fun getBankWithoutSources(bankId: String): AggregationBank? =
            fetchBank(bankId, false)

    private fun fetchBank(bankId: String, shouldGetSources: Boolean): AggregationBank? =
            try {
                BudgetInsightGetSpecificBankRequest(bankId, shouldGetSources)
                        .let { repository.fetchSpecificBank(it) }
            } catch (exception: BnpNetworkException) {
                // A network failure is reported as null rather than thrown, so callers handle it
                // the same way as a missing bank.
                null
            }
}
