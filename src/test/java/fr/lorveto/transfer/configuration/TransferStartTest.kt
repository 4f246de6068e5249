/*
 * Drives the interactor that opens a transfer: it loads the bank's accounts, resets the form, sets
 * the transfer type, restores the chosen accounts and moves to the next screen. Its collaborators
 * are built around one init repository, whose source answers two debit accounts (the second a
 * favourite) and one credit account, unless `offline` is set. Every view and the navigator are
 * proxies that record only method names into `shown`, so assertions check call names and order,
 * not arguments. The form and the TransferTypeStore are the same objects given to
 * ConfigurationInitializer and AccountListProvider, so the tests read their effects there.
 */
package fr.lorveto.transfer.configuration

import androidx.collection.SimpleArrayMap
import com.google.android.gms.common.GoogleApiAvailability
import fr.lorveto.core.common.ErrorProvider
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
import fr.lorveto.transfer.configuration.additionaldata.repository.InMemoryAdditionalDataRepository
import fr.lorveto.transfer.configuration.common.TransferFormData
import fr.lorveto.transfer.configuration.infrastructure.TransferRouteMapper
import fr.lorveto.transfer.configuration.infrastructure.TransferRoutePresenter
import fr.lorveto.transfer.configuration.infrastructure.TransferRouteView
import fr.lorveto.transfer.configuration.parent.CreditAccountPresenter
import fr.lorveto.transfer.configuration.parent.CreditAccountView
import fr.lorveto.transfer.configuration.parent.DeviceLayoutPresenter
import fr.lorveto.transfer.configuration.parent.ParentView
import fr.lorveto.transfer.configuration.parent.debitaccount.infrastructure.DebitAccountPresenter
import fr.lorveto.transfer.configuration.parent.debitaccount.infrastructure.DebitAccountView
import fr.lorveto.transfer.configuration.parent.infrastructure.ConfigurationNavigationPresenter
import fr.lorveto.transfer.configuration.parent.infrastructure.ConfigurationNavigator
import fr.lorveto.transfer.configuration.parent.infrastructure.TransferTypeStore
import fr.lorveto.transfer.configuration.parent.interactor.AccountListProvider
import fr.lorveto.transfer.configuration.parent.interactor.ConfigurationInitializer
import fr.lorveto.transfer.configuration.parent.interactor.FeatureFlagRouter
import fr.lorveto.transfer.configuration.parent.interactor.ParentConfigurationInteractor
import fr.lorveto.transfer.configuration.unit.international.infrastructure.InternationalTransferState
import fr.lorveto.transfer.confirmation.unit.infrastructure.BalanceChecker
import fr.lorveto.transfer.shared.configuration.infrastructure.JsonTransferInitResponse
import fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository
import java.lang.reflect.Proxy
import java.math.BigDecimal
import net.norvemex.mescomptes.formatter.AccountNumberFormatter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.Clock
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

/** The start of a transfer: the bank's accounts loaded, the accounts to use chosen, then the next step. */
@RunWith(RobolectricTestRunner::class)
class TransferStartTest {

