/*
 * Checks the edit-subscription flow: loading the customer's accounts with the subscribed IBAN
 * selected, and submitting a new IBAN. EditSubscriptionInteractor joins three repositories. The
 * accounts repository parses the `accounts` field. The control repository reads from the shared
 * `cache`, which the test fills itself. The conditions repository records every request it
 * serializes. Setting `down` makes both fake sources throw, and the presenter's view logs each
 * call into `shown`.
 */
package fr.lorveto.agpaylib.editsubscription

import androidx.collection.SimpleArrayMap
import fr.lorveto.agpaylib.editsubscription.infrastructure.AccountDisplayItem
import fr.lorveto.agpaylib.editsubscription.infrastructure.AccountDisplayModel
import fr.lorveto.agpaylib.editsubscription.infrastructure.EditSubscriptionPresenter
import fr.lorveto.agpaylib.editsubscription.infrastructure.EditSubscriptionView
import fr.lorveto.agpaylib.editsubscription.interactor.EditSubscriptionInteractor
import fr.lorveto.agpaylib.editsubscription.repository.AccountsRepository
import fr.lorveto.agpaylib.editsubscription.repository.JsonAccountsResponse
import fr.lorveto.agpaylib.generalconditions.repository.GeneralConditionsRepository
import fr.lorveto.agpaylib.generalconditions.repository.JsonGeneralConditionRequest
import fr.lorveto.agpaylib.subscriptioncontrol.repository.JsonSubscriptionControlResponse
import fr.lorveto.agpaylib.subscriptioncontrol.repository.SubscriptionControlRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.untouched
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Paylib reception: the subscription's account list with the subscribed IBAN selected, and a new IBAN submitted to the bank. */
@RunWith(RobolectricTestRunner::class)
class EditSubscriptionTest {

    private val shown = mutableListOf<String>()
    private val sent = mutableListOf<String>()
    private var accounts = ""
    private var down = false
    /**
     * Shared with the control repository, so a value put under "subscriptionControl" is what that
     * repository returns; the other repositories get their own caches.
     */
    private val cache = CacheManager(SimpleArrayMap(), 1_000L)
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }

    private val interactor = EditSubscriptionInteractor(
        AccountsRepository(object : DataSource<Unit, JsonAccountsResponse> {
            override fun validate(param: Unit) = Unit
            override fun execute(param: Unit): JsonAccountsResponse {
                // Thrown before parsing, so setting `down` also covers an empty `accounts`.
                if (down) throw DataSource.NetworkException(IOException("down"))
                return NetworkObjectMapper.mapper.readValue(accounts, JsonAccountsResponse::class.java)
            }
        }, CacheManager(SimpleArrayMap(), 1_000L), reporter),
        SubscriptionControlRepository(untouched(DataSource::class.java) as DataSource<Unit, JsonSubscriptionControlResponse>, cache, reporter),
        GeneralConditionsRepository(object : DataSource<JsonGeneralConditionRequest, Unit> {
            override fun validate(param: JsonGeneralConditionRequest) = Unit
            override fun execute(param: JsonGeneralConditionRequest) {
                // The request is recorded before the `down` check, so failed submissions are
                // captured too.
                sent += NetworkObjectMapper.mapper.writeValueAsString(param)
                if (down) throw DataSource.NetworkException(IOException("down"))
            }
        }, CacheManager(SimpleArrayMap(), 1_000L), reporter),
        EditSubscriptionPresenter(object : EditSubscriptionView {
            override fun showSelectedAccount(account: AccountDisplayItem) { shown += "selected ${account.accountName}" }
            override fun showIbanAccount(account: AccountDisplayModel) { shown += "iban ${account.anonymousIban}" }
            override fun showNumber(number: String) { shown += "number $number" }
            override fun showConditionsAccepted() { shown += "accepted" }
            override fun showDescription(message: String) = Unit
            // Logged with the selected index, so the test can check which account is preselected.
            override fun showAccounts(accounts: List<AccountDisplayItem>, selectedAccountIndex: Int) { shown += "list ${accounts.map { it.accountName }} at $selectedAccountIndex" }
            override fun hideAccountList() { shown += "no list" }
            override fun showError() { shown += "error" }
        }, RuntimeEnvironment.getApplication().resources))

    /**
     * The masked number keeps the last four characters of the id, so "FR7600010001" gives "FR76
     * **** 0001".
     */
    private fun account(name: String, id: String) = """{"bankAccountName":"$name","bankAccountMasked":"FR76 **** ${id.takeLast(4)}","bankAccountId":"$id"}"""

    @Test
    fun `the subscribed account is selected among the customer's accounts, and a new IBAN is sent to the bank`() {
        // The third field is the subscribed IBAN and the fifth is the number the view is expected
        // to show.
        cache.put("subscriptionControl", JsonSubscriptionControlResponse("1", "0", "FR7600020002", "TEL1", "0612345678"))
        // The second account's id equals the subscribed IBAN, so the expected selection is index
        // 1.
        accounts = """{"accounts":[${account("Compte cheques", "FR7600010001")},${account("Compte joint", "FR7600020002")}]}"""
        interactor.loadAccounts()
        assertEquals(listOf("selected Compte joint", "list [Compte cheques, Compte joint] at 1", "number 0612345678"), shown)

        shown.clear()
        interactor.submitIban("FR7600010001")
        assertEquals(listOf("accepted"), shown)
        // The request is expected to carry the new IBAN in ibanZone and foncCode "320".
        assertEquals(true, sent.single().contains("\"ibanZone\":\"FR7600010001\"") && sent.single().contains("\"foncCode\":\"320\""))
        // the subscription changed: its control is read again from the bank next time
        assertEquals(null, SubscriptionControlRepository(untouched(DataSource::class.java) as DataSource<Unit, JsonSubscriptionControlResponse>, cache, reporter).selectedIban())
    }

    @Test
    fun `one account hides the list, no control or no network shows an error`() {
        // No control is cached, so loading is expected to show an error, and with one account the
        // list is hidden.
        accounts = """{"accounts":[${account("Compte cheques", "FR7600010001")}]}"""
        interactor.loadAccounts()
        down = true
        // The conditions source records the request and then throws, which gives the final
        // "error".
        interactor.submitIban("FR7600010001")
        assertEquals(listOf("error", "no list", "error"), shown)
    }
}
