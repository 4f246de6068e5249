/*
 * Supplies one fixed account for any String parameter, which is never read, and builds new objects
 * on every call.
 */
package fr.lorveto.bellaren.network.repository.budgetinsight.datasource.mock

import com.fasterxml.jackson.databind.ObjectMapper
import fr.lorveto.bellaren.network.model.bnp.aggregation.BudgetInsightAccountResponse
import fr.lorveto.bellaren.network.model.bnp.aggregation.JsonBudgetInsightBankInformation
import fr.lorveto.bellaren.network.model.bnp.aggregation.JsonBudgetInsightConnection
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import java.math.BigDecimal

class MockAccountDataSource: AbstractDataSource<String, BudgetInsightAccountResponse>() {
    /**
     * The currency is a JSON node that a new ObjectMapper parses from a literal whose id is EUR.
     * balance equals estimatedBalance and comingBalance is null. The connection carries no error
     * and a bank with id 0, while the account's connectionId is 335, so the two numbers do not
     * match.
     */
    override fun execute(param: String): BudgetInsightAccountResponse =
        BudgetInsightAccountResponse(
            id = "1024",
            currency = ObjectMapper().readTree("{\"id\":\"EUR\"}"),
            idType = 9,
            balance = BigDecimal("292827.61"),
            comingBalance = null,
            estimatedBalance = BigDecimal("292827.61"),
            lastUpdate = "2017-11-15 11:54:06",
            originalName = "Assurance Vie",
            name = "Assurance Vie",
            disabled = null,
            iban = "FR7613662733300300290000213",
            number = "3002900002",
            connectionId = 335,
            connection = JsonBudgetInsightConnection(bank = JsonBudgetInsightBankInformation(0, "name"), error = null, errorMessage = null),
            deleted = null
        )
}
