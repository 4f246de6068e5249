package fr.lorveto.bellaren.network.repository.budgetinsight.datasource.mock

import com.fasterxml.jackson.databind.ObjectMapper
import fr.lorveto.bellaren.network.model.bnp.aggregation.BudgetInsightAccountListResponse
import fr.lorveto.bellaren.network.model.bnp.aggregation.BudgetInsightAccountResponse
import fr.lorveto.bellaren.network.model.bnp.aggregation.JsonBudgetInsightBankInformation
import fr.lorveto.bellaren.network.model.bnp.aggregation.JsonBudgetInsightConnection
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import java.math.BigDecimal

/**
 * Returns five fixed accounts. The last three differ by additionalAuthenticationDataType, giving
 * one connection of each kind.
 */
class MockAccountListDataSource : AbstractDataSource<Unit, BudgetInsightAccountListResponse>() {
    override fun execute(param: Unit): BudgetInsightAccountListResponse {

        // Every account shares EUR, type 2, balance and coming of 10, and originalBalance of 20.
        // Only ids, dates, names, iban, number and bank details differ.
        return BudgetInsightAccountListResponse(
            listOf(
                BudgetInsightAccountResponse(
                    id = "id_account_gringotts",
                    currency = ObjectMapper().readTree("{\"id\":\"EUR\"}"),
                    type = 2,
                    balance = BigDecimal.TEN,
                    coming = BigDecimal.TEN,
                    originalBalance = BigDecimal(20),
                    originalBalanceDate = "2017-11-15 22:52:18",
                    originalName = "Compte ch\u00e8que",
                    iban = "FR1400000000000000",
                    number = "456277830030889",
                    id_bank = 8,
                    bank = JsonBudgetInsightConnection(
                        bank = JsonBudgetInsightBankInformation(
                            id = 18,
                            name = "Gringotts"
                        ), additionalAuthenticationDataType = null, authorizationUrl = null
                    ),
                    deleted = null,
                    last_update = "date"
                ),
                BudgetInsightAccountResponse(
                    id = "id_account_gnb",
                    currency = ObjectMapper().readTree("{\"id\":\"EUR\"}"),
                    type = 2,
                    balance = BigDecimal.TEN,
                    coming = BigDecimal.TEN,
                    originalBalance = BigDecimal(20),
                    originalBalanceDate = "2017-11-14 22:52:18",
                    originalName = "Compte ch\u00e8que",
                    iban = "FR1500000000000000",
                    number = "789209080030123",
                    id_bank = 9,
                    bank = JsonBudgetInsightConnection(
                        bank = JsonBudgetInsightBankInformation(
                            id = 19,
                            name = "Golliath National Bank"
                        ),
                        additionalAuthenticationDataType = null,
                        authorizationUrl = null
                    ),
                    deleted = null,
                    last_update = "date"
                ),
                BudgetInsightAccountResponse(
                    id = "id_account_scarequired_and_otp",
                    currency = ObjectMapper().readTree("{\"id\":\"EUR\"}"),
                    type = 2,
                    balance = BigDecimal.TEN,
                    coming = BigDecimal.TEN,
                    originalBalance = BigDecimal(20),
                    originalBalanceDate = "2017-11-14 22:52:18",
                    originalName = "Mock ScaRequiredAndOtp",
                    iban = "FR1500000000000001",
                    number = "789209080030124",
                    id_bank = 10,
                    bank = JsonBudgetInsightConnection(
                        bank = JsonBudgetInsightBankInformation(
                            id = 59,
                            name = "Connecteur de test"
                        ),
                        additionalAuthenticationDataType = "scarequired",
                        authorizationUrl = null
                    ),
                    deleted = null,
                    last_update = null
                ),
                BudgetInsightAccountResponse(
                    id = "id_account_scarequired_decoupled",
                    currency = ObjectMapper().readTree("{\"id\":\"EUR\"}"),
                    type = 2,
                    balance = BigDecimal.TEN,
                    coming = BigDecimal.TEN,
                    originalBalance = BigDecimal(20),
                    originalBalanceDate = "2017-11-14 22:52:18",
                    originalName = "Mock ScaRequired Decoupled",
                    iban = "FR1500000000000001",
                    number = "789209080030124",
                    id_bank = 11,
                    bank = JsonBudgetInsightConnection(
                        bank = JsonBudgetInsightBankInformation(
                            id = 60,
                            name = "Connecteur de test"
                        ),
                        additionalAuthenticationDataType = "scarequired",
                        authorizationUrl = null
                    ),
                    deleted = null,
                    last_update = null
                ),
                BudgetInsightAccountResponse(
                    id = "id_account_webauthrequired",
                    currency = ObjectMapper().readTree("{\"id\":\"EUR\"}"),
                    type = 2,
                    balance = BigDecimal.TEN,
                    coming = BigDecimal.TEN,
                    originalBalance = BigDecimal(20),
                    originalBalanceDate = "2017-11-14 22:52:18",
                    originalName = "Mock WebauthRequired",
                    iban = "FR1500000000000002",
                    number = "789209080030125",
                    id_bank = 12,
                    bank = JsonBudgetInsightConnection(
                        bank = JsonBudgetInsightBankInformation(
                            id = 61,
                            name = "Connecteur de test"
                        ),
                        additionalAuthenticationDataType = "webauthrequired",
                        authorizationUrl = null
                    ),
                    deleted = null,
                    last_update = null
                )
            )
        )
    }
}
