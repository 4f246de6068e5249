/*
 * Drives the interactor for a transfer between own accounts, from initialise through amount,
 * reason and date changes, and checks what its presenters hand to the views. The init source
 * parses one fixed JSON answer on every call, the clock is fixed, and the feature flipper has
 * PERMANENT_TRANSFER set to 1, so each run sees the same accounts and the same day. Every view is
 * a recording proxy that writes into the one list `shown`, so assertions read calls from different
 * views in the order they happened. JUnit builds a new instance for each test, so `form` and
 * `shown` start afresh and a test may edit `form` before calling initialise.
 */
package fr.lorveto.transfer.configuration

import androidx.collection.SimpleArrayMap
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import fr.lorveto.transfer.TransferErrorHandler
import fr.lorveto.transfer.configuration.common.AccountMessageResolver
import fr.lorveto.transfer.configuration.common.TransferFormData
import fr.lorveto.transfer.configuration.infrastructure.TransferRoutePresenter
import fr.lorveto.transfer.configuration.infrastructure.TransferRouteView
import fr.lorveto.transfer.configuration.unit.internal.infrastructure.InternalTransferCurrentState
import fr.lorveto.transfer.configuration.unit.internal.infrastructure.InternalTransferPresenter
import fr.lorveto.transfer.configuration.unit.internal.infrastructure.InternalTransferView
import fr.lorveto.transfer.configuration.unit.internal.interactor.InternalTransferInteractor
import fr.lorveto.transfer.shared.configuration.infrastructure.JsonTransferInitResponse
import fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository
import java.lang.reflect.Proxy
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.Clock
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

/** The form of a transfer between two own accounts: today as the first date, the permanent transfer notice, the amount and reason rules. */
@RunWith(RobolectricTestRunner::class)
class InternalTransferFormTest {

    private val shown = mutableListOf<Any>()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * 09:00 UTC is still the same calendar day in the Paris zone, so the clock's today equals the
     * form's transferDate.
     */
    private val clock = Clock.fixed(Instant.parse("2026-12-15T09:00:00Z"), ZoneId.of("Europe/Paris"))
    /**
     * The interactor receives this same object by reference, and the second test changes
     * creditAccountId on it before initialise.
     */
    private val form = TransferFormData().apply {
        debitAccountId = "C-0001"; creditAccountId = "L-1"; amount = BigDecimal.ZERO; reason = ""
        transferDate = LocalDate.of(2026, 12, 15); maximumAllowedTransferDate = LocalDate.of(2027, 12, 15)
    }
    /**
     * Builds one account entry of the init JSON: id fills numCompte, iban and ibanCrypte, and vpp
     * sets indicVPP, which is false for the credit account the notice later names.
     */
    private fun account(id: String, name: String, vpp: Boolean) = """{"libelleCompte":"$name","numCompte":"$id","iban":"FR76$id","solde":"10",
        "soldeAVenir":"10","indicVPP":$vpp,"principalCompteFavoris":false,"ibanCrypte":"FR76$id","typeCompte":1,"familleCompte":1,"eligibleVersBenef":"1"}"""
    /**
     * A call whose single argument is an InternalTransferCurrentState is stored as that object,
     * and any other call as its method name, ":" and its arguments joined by ", ". The handler
     * returns null, so a view method returning a primitive would throw NullPointerException on the
     * proxy.
     */
    private inline fun <reified T> recording(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, args ->
        shown += args?.singleOrNull() as? InternalTransferCurrentState ?: (m.name + (args?.joinToString(prefix = ":") ?: "")); null } as T

    private val interactor = InternalTransferInteractor(
        TransferInitRepository(object : DataSource<Unit, JsonTransferInitResponse> {
            override fun validate(param: Unit) = Unit
            // Every call yields one debit account, one credit account, no beneficiaries, and a
            // dateMax one year after the clock's day.
            override fun execute(param: Unit): JsonTransferInitResponse = NetworkObjectMapper.mapper.readValue("""{"codeRetour":"0","data":{"infoVirement":{
                "listeComptesDebiteur":[${account("C-0001", "Compte cheques", true)}],"listeComptesCrediteur":[${account("L-1", "Livret A", false)}],
                "listeBeneficiaires":[],"accesSepa":"1","accesInter":"0","dateMax":"15/12/2027"}}}""", JsonTransferInitResponse::class.java)
        }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        }, untouched(FeatureFlipper::class.java), LocalDateConverter()),
        form,
        InternalTransferPresenter(recording<InternalTransferView>(), recording<TransferRouteView>(), context.resources, DateFormatter(), clock, AccountMessageResolver(context.resources)),
        TransferRoutePresenter(recording<TransferRouteView>(), TransferErrorHandler(context)),
        clock,
        FeatureFlipper(object : FeatureFlagSource {
            // Integer flags fall back to the default asked for, while boolean flags read false
            // whatever the default.
            override fun getInt(feature: String, defaultValue: Int) = defaultValue
            override fun getBoolean(feature: String, defaultValue: Boolean) = false
        }, true, emptyList(), sessionOf(ProfileType.PART)).apply { setFeatureState(FeatureFlag.PERMANENT_TRANSFER, 1) })

    @Test
    fun `the form opens on today, names the account refusing permanent transfers and waits for an amount and a reason`() {
        interactor.initialise()

        // The first recorded entry is the whole state object, before any named call.
        val state = shown[0] as InternalTransferCurrentState
        // The amount shows as empty text although form.amount is zero, and a transfer date equal
        // to the clock's day is shown as "Aujourd'hui".
        assertEquals(listOf("", "Aujourd'hui"), listOf(state.amount, state.transferDate))
        // minDate is in epoch milliseconds: the start of that day in the clock's zone, in seconds,
        // times 1000.
        assertEquals(LocalDate.of(2026, 12, 15).atStartOfDay(clock.zone).toEpochSecond() * 1000, state.transferDateViewModel.minDate)
        // The description call has two arguments, the sentence and false, hence ", false" after
        // the sentence.
        assertEquals(listOf("showPermanentDescription:Les virements permanents ne sont pas autorisés pour le compte Livret A., false",
            "showProgress", "hideLoader"), shown.drop(1))

        shown.clear()
        // Trace: the amount alone leaves the reason empty, so showProgress; "Loyer" completes the
        // form, so hideProgress; a reason of spaces counts as missing again, so showProgress; the
        // new date is shown as dd/MM/yyyy, and the still-blank reason gives showProgress once
        // more.
        interactor.onAmountChanged(BigDecimal("12.50"))
        interactor.onReasonChanged("Loyer")
        interactor.onReasonChanged("  ")
        interactor.onTransferDateChanged(LocalDate.of(2026, 12, 24))
        assertEquals(listOf("showProgress", "hideProgress", "showProgress", "showTransferDateText:24/12/2026", "showProgress"), shown)
    }

    @Test
    fun `an account missing from the bank's lists sends back to the account choice`() {
        // L-9 is in neither account list of the fixed answer.
        form.creditAccountId = "L-9"
        interactor.initialise()

        // drop(1) skips the first recorded entry, as in the first test.
        assertEquals(listOf("showProgress"), shown.drop(1)) // the parent's loader, nothing else
    }
}
