/*
 * Builds an AccountSelectorInteractor over a TransferInitRepository that always parses one fixed
 * init response. The view and several collaborators are reflection proxies; the view proxy records
 * each call as "method:arguments" in `shown`. The shared TransferFormData carries the debit and
 * credit account ids between the interactor and the test. One test checks the lists offered for
 * two different debit accounts. The other checks what selecting an own account and two
 * beneficiaries records and stores.
 */
package fr.lorveto.transfer.configuration

import androidx.collection.SimpleArrayMap
import com.google.android.gms.common.GoogleApiAvailability
import fr.lorveto.core.repository.status.StatusRepository
import fr.lorveto.keypass.rewrite.status.StatusFacade
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.IbanFormatter
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.untouched
import fr.lorveto.transfer.TransferErrorHandler
import fr.lorveto.transfer.configuration.accountselector.infrastructure.AccountItemsProvider
import fr.lorveto.transfer.configuration.accountselector.infrastructure.AccountListItem
import fr.lorveto.transfer.configuration.accountselector.infrastructure.AccountListItem.ExternalAccountViewModel
import fr.lorveto.transfer.configuration.accountselector.infrastructure.AccountListItem.InternalAccountViewModel
import fr.lorveto.transfer.configuration.accountselector.infrastructure.AccountSelectorPresenter
import fr.lorveto.transfer.configuration.accountselector.infrastructure.AccountSelectorView
import fr.lorveto.transfer.configuration.accountselector.interactor.AccountSelectorInteractor
import fr.lorveto.transfer.configuration.accountselector.interactor.BeneficiaryActivationInteractor
import fr.lorveto.transfer.configuration.common.TransferFormData
import fr.lorveto.transfer.configuration.infrastructure.TransferRouteMapper
import fr.lorveto.transfer.configuration.parent.interactor.AccountListProvider
import fr.lorveto.transfer.confirmation.unit.infrastructure.BalanceChecker
import fr.lorveto.transfer.shared.beneficiary.repository.BeneficiaryRepository
import fr.lorveto.transfer.shared.configuration.infrastructure.JsonTransferInitResponse
import fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository
import java.lang.reflect.Proxy
import net.norvemex.mescomptes.formatter.AccountNumberFormatter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Choosing where the money goes: own accounts and beneficiaries offered for the debit account, then the choice's checks. */
@RunWith(RobolectricTestRunner::class)
class AccountChoiceTest {