    private val shown = mutableListOf<String>()
    private val context = RuntimeEnvironment.getApplication()
    private val clock = Clock.fixed(Instant.parse("2026-12-15T09:00:00Z"), ZoneId.of("Europe/Paris"))
    /**
     * Read on each call of the source, and when true the call throws a network exception.
     */
    private var offline = false
    /**
     * The same instance goes to the interactor, AccountListProvider and ConfigurationInitializer.
     */
    private val form = TransferFormData()
    /**
     * The first test reads the transfer type from here.
     */
    private val type = TransferTypeStore()
    /**
     * Only the method name is kept, with arguments dropped, and the null return limits recording
     * to methods returning nothing or an object.
     */
    private fun <T> recording(type: Class<T>) = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, m, _ -> shown += m.name; null } as T
    /**
     * favourite sets principalCompteFavoris, and every account has indicVPP false and
     * eligibleVersBenef "0".
     */
    private fun account(id: String, favourite: Boolean) = """{"libelleCompte":"Compte $id","numCompte":"$id","iban":"FR76$id","solde":"10",
        "soldeAVenir":"10","indicVPP":false,"principalCompteFavoris":$favourite,"ibanCrypte":"FR76$id","typeCompte":1,"familleCompte":1,"eligibleVersBenef":"0"}"""
    private val init = TransferInitRepository(object : DataSource<Unit, JsonTransferInitResponse> {
        override fun validate(param: Unit) = Unit
        // Online, the answer lists C-1, then C-2 as favourite, and L-1 as the only credit account,
        // with a dateMax one year after the clock's day.
        override fun execute(param: Unit): JsonTransferInitResponse = if (offline) throw DataSource.NetworkException("offline") else
            NetworkObjectMapper.mapper.readValue("""{"codeRetour":"0","data":{"infoVirement":{"listeComptesDebiteur":[${account("C-1", false)},${account("C-2", true)}],
            "listeComptesCrediteur":[${account("L-1", false)}],"listeBeneficiaires":[],"accesSepa":"1","accesInter":"0","dateMax":"15/12/2027"}}}""",
            JsonTransferInitResponse::class.java)
    }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }, untouched(FeatureFlipper::class.java), LocalDateConverter())
    /**
     * This same presenter goes both to the interactor and to FeatureFlagRouter.
     */
    private val devices = DeviceLayoutPresenter(recording(ParentView::class.java), DeviceInfoManager(context, GoogleApiAvailability.getInstance()), untouched(ErrorProvider::class.java))
    private val interactor = ParentConfigurationInteractor(init, untouched(TransferRouteMapper::class.java),
        DebitAccountPresenter(recording(DebitAccountView::class.java), AccountNumberFormatter(context), CurrencyFormatter(), BalanceChecker()),
        CreditAccountPresenter(recording(CreditAccountView::class.java), AccountNumberFormatter(context), CurrencyFormatter(), BalanceChecker(),
            IbanFormatter(untouched(SessionStore::class.java), context.resources), context.resources),
        ConfigurationNavigationPresenter(recording(ConfigurationNavigator::class.java)),
        TransferRoutePresenter(recording(TransferRouteView::class.java), TransferErrorHandler(context)), devices,
        form, InMemoryAdditionalDataRepository(), type, InternationalTransferState(), AccountListProvider(init, form),
        ConfigurationInitializer(init, clock, form, type), FeatureFlagRouter(untouched(FeatureFlipper::class.java), devices), clock)

    @Test
    fun `the bank's initialisation resets the form to today and sets the last allowed date, a failure is shown`() {
        // Values from an earlier transfer.
        form.amount = BigDecimal.TEN; form.reason = "old"
        interactor.initialize()
        // Trace: the amount of 10 and the reason "old" come back as zero and empty, the transfer
        // date is the clock's day, the last allowed date is dateMax read as day/month/year, and
        // the type is unit.
        assertEquals(listOf(BigDecimal.ZERO, "", LocalDate.of(2026, 12, 15), LocalDate.of(2027, 12, 15), true),
            listOf(form.amount, form.reason, form.transferDate, form.maximumAllowedTransferDate, type.currentTransferTypeIsUnit))

        // After cancelling the request and switching the source off, the second initialize's last
        // recorded call is showError.
        init.cancelInitRequest(); offline = true
        interactor.initialize()
        assertEquals("showError", shown.last())
    }

    @Test
    fun `the saved accounts are shown again and a transfer between own accounts goes on to the summary`() {
        // The pair set on the next line overwrites whatever accounts initialize chose.
        interactor.initialize()
        // C-2 is the favourite debit account, and L-1 the only credit account in the answer.
        form.debitAccountId = "C-2"; form.creditAccountId = "L-1"
        interactor.loadSavedOrDefault()
        assertEquals(BigDecimal.ZERO, form.amount) // the form starts afresh for the chosen pair
        // Only these three names are kept from `shown`: the debit account is shown, then the
        // credit account, then the summary opens.
        assertEquals(listOf("showDebitAccount", "showAccount", "openSummary"), shown.filter { it in setOf("showDebitAccount", "showAccount", "openSummary") })
    }
}
