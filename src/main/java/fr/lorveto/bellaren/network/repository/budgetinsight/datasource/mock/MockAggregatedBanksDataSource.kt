/*
 * Supplies a fixed catalogue of four banks for a request whose Unit parameter is never read, and
 * builds new objects on each call. Each bank is passed positionally as a code, a display name, a
 * list of form fields and a final list that is empty for every bank here. Between them, the banks
 * cover three field shapes: a single field with no choices, no fields at all (two banks), and
 * three fields typed "list" of which only the first offers choices.
 */
package fr.lorveto.bellaren.network.repository.budgetinsight.datasource.mock

import fr.lorveto.bellaren.network.model.bnp.aggregation.AggregatedBanksResponse
import fr.lorveto.bellaren.network.model.bnp.aggregation.JsonBudgetInsightBank
import fr.lorveto.bellaren.network.model.bnp.aggregation.JsonBudgetInsightFields
import fr.lorveto.bellaren.network.model.bnp.aggregation.JsonSubBank
import fr.lorveto.shared.android.network.datasource.AbstractDataSource

class MockAggregatedBanksDataSource : AbstractDataSource<Unit, AggregatedBanksResponse>() {
    /**
     * Only the GNB bank has fields with options or labels. Its "website" field lists two
     * JsonSubBank entries with codes NYC and CHI. Its "login" and "password" fields pass empty
     * option lists and set label by name, leaving any further parameters at their defaults. The HP
     * bank's single field passes just a type and a name, omitting the list argument the other
     * fields supply.
     */
    override fun execute(param: Unit): AggregatedBanksResponse =
            AggregatedBanksResponse(
                    listOf(
                        JsonBudgetInsightBank(
                                "HP",
                                "Gringotts",
                                listOf(JsonBudgetInsightFields("type", "name")),
                                emptyList()
                        ),
                        JsonBudgetInsightBank(
                                "791",
                                "Paypal REST API",
                                emptyList(),
                                emptyList()
                        ),
                        JsonBudgetInsightBank(
                                "BS",
                                "First Bank of Springfield",
                                emptyList(),
                                emptyList()
                        ),
                        JsonBudgetInsightBank(
                                "GNB",
                                "Golliath National Bank",
                                listOf(
                                        JsonBudgetInsightFields(
                                                "list",
                                                "website",
                                                listOf(
                                                        JsonSubBank("NYC", "New York"),
                                                        JsonSubBank("CHI", "Chicago")
                                                )
                                        ),
                                        JsonBudgetInsightFields(
                                                "list",
                                                "login",
                                                emptyList(),
                                                label = "vive le mock"
                                        ),
                                        JsonBudgetInsightFields(
                                                "list",
                                                "password",
                                                emptyList(),
                                                label = "longue vie au mock"
                                        )
                                ),
                                emptyList()
                        )
                    )
            )
}
