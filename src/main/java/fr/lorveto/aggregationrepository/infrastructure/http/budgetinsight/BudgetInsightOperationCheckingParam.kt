/*
 * Keep-annotated holder that pairs an account id with a pair of transaction strings.
 */
package fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight

import androidx.annotation.Keep

@Keep
data class BudgetInsightOperationCheckingParam(
    val accountId: String,
    val transaction: Pair<String, String>
)
