/*
 * Drives TransferInteractor and AccountSelectionInteractor, which share one PispTransferState,
 * with fake data sources. The transfer-request source parses whatever JSON `body` holds and adds a
 * traceId header unless `traceId` is empty; it throws instead when `down` is set. The fee source
 * always returns 1.50 EUR. Both sources log each call in `asked`, and the fake views log each
 * display call in `shown`. handleTransferRequest must come first, since it fills the state that
 * loadAccounts, selectAccount and handleChargeBearer read.
 */
package fr.lorveto.pisp.account

import androidx.collection.SimpleArrayMap
import fr.lorveto.pisp.PispTransferState
import fr.lorveto.pisp.account.infrastructure.AccountItem
import fr.lorveto.pisp.account.infrastructure.AccountListPresenter
import fr.lorveto.pisp.account.infrastructure.AccountListView
import fr.lorveto.pisp.account.infrastructure.TransferPresenter
import fr.lorveto.pisp.account.infrastructure.TransferView
import fr.lorveto.pisp.account.interactor.AccountSelectionInteractor
import fr.lorveto.pisp.account.interactor.TransferInteractor
import fr.lorveto.pisp.account.repository.account.JsonPispTransferRequestAccountResponseData
import fr.lorveto.pisp.account.repository.account.TransferRequestAccountRepositoryImpl
import fr.lorveto.pisp.account.repository.account.TransferRequestAccountRequest
import fr.lorveto.pisp.account.repository.accountchargebearer.AccountChargeBearerRepository
import fr.lorveto.pisp.account.repository.accountchargebearer.AccountChargeBearerRepository2
import fr.lorveto.pisp.account.repository.accountchargebearer.JsonPispTransferRequestAccountChargeBearerResponse
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.ResponseWithHeaders
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import okhttp3.Headers.Companion.headersOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException
import java.math.BigDecimal

/** A merchant's payment request (PISP) opened in the app: its accounts read from the bank, one chosen, its fee shown. */
@RunWith(RobolectricTestRunner::class)
class PispTransferRequestTest {

    private val shown = mutableListOf<String>()
    private val asked = mutableListOf<String>()
    /**
     * Read on every request, so a test can change the returned transfer request between calls.
     */
    private var body = ""
    /**
     * An empty value sends no traceId header at all, and the second test expects that case to end
     * in "failure" even with a valid body.
     */
    private var traceId = "trace-1"
    private var down = false

    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    private val resources = RuntimeEnvironment.getApplication().resources
    private val state = PispTransferState()

    private val requests = TransferRequestAccountRepositoryImpl(
        object : DataSource<TransferRequestAccountRequest, ResponseWithHeaders<JsonPispTransferRequestAccountResponseData>> {
            override fun validate(param: TransferRequestAccountRequest) = Unit
            override fun execute(param: TransferRequestAccountRequest): ResponseWithHeaders<JsonPispTransferRequestAccountResponseData> {
                asked += "request ${param.transferRequestId}"
                if (down) throw DataSource.NetworkException(IOException("down"))
                return ResponseWithHeaders(
                    NetworkObjectMapper.mapper.readValue(body, JsonPispTransferRequestAccountResponseData::class.java),
                    if (traceId.isEmpty()) headersOf() else headersOf("traceId", traceId))
            }
        }, CacheManager(SimpleArrayMap(), 1_000L), reporter)

    private val fees = AccountChargeBearerRepository2(
        object : DataSource<AccountChargeBearerRepository, JsonPispTransferRequestAccountChargeBearerResponse> {
            override fun validate(param: AccountChargeBearerRepository) = Unit
            override fun execute(param: AccountChargeBearerRepository): JsonPispTransferRequestAccountChargeBearerResponse {
                asked += "fee ${param.requestId} ${param.accountId} ${param.chargeBearer}"
                return NetworkObjectMapper.mapper.readValue("""{"chargeBearerAmount":{"currency":"EUR","amount":"1.50"}}""",
                    JsonPispTransferRequestAccountChargeBearerResponse::class.java)
            }
        }, CacheManager(SimpleArrayMap(), 1_000L), reporter)

    private val transfer = TransferInteractor(state, requests, fees, TransferPresenter(object : TransferView {
        override fun showDebtorAccount(accountItem: AccountItem) { shown += "debit ${accountItem.label}|${accountItem.identification}|${accountItem.amount}" }
        override fun showChargeDescription(chargeDescription: String) { shown += chargeDescription }
        override fun hideProgress() { shown += "ready" }
        override fun showCreditorDetails(creditorName: String, amount: BigDecimal, chargeBearerAvailable: Boolean) { shown += "to $creditorName $amount $chargeBearerAvailable" }
        override fun showNotFound() { shown += "not found" }
        override fun showFailure() { shown += "failure" }
    }, CurrencyFormatter(), resources))

