/*
 * Loads the setup of a permanent transfer and checks how the form, the shared
 * PermanentTransferConfiguration and the view react to amount, start and end dates. The date
 * information source answers one fixed JSON with two periodicities and a first allowed date five
 * days before the fixed clock's day. The init source fails on every call. Both views are proxies
 * that record method names with their arguments into `shown`, in call order across the two. Each
 * test calls load before anything else.
 */
package fr.lorveto.transfer.configuration

import androidx.collection.SimpleArrayMap
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.untouched
import fr.lorveto.transfer.TransferErrorHandler
import fr.lorveto.transfer.common.PermanentTransferErrorMapper
import fr.lorveto.transfer.configuration.common.TransferFormData
import fr.lorveto.transfer.configuration.infrastructure.TransferRoutePresenter
import fr.lorveto.transfer.configuration.infrastructure.TransferRouteView
import fr.lorveto.transfer.configuration.permanent.infrastructure.PermanentTransferConfigurationPresenter
import fr.lorveto.transfer.configuration.permanent.infrastructure.PermanentTransferConfigurationView
import fr.lorveto.transfer.configuration.permanent.interactor.PermanentTransferConfigInteractor
import fr.lorveto.transfer.configuration.permanent.repository.JsonPermanentTransferDateInformationRequest
import fr.lorveto.transfer.configuration.permanent.repository.JsonPermanentTransferDateInformationResponse
import fr.lorveto.transfer.configuration.permanent.repository.PermanentTransferConfiguration
import fr.lorveto.transfer.configuration.permanent.validation.repository.restitutionvpp.PermanentTransferDateInformationRepository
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

/** The permanent transfer form: the bank's periodicities and first date, then the amount and date rules that unlock it. */
@RunWith(RobolectricTestRunner::class)
class PermanentTransferSetupTest {

    private val shown = mutableListOf<String>()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * 09:00 UTC is still the same day in Paris, and this is the day the view shows as
     * "Aujourd'hui".
     */
    private val clock = Clock.fixed(Instant.parse("2026-12-15T09:00:00Z"), ZoneId.of("Europe/Paris"))
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    /**
     * Each call becomes its name plus ":" and its arguments joined by ", ". The handler returns
     * null, which limits recording to view methods returning nothing or an object.
     */
    private inline fun <reified T> recording(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, args ->
        shown += m.name + (args?.joinToString(prefix = ":") ?: ""); null } as T

    /**
     * A reason is already set and the amount is zero, so the form starts locked until an amount
     * comes.
     */
    private val form = TransferFormData().apply { debitAccountId = "C-0001"; creditAccountId = "FR76L"; reason = "Epargne"; amount = BigDecimal.ZERO }
    /**
     * The tests read the periodicity, the active flag and the last transfer date from this object
     * after the interactor fills it.
     */
    private val permanent = PermanentTransferConfiguration()
    private val interactor = PermanentTransferConfigInteractor(
        PermanentTransferDateInformationRepository(object : DataSource<JsonPermanentTransferDateInformationRequest, JsonPermanentTransferDateInformationResponse> {
            override fun validate(param: JsonPermanentTransferDateInformationRequest) = Unit
            // minPremiereEcheance is read as day/month/year, and listePeriodicite puts M before T.
            override fun execute(param: JsonPermanentTransferDateInformationRequest): JsonPermanentTransferDateInformationResponse =
                NetworkObjectMapper.mapper.readValue("""{"codeRetour":"0","message":"OK","data":{"particularites":{"minPremiereEcheance":"10/12/2026",
                    "typeParticularites":1,"listePeriodicite":[{"code":"M","libelle":"MENSUELLE"},{"code":"T","libelle":"TRIMESTRIELLE"}]}}}""",
                    JsonPermanentTransferDateInformationResponse::class.java)
        }, CacheManager(SimpleArrayMap(), 1_000L), reporter, DateFormatter()),
        form,
        TransferInitRepository(object : DataSource<Unit, JsonTransferInitResponse> {
            override fun validate(param: Unit) = Unit
            // Fails on every call.
            override fun execute(param: Unit): JsonTransferInitResponse = throw DataSource.NetworkException("offline")
        }, CacheManager(SimpleArrayMap(), 1_000L), reporter, untouched(FeatureFlipper::class.java), LocalDateConverter()),
        permanent,
        PermanentTransferConfigurationPresenter(clock, context.resources, DateFormatter(), PermanentTransferErrorMapper(), recording<PermanentTransferConfigurationView>()),
        TransferRoutePresenter(recording<TransferRouteView>(), TransferErrorHandler(context)),
        clock
    )

    @Test
    fun `a first date already past starts today, the first periodicity is chosen and the form waits for an amount`() {
        interactor.load()

        // Trace: the bank's first date is already past, so the start moves to the clock's day
        // instead of being kept.
        assertEquals(LocalDate.of(2026, 12, 15), form.transferDate)
        // The first entry of listePeriodicite is taken.
        assertEquals("M", permanent.periodicity.code)
        assertEquals(false, permanent.isActive)
        assertEquals(true, "showStartDate:Aujourd'hui" in shown)
        // Matches the text of the argument the view received, not a formatted date.
        assertEquals(true, shown.any { it.startsWith("showMinimumEndDate:") && it.contains("year=2026, month=11, dayOfMonth=16") })
        // The progress call is second to last, and the last call is not checked.
        assertEquals("showProgress", shown[shown.size - 2]) // no amount yet
    }

    @Test
    fun `an amount unlocks the form unless the end date is not after the start, and a later start clears that end`() {
        interactor.load()
        // An amount of 50, with the reason already set, ends on hideProgress.
        interactor.setAmount(BigDecimal("50"))
        assertEquals("hideProgress", shown.last())
        interactor.setEndDate(LocalDate.of(2026, 12, 15)) // the start day itself
        // An end date equal to the start still shows as "Aujourd'hui", but the form locks again.
        assertEquals(listOf("showEndDate:Aujourd'hui", "showProgress"), shown.takeLast(2))

        shown.clear()
        // A start after the end date chosen above.
        interactor.setStartDate(LocalDate.of(2027, 1, 10))
        // The earlier end date is dropped from the configuration.
        assertEquals(null, permanent.lastTransferDate)
        // With no end date, the view gets the permanent transfer resource text, and the new start,
        // not being today, is written as dd/MM/yyyy.
        assertEquals(listOf("showStartDate:10/01/2027", "showEndDate:" + context.getString(fr.lorveto.transfer.TransferStringResources.permanent_transfer_permanent)), shown.take(2))
        // With the end date cleared, the amount of 50 unlocks the form again.
        assertEquals("hideProgress", shown.last())
    }
}
