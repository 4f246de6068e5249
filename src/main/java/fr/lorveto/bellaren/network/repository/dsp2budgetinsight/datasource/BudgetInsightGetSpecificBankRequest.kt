/*
 * Holds the bank id placed into the URI and whether sources are requested.
 */
package fr.lorveto.bellaren.network.repository.dsp2budgetinsight.datasource

import androidx.annotation.Keep

@Keep
data class BudgetInsightGetSpecificBankRequest(
    val idBank: String,
    val shouldGetSources: Boolean
)