    private val selection = AccountSelectionInteractor(state, AccountListPresenter(object : AccountListView {
        override fun showEmpty() { shown += "chosen" }
        override fun displayAccounts(accounts: List<AccountItem>) { shown += accounts.map { "list ${it.label}|${it.identification}" } }
        override fun showFailure() { shown += "failure" }
    }, CurrencyFormatter(), resources))

    /**
     * The redirect is written as a quoted JSON string when given and as the JSON literal null
     * otherwise.
     */
    private fun request(journey: String, accounts: String, redirect: String? = null) =
        """{"creditorName":"Boutique","creditorAccount":"FR76000111","instructedAmount":{"currency":"EUR","amount":"42.00"},
           "chargeBearer":null,"transferType":"VIN","chargeBearerAmount":{"currency":"EUR","amount":"0"},
           "chargeBearerAvailable":["SHAR","DEBT"],"customerJourney":"$journey","requestedExecutionDate":"2026-12-15T10:15:30.000+01:00",
           "remittanceInformation":"Commande 12","unsuccesfulReportUrl":"https://shop.example/ko",
           "redirectTPPUrl":${redirect?.let { "\"$it\"" }},"debtorAccounts":[$accounts]}"""

    private fun account(label: String, id: String, default: Boolean, amount: String) =
        """{"default":$default,"identification":"$id","label":"$label","balance":{"currency":"EUR","amount":"$amount"}}"""

    /**
     * Turns any whitespace, no-break space or narrow no-break space into a plain space, so the
     * expectation does not depend on which space the currency formatter puts in "1 200,50 €".
     */
    private fun plain(s: String) = s.replace(Regex("[\\s\\u00A0\\u202F]"), " ")

    @Test
    fun `a request with two accounts shows the creditor and the default account, and the one picked gets its fee`() {
        // Journey F2 with two accounts, the second one marked default.
        body = request("F2", account("Compte cheques", "FR7600010001234", false, "800.00") + "," +
            account("Compte joint", "FR7600010005678", true, "1200.50"))
        transfer.handleTransferRequest("tr-1")

        // The default "Compte joint" is shown rather than the first account. Its identification
        // FR7600010005678 is masked to "•••• 5678" and its balance 1200.50 is formatted as "1
        // 200,50 €". The creditor line ends in true for this request, whose chargeBearerAvailable
        // lists SHAR and DEBT.
        assertEquals(listOf("to Boutique 42.00 true", "debit Compte joint|Compte n° •••• 5678|1 200,50 €"), shown.map(::plain))
        // The remittance information is kept in the state as the reason.
        assertEquals("Commande 12", state.reason)

        shown.clear()
        // The list comes from the accounts kept in the state, so no further request is made.
        selection.loadAccounts()
        // A known label selects its account and shows "chosen". The unknown "Livret" then shows
        // "failure" and leaves the earlier choice in place, as the fee request for FR7600010001234
        // shows.
        selection.selectAccount("Compte cheques")
        selection.selectAccount("Livret")
        // The fee request carries the transfer request id, the chosen account's identification and
        // the charge bearer passed here.
        transfer.handleChargeBearer("SHAR")
        assertEquals(listOf("list Compte cheques|Compte n° •••• 1234", "list Compte joint|Compte n° •••• 5678",
            "chosen", "failure", "Frais du virement : 1.50 €"), shown)
        assertEquals(listOf("request tr-1", "fee tr-1 FR7600010001234 SHAR"), asked)
    }

    @Test
    fun `a single account goes straight on, a redirect shows not found, and no id, no trace or no network fail`() {
        // Journey F1 with one account selects it at once and shows only "ready", without the
        // creditor and debtor lines of the F2 case.
        body = request("F1", account("Compte cheques", "FR7600010001234", false, "800.00"))
        transfer.handleTransferRequest("tr-1")
        assertEquals("FR7600010001234", state.debtorAccountSelected.identification)

        // A redirectTPPUrl in the answer ends in "not found" and is kept in the state as sourceId.
        body = request("F2", account("Compte cheques", "FR7600010001234", false, "800.00"), redirect = "https://shop.example/back")
        transfer.handleTransferRequest("tr-2")
        assertEquals("https://shop.example/back", state.sourceId)

        // A null id fails without reaching the data source, since `asked` gets no entry for it.
        transfer.handleTransferRequest(null)
        body = request("F1", account("Compte cheques", "FR7600010001234", false, "800.00"))
        // A valid body without a traceId header, and then a network failure, each end in
        // "failure".
        traceId = ""
        transfer.handleTransferRequest("tr-3")
        traceId = "trace-4"
        down = true
        transfer.handleTransferRequest("tr-4")

        // There is one entry per call, in order: tr-1, tr-2, null, tr-3, tr-4.
        assertEquals(listOf("ready", "not found", "failure", "failure", "failure"), shown)
        assertEquals(listOf("request tr-1", "request tr-2", "request tr-3", "request tr-4"), asked)
    }
}
