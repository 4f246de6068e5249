/*
 * Supplies a fixed list of five accounts for a request whose Unit parameter is never read. Each
 * call builds new response objects, including a fresh ObjectMapper per account to parse a currency
 * node whose id is EUR, so no state is shared between calls. The order is fixed: two accounts
 * whose connection error is null come first, then three with an error set, so any code that reads
 * by position sees the error-free accounts first. All five share idType 2 and the same balance
 * figures. They differ by id, names, connectionId, bank and error.
 */
package fr.lorveto.bellaren.network.repository.budgetinsight.datasource.mock

import com.fasterxml.jackson.databind.ObjectMapper
import fr.lorveto.bellaren.network.model.bnp.aggregation.BudgetInsightAccountListResponse
import fr.lorveto.bellaren.network.model.bnp.aggregation.BudgetInsightAccountResponse
import fr.lorveto.bellaren.network.model.bnp.aggregation.JsonBudgetInsightBankInformation
import fr.lorveto.bellaren.network.model.bnp.aggregation.JsonBudgetInsightConnection
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import java.math.BigDecimal

/**
 * Returns five fixed accounts. The last three differ by their connection error, giving
 * one connection of each kind.
 */
class MockAccountListDataSource : AbstractDataSource<Unit, BudgetInsightAccountListResponse>() {
    /**
     * Each account has its own connectionId (8 through 12) paired with its own bank id (18, 19,
     * 59, 60, 61), so grouping these accounts by connection gives five groups of one. The amounts
     * are the same in every entry: balance and comingBalance are BigDecimal.TEN and
     * estimatedBalance is 20, which is exactly 10 + 10. errorMessage, disabled and deleted are
     * null in all five entries, so any error handling driven by this list gets an error code with
     * no message text. The first entry's lastUpdate is one day later than the other four, which
     * all share the same value.
     */
    override fun execute(param: Unit): BudgetInsightAccountListResponse {

        // The third and fourth entries both set error to "scarequired" and also share the same
        // iban and number. Only their id, names, connectionId (10 and 11) and bank id (59 and 60)
        // tell them apart, so any lookup by iban or number finds two matches. The fifth entry
        // carries "webauthrequired" with connectionId 12 and bank id 61. The three error entries
        // share one bank name, while the first two have distinct bank names. Code that counts one
        // connection per error code sees two connections for "scarequired" and one for
        // "webauthrequired".
        return BudgetInsightAccountListResponse(
            listOf(
                BudgetInsightAccountResponse(
                    id = "id_account_gringotts",
                    currency = ObjectMapper().readTree("{\"id\":\"EUR\"}"),
                    idType = 2,
                    balance = BigDecimal.TEN,
                    comingBalance = BigDecimal.TEN,
                    estimatedBalance = BigDecimal(20),
                    lastUpdate = "2017-11-15 22:52:18",
                    originalName = "Compte ch\u00e8que",
                    name = "Compte ch\u00e8que",
                    disabled = null,
                    iban = "FR1400000000000000",
                    number = "456277830030889",
                    connectionId = 8,
                    connection = JsonBudgetInsightConnection(
                        bank = JsonBudgetInsightBankInformation(
                            id = 18,
                            name = "Gringotts"
                        ), error = null, errorMessage = null
                    ),
                    deleted = null
                ),
                BudgetInsightAccountResponse(
                    id = "id_account_gnb",
                    currency = ObjectMapper().readTree("{\"id\":\"EUR\"}"),
                    idType = 2,
                    balance = BigDecimal.TEN,
                    comingBalance = BigDecimal.TEN,
                    estimatedBalance = BigDecimal(20),
                    lastUpdate = "2017-11-14 22:52:18",
                    originalName = "Compte ch\u00e8que",
                    name = "Compte ch\u00e8que",
                    disabled = null,
                    iban = "FR1500000000000000",
                    number = "789209080030123",
                    connectionId = 9,
                    connection = JsonBudgetInsightConnection(
                        bank = JsonBudgetInsightBankInformation(
                            id = 19,
                            name = "Golliath National Bank"
                        ),
                        error = null,
                        errorMessage = null
                    ),
                    deleted = null
                ),
                BudgetInsightAccountResponse(
                    id = "id_account_scarequired_and_otp",
                    currency = ObjectMapper().readTree("{\"id\":\"EUR\"}"),
                    idType = 2,
                    balance = BigDecimal.TEN,
                    comingBalance = BigDecimal.TEN,
                    estimatedBalance = BigDecimal(20),
                    lastUpdate = "2017-11-14 22:52:18",
                    originalName = "Mock ScaRequiredAndOtp",
                    name = "Mock ScaRequiredAndOtp",
                    disabled = null,
                    iban = "FR1500000000000001",
                    number = "789209080030124",
                    connectionId = 10,
                    connection = JsonBudgetInsightConnection(
                        bank = JsonBudgetInsightBankInformation(
                            id = 59,
                            name = "Connecteur de test"
                        ),
                        error = "scarequired",
                        errorMessage = null
                    ),
                    deleted = null
                ),
                BudgetInsightAccountResponse(
                    id = "id_account_scarequired_decoupled",
                    currency = ObjectMapper().readTree("{\"id\":\"EUR\"}"),
                    idType = 2,
                    balance = BigDecimal.TEN,
                    comingBalance = BigDecimal.TEN,
                    estimatedBalance = BigDecimal(20),
                    lastUpdate = "2017-11-14 22:52:18",
                    originalName = "Mock ScaRequired Decoupled",
                    name = "Mock ScaRequired Decoupled",
                    disabled = null,
                    iban = "FR1500000000000001",
                    number = "789209080030124",
                    connectionId = 11,
                    connection = JsonBudgetInsightConnection(
                        bank = JsonBudgetInsightBankInformation(
                            id = 60,
                            name = "Connecteur de test"
                        ),
                        error = "scarequired",
                        errorMessage = null
                    ),
                    deleted = null
                ),
                BudgetInsightAccountResponse(
                    id = "id_account_webauthrequired",
                    currency = ObjectMapper().readTree("{\"id\":\"EUR\"}"),
                    idType = 2,
                    balance = BigDecimal.TEN,
                    comingBalance = BigDecimal.TEN,
                    estimatedBalance = BigDecimal(20),
                    lastUpdate = "2017-11-14 22:52:18",
                    originalName = "Mock WebauthRequired",
                    name = "Mock WebauthRequired",
                    disabled = null,
                    iban = "FR1500000000000002",
                    number = "789209080030125",
                    connectionId = 12,
                    connection = JsonBudgetInsightConnection(
                        bank = JsonBudgetInsightBankInformation(
                            id = 61,
                            name = "Connecteur de test"
                        ),
                        error = "webauthrequired",
                        errorMessage = null
                    ),
                    deleted = null
                )
            )
        )
    }
}
