/*
 * Successful connection outcome: the id, whether more information is needed, and extra fields,
 * which may be null.
 */
package fr.lorveto.bellaren.network.model.budgetInsight

import fr.lorveto.bellaren.network.model.bnp.aggregation.JsonBudgetInsightFields

data class BIConnectionSuccess(val id: Int, val needMoreInformation: Boolean, val additionalFields: List<JsonBudgetInsightFields>?) : BIConnectionResult()
