/*
 * Drives TransferInitialisationInteractor for a transfer to a beneficiary, fed by a
 * TransferInitRepository that always parses one init response holding a SEPA beneficiary and an
 * international one. Both views are recording proxies that log either the whole
 * ExternalTransferCurrentState passed to them or the method name. A fixed clock makes "today"
 * deterministic. The shared form and ExternalTransferState are read back to check the date and
 * currency each selection sets. The tests cover the two kinds of beneficiary, an unknown id, and
 * how the amount and reason setters drive the progress calls.
 */
package fr.lorveto.transfer.configuration

import androidx.collection.SimpleArrayMap
import com.google.android.gms.common.GoogleApiAvailability
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.managers.DeviceInfoManager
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
import fr.lorveto.transfer.configuration.unit.external.infrastructure.ExternalTransferCurrentState
import fr.lorveto.transfer.configuration.unit.external.infrastructure.ExternalTransferScreen
import fr.lorveto.transfer.configuration.unit.external.infrastructure.ExternalTransferScreenPresenter
import fr.lorveto.transfer.configuration.unit.external.infrastructure.ExternalTransferState
import fr.lorveto.transfer.configuration.unit.external.interactor.TransferInitialisationInteractor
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

/** The form of a transfer to a beneficiary: a SEPA one keeps its chosen date, an international one leaves today, in euros of the beneficiary's country. */
@RunWith(RobolectricTestRunner::class)
class ExternalTransferFormTest {

    /**
     * Holds either a rendered ExternalTransferCurrentState or the name of a called view method.
     */
    private val shown = mutableListOf<Any>()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A fixed instant in the Paris zone, used by both the presenter and the interactor, so "today"
     * never depends on when the test runs.
     */
    private val clock = Clock.fixed(Instant.parse("2026-12-15T09:00:00Z"), ZoneId.of("Europe/Paris"))
    /**
     * The chosen date is one week after the clock's day and the maximum date is a year after it.
     * The amount starts at zero and the reason is empty.
     */
    private val form = TransferFormData().apply {
        debitAccountId = "C-0001"; amount = BigDecimal.ZERO; reason = ""
        transferDate = LocalDate.of(2026, 12, 22); maximumAllowedTransferDate = LocalDate.of(2027, 12, 15)
    }
    private val state = ExternalTransferState()
    /**
     * `reified` lets T::class.java name the interface. A call whose single argument is a current
     * state records that state; any other call records its name. Every call returns null.
     */
    private inline fun <reified T> recording(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, args ->
        shown += args?.singleOrNull() as? ExternalTransferCurrentState ?: m.name; null } as T
    /**
     * The id is used as both name and beneficiary id, and the status is always "1".
     */
    private fun beneficiary(id: String, type: String, iban: String, country: String) = """{"nomBeneficiaire":"$id","idBeneficiaire":"$id","indicVPP":true,
        "statut":"1","typeBeneficiaire":"$type","devise":"","tauxConversion":"0","nbDecimale":"2","donneesSepaSwift":{"ibanNumCompte":"$iban","codePays":"$country"}}"""

    private val interactor = TransferInitialisationInteractor(
        TransferInitRepository(object : DataSource<Unit, JsonTransferInitResponse> {
            override fun validate(param: Unit) = Unit
            // No own accounts are listed. SEPA and international access are both "1". B-SEPA has a
            // DE IBAN, and B-INTER has type INTER with a US IBAN.
            override fun execute(param: Unit): JsonTransferInitResponse = NetworkObjectMapper.mapper.readValue("""{"codeRetour":"0","data":{"infoVirement":{
                "listeComptesDebiteur":[],"listeComptesCrediteur":[],"accesSepa":"1","accesInter":"1","dateMax":"15/12/2027",
                "listeBeneficiaires":[${beneficiary("B-SEPA", "SEPA", "DE8937040044", "DE")},${beneficiary("B-INTER", "INTER", "US12345", "US")}]}}}""",
                JsonTransferInitResponse::class.java)
        }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        }, untouched(FeatureFlipper::class.java), LocalDateConverter()),
        form, state,
        ExternalTransferScreenPresenter(recording<ExternalTransferScreen>(), recording<TransferRouteView>(), DeviceInfoManager(context, GoogleApiAvailability.getInstance()),
            context.resources, DateFormatter(), clock, AccountMessageResolver(context.resources)),
        TransferRoutePresenter(recording<TransferRouteView>(), TransferErrorHandler(context)),
        clock,
        FeatureFlipper(object : FeatureFlagSource {
            override fun getInt(feature: String, defaultValue: Int) = defaultValue
            override fun getBoolean(feature: String, defaultValue: Boolean) = false
        }, true, emptyList(), sessionOf(ProfileType.PART)).apply { setFeatureState(FeatureFlag.PERMANENT_TRANSFER, 1) })

    @Test
    fun `a SEPA beneficiary, chosen by IBAN, keeps the chosen date and an international one is sent today without a date choice`() {
        // The credit id holds B-SEPA's IBAN rather than its id, so the interactor must also match
        // beneficiaries by IBAN.
        form.creditAccountId = "DE8937040044"
        interactor.selectAccount()
        val sepa = shown[0] as ExternalTransferCurrentState
        // The chosen date is kept and formatted day/month/year, the currency is EUR, and the date
        // stays editable. Visibility 0 is View.VISIBLE.
        assertEquals(listOf("22/12/2026", "EUR", true, 0), listOf(sepa.transferDate, sepa.currencyViewModel.code, sepa.transferDateViewModel.isTransferDateEnabled, sepa.currencyPickerVisibility))
        // The currency's country comes from the beneficiary's country code, DE.
        assertEquals("DE", state.currency.countryCode)
        assertEquals(listOf("showProgress", "hideLoader"), shown.takeLast(2)) // no amount yet

        shown.clear()
        form.creditAccountId = "B-INTER"
        interactor.selectAccount()
        val inter = shown[0] as ExternalTransferCurrentState
        // For an international beneficiary, the form's date is reset to the clock's day.
        assertEquals(LocalDate.of(2026, 12, 15), form.transferDate)
        // The date then shows as the "today" label and can no longer be changed.
        assertEquals(listOf("Aujourd'hui", false), listOf(inter.transferDate, inter.transferDateViewModel.isTransferDateEnabled))
    }

    @Test
    fun `an unknown beneficiary sends back to the account choice, and the form unlocks with an amount and a reason`() {
        form.creditAccountId = "B-9"
        interactor.selectAccount()
        assertEquals(listOf("showProgress"), shown) // the parent's loader

        shown.clear()
        // A non-zero amount and then a reason record showProgress and hideProgress. Setting the
        // amount back to zero records showProgress again.
        interactor.setAmount(BigDecimal("30"))
        interactor.setReason("Loyer")
        interactor.setAmount(BigDecimal.ZERO)
        assertEquals(listOf("showProgress", "hideProgress", "showProgress"), shown)
    }
}
