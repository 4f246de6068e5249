/*
 * Builds a fixed bank description for whatever bank id is requested, so the bank-connection flow
 * can run against canned data instead of a live service. Only the name depends on the id. Every
 * response carries the same two input fields and the same two sources.
 */
package fr.lorveto.bellaren.network.repository.dsp2budgetinsight.datasource.mock

import fr.lorveto.bellaren.network.model.dsp2budgetinsight.JsonBudgetInsightSpecificBank
import fr.lorveto.bellaren.network.model.dsp2budgetinsight.JsonBudgetInsightSpecificFields
import fr.lorveto.bellaren.network.model.dsp2budgetinsight.JsonBudgetInsightSpecificSources
import fr.lorveto.bellaren.network.repository.dsp2budgetinsight.datasource.BudgetInsightGetSpecificBankRequest
import fr.lorveto.shared.android.network.datasource.AbstractDataSource

class MockBudgetInsightSpecificBankDataSource : AbstractDataSource<BudgetInsightGetSpecificBankRequest, JsonBudgetInsightSpecificBank>() {

    override fun execute(param: BudgetInsightGetSpecificBankRequest): JsonBudgetInsightSpecificBank {
        // The requested id is echoed back unchanged. Ids 59, 60 and 61 get names describing an
        // authentication scenario, and any other id falls through to the generic name.
        return JsonBudgetInsightSpecificBank(
            id = param.idBank,
            name = when (param.idBank) {
                "59" -> "Mock ScaRequiredAndOtp"
                "60" -> "Mock ScaRequired Decoupled"
                "61" -> "Mock WebauthRequired"
                else -> "Gringotts"
            },
            fields = listOf(
                JsonBudgetInsightSpecificFields("login", "Identifiant"),
                JsonBudgetInsightSpecificFields("password", "Code (1234)")
            ),
            sources = listOf(
                JsonBudgetInsightSpecificSources(0, "openapi", "credentials"),
                JsonBudgetInsightSpecificSources(1, "directaccess", "webauth")
            )
        )
    }
}
