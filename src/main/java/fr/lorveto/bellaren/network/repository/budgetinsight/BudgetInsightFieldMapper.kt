/*
 * Turns an external bank's JSON field descriptions into ExternalBankField entries in the same
 * order; the JSON name becomes the key.
 */
package fr.lorveto.bellaren.network.repository.budgetinsight

import fr.lorveto.aggregation.entity.ExternalBankField
import fr.lorveto.bellaren.network.model.bnp.aggregation.JsonBudgetInsightFields

class BudgetInsightFieldMapper {

    fun mapFields(additionalFields: List<JsonBudgetInsightFields>?): List<ExternalBankField>? {

        // A null list gives null and an empty one gives an empty list. A single field without a
        // label throws MissingLabelException, and then no list is returned.
        return additionalFields?.map { jsonField ->
            ExternalBankField(
                onlyNumbers = jsonField.isOnlyNumbers(),
                label = jsonField.label ?: throw MissingLabelException(),
                regex = jsonField.regex,
                isOptional = jsonField.isOptional(),
                key = jsonField.name,
                type = jsonField.type
            )
        }
    }
}