    /**
     * Ordered log of view calls, cleared between phases of a test.
     */
    private val shown = mutableListOf<String>()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * C-0001 is debited and no credit account has been chosen yet.
     */
    private val form = TransferFormData().apply { debitAccountId = "C-0001"; creditAccountId = "" }
    /**
     * Routes every interface call to `answer` with the method name and arguments. If `answer`
     * returns null for a method with a primitive return type, the proxy throws
     * NullPointerException; the cast to T is unchecked.
     */
    private fun <T> proxy(type: Class<T>, answer: (String, Array<Any?>?) -> Any?) = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, m, args -> answer(m.name, args) } as T
    /**
     * Builds one account entry: the id fills the number and is appended to both IBAN fields, and
     * `external` defaults to "1". For example, account("L-2", 3) gives family 3 and iban
     * "FR76L-2".
     */
    private fun account(id: String, family: Int, external: String = "1") = """{"libelleCompte":"Compte $id","numCompte":"$id","iban":"FR76$id","solde":"10",
        "soldeAVenir":"10","indicVPP":true,"principalCompteFavoris":false,"ibanCrypte":"FR76$id","typeCompte":1,"familleCompte":$family,"eligibleVersBenef":"$external"}"""
    /**
     * Builds one beneficiary entry whose id is "B-" followed by the name; its country code is
     * always FR, whatever the IBAN.
     */
    private fun beneficiary(name: String, status: String, iban: String) = """{"nomBeneficiaire":"$name","idBeneficiaire":"B-$name","indicVPP":true,"statut":"$status",
        "typeBeneficiaire":"SEPA","devise":"","tauxConversion":"0","nbDecimale":"2","donneesSepaSwift":{"ibanNumCompte":"$iban","codePays":"FR"}}"""

    /**
     * Debit accounts: C-0001, and C-0002 with eligibleVersBenef "0". Credit accounts: C-0001, L-2
     * in family 3 and L-1 in family 2. Beneficiaries zoé, Adam, marc and Hans have statuses 1, 2,
     * 3 and 1, and Hans alone has a DE IBAN. SEPA access is "1" and international access is "0".
     */
    private val init = TransferInitRepository(object : DataSource<Unit, JsonTransferInitResponse> {
        override fun validate(param: Unit) = Unit
        override fun execute(param: Unit): JsonTransferInitResponse = NetworkObjectMapper.mapper.readValue("""{"codeRetour":"0","data":{"infoVirement":{
            "listeComptesDebiteur":[${account("C-0001", 1)},${account("C-0002", 1, external = "0")}],
            "listeComptesCrediteur":[${account("C-0001", 1)},${account("L-2", 3)},${account("L-1", 2)}],
            "listeBeneficiaires":[${beneficiary("zoé", "1", "FR7630004")},${beneficiary("Adam", "2", "FR7612345")},${beneficiary("marc", "3", "FR7699999")},
            ${beneficiary("Hans", "1", "DE8937040044")}],"accesSepa":"1","accesInter":"0","dateMax":"15/12/2027"}}}""", JsonTransferInitResponse::class.java)
    }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }, untouched(FeatureFlipper::class.java), LocalDateConverter())
    private val devices = DeviceInfoManager(context, GoogleApiAvailability.getInstance())
    /**
     * The recorder prints list items as account ids, as beneficiary names with "(blocked)" when
     * not selectable, or otherwise as "header". A single non-list argument is appended as is, and
     * a call with no arguments records just "name:".
     */
    private val presenter = AccountSelectorPresenter(
        proxy(AccountSelectorView::class.java) { name, args ->
            shown += name + ":" + (args?.single() as? List<*>)?.joinToString { (it as? InternalAccountViewModel)?.accountId
                ?: (it as? ExternalAccountViewModel)?.let { b -> b.beneficiaryName + if (b.canBeSelected) "" else "(blocked)" } ?: "header" }.orEmpty() + (args?.single()?.takeIf { it !is List<*> } ?: "")
            // Returning null suits only view methods without a primitive return value.
            null },
        AccountNumberFormatter(context), CurrencyFormatter(),
        IbanFormatter(proxy(SessionStore::class.java) { _, _ -> throw SessionStore.SessionException() }, context.resources),
        BalanceChecker(), devices, TransferErrorHandler(context),
        object : AccountItemsProvider { override fun getAccountItems() = emptyList<AccountListItem>() }, context.resources)
    /**
     * The interactor and its AccountListProvider share the same repository and form, so changing
     * form.debitAccountId changes what the next load offers.
     */
    private val interactor = AccountSelectorInteractor(init, untouched(TransferRouteMapper::class.java), AccountListProvider(init, form), presenter, form,
        // KeyPass is off on this phone: a beneficiary waiting for activation cannot be used yet
        BeneficiaryActivationInteractor(presenter, untouched(BeneficiaryRepository::class.java), devices,
            proxy(StatusRepository::class.java) { _, _ -> false }, untouched(StatusFacade::class.java)))

    @Test
    fun `own accounts but the debited one come first by family, then beneficiaries by name, only if the account may pay them`() {
        // With C-0001 debited, C-0001 is left out. L-1 (family 2) comes before L-2 (family 3), and
        // beneficiaries are sorted ignoring case. marc, with status 3, is the only one shown
        // blocked.
        interactor.loadAccountSelection()
        assertEquals(listOf("showExternalAccounts:header, L-1, L-2", "showCreditAccounts:Adam, Hans, marc(blocked), zoé"), shown)

        shown.clear()
        // C-0002 has eligibleVersBenef "0", so no beneficiary list is shown, and C-0001 now
        // appears among the own accounts.
        form.debitAccountId = "C-0002"
        interactor.loadAccountSelection()
        assertEquals(listOf("showExternalAccounts:header, C-0001, L-1, L-2"), shown)
    }

    @Test
    fun `an own account is taken at once, a foreign IBAN needs international access, a pending beneficiary needs KeyPass`() {
        // An own account is written to the form directly.
        interactor.selectCreditAccount("L-2")
        assertEquals("L-2", form.creditAccountId)
        // French labels are set, and the empty-items provider leads to the no-accounts message.
        assertEquals(listOf("setFrenchLabels:true", "showNoAccountsMessage:"), shown)

        shown.clear()
        // Selecting the DE-IBAN beneficiary and then the status-2 one records only these two
        // calls, and neither selection replaces the stored L-2.
        interactor.selectCreditAccount("B-Hans")
        interactor.selectCreditAccount("B-Adam")
        assertEquals(listOf("setDeviceRestricted:true", "displayLoading:"), shown)
        assertEquals("L-2", form.creditAccountId)
    }
}
