/*
 * Drives the instant-transfer confirmation and configuration interactors with their real
 * presenters and repositories. Each view is replaced by a reflective proxy that logs every call
 * into shown, and the data source parses the JSON held in answer. The confirmation chain is built
 * once per test instance, so shown and saved accumulate across its loads. offer builds a fresh
 * configuration chain on every call, with only the flag named as killed set to state 1. Assertions
 * check the order of the logged view calls and the fields written back into saved.
 */
package fr.lorveto.transfer.instant

import androidx.collection.SimpleArrayMap
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import fr.lorveto.transfer.R
import fr.lorveto.transfer.TransferErrorHandler
import fr.lorveto.transfer.configuration.common.TransferFormData
import fr.lorveto.transfer.confirmation.unit.infrastructure.BalanceChecker
import fr.lorveto.transfer.confirmation.unit.infrastructure.TransferSaveDetails
import fr.lorveto.transfer.instant.configuration.infrastructure.InstantTransferConfigurationPresenter
import fr.lorveto.transfer.instant.configuration.infrastructure.InstantTransferConfigurationView
import fr.lorveto.transfer.instant.configuration.interactors.InstantTransferConfigInteractor
import fr.lorveto.transfer.instant.confirmation.infrastructure.InstantTransferConfirmationPresenter
import fr.lorveto.transfer.instant.confirmation.infrastructure.InstantTransferConfirmationView
import fr.lorveto.transfer.instant.confirmation.interactors.InstantConfirmationInteractor
import fr.lorveto.transfer.instant.confirmation.repository.InstantTransferConfirmationRepository
import fr.lorveto.transfer.instant.infrastructure.TransferAmount
import fr.lorveto.transfer.instant.step2.infrastructure.JsonInstantTransferSaveResponse
import fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository
import java.lang.reflect.Proxy
import java.math.BigDecimal
import net.norvemex.mescomptes.formatter.AccountNumberFormatter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

/** The instant transfer: whether it is offered, then the bank's answer to saving it. */
@RunWith(RobolectricTestRunner::class)
class InstantTransferTest {

    /**
     * Logged view calls in order. Each is the method name, followed by ':' and the arguments
     * joined with ', ' when there are any.
     */
    private val shown = mutableListOf<String>()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * JSON body returned by the next execute. A test sets it before each load, and every REF
     * inside it is replaced by the request parameter.
     */
    private var answer = ""
    /**
     * Returns a proxy for interface T that appends each call to shown and returns null. A method
     * without parameters gets null args and is logged by name alone. A primitive return type
     * cannot be answered with null, so only views whose methods return Unit or objects fit.
     */
    private inline fun <reified T> recording(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, args ->
        shown += m.name + (args?.joinToString(prefix = ":") ?: ""); null } as T
    /**
     * Given to the confirmation interactor and filled from its answer. The expected VIR1-OK below
     * shows the request parameter was VIR1, the reference set here.
     */
    private val saved = TransferSaveDetails().apply { reference = "VIR1" }
    private val fee = TransferAmount().apply { updateAmount(BigDecimal("0.80")) }

    private val confirmation = InstantConfirmationInteractor(fee, untouched(TransferInitRepository::class.java), TransferFormData(),
        InstantTransferConfirmationPresenter(recording<InstantTransferConfirmationView>(), CurrencyFormatter(), TransferErrorHandler(context),
            AccountNumberFormatter(context), BalanceChecker(), context.resources), saved,
        InstantTransferConfirmationRepository(LocalDateConverter(), object : DataSource<String, JsonInstantTransferSaveResponse> {
            override fun validate(param: String) = Unit
            // Substitutes the parameter for REF before parsing, so REF-OK with parameter VIR1
            // becomes VIR1-OK. Text that is not valid JSON for the response type makes the mapper
            // throw.
            override fun execute(param: String): JsonInstantTransferSaveResponse =
                NetworkObjectMapper.mapper.readValue(answer.replace("REF", param), JsonInstantTransferSaveResponse::class.java)
        }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        }))

    /**
     * Runs refreshAvailability for one segment and app and classifies only the last logged view
     * call. A showError call means off, and a call whose text holds the
     * enableInstantTransferMessage_McPartBpf string means offered with MC terms; anything else is
     * plain offered. The default amount is updated to zero. shown must not be empty afterwards, or
     * last() throws.
     */
    private fun offer(segment: ProfileType, app: ApplicationName, killed: FeatureFlag, amount: TransferAmount = TransferAmount().apply { updateAmount(BigDecimal.ZERO) }): String {
        InstantTransferConfigInteractor(
            InstantTransferConfigurationPresenter(recording<InstantTransferConfigurationView>(), TransferErrorHandler(context), context.resources),
            sessionOf(segment), amount,
            FeatureFlipper(object : FeatureFlagSource {
                // Remote lookups yield only the default int and false, so setFeatureState below is
                // where the test chooses flag states.
                override fun getInt(feature: String, defaultValue: Int) = defaultValue
                override fun getBoolean(feature: String, defaultValue: Boolean) = false
            }, true, emptyList(), sessionOf(segment)).apply { FeatureFlag.values().forEach { setFeatureState(it, if (it == killed) 1 else 0) } },
            app).refreshAvailability()
        // Calls from earlier offer invocations stay in shown but are ignored, since only the last
        // entry is read.
        return if (shown.last().startsWith("showError")) "off"
        else if (shown.last().contains(context.getString(R.string.enableInstantTransferMessage_McPartBpf))) "offered, MC terms" else "offered"
    }

    /**
     * Three loads on one chain: a success, a 130 answer and a 12 answer. The count check shows
     * that only the first and the last reach the view.
     */
    @Test
    fun `the bank's saved instant transfer is kept, a refusal (130) shows nothing, another code is an error`() {
        // One date string is day/month/year and the other is year-month-day with a time; both are
        // parsed into saved.
        answer = """{"codeRetour":"0","data":{"enregistrementVirement":{"reference":"REF-OK","dateExecution":"15/12/2026","dateEnregistrement":"2026-12-15 10:02:03"}}}"""
        confirmation.load()
        assertEquals(listOf("displayInstantTransferSummary"), shown)
        assertEquals("VIR1-OK", saved.reference)
        assertEquals(LocalDate.of(2026, 12, 15), saved.dateExecution)
        assertEquals(LocalDateTime.of(2026, 12, 15, 10, 2, 3), saved.saveDateTime)

        answer = """{"codeRetour":"130","message":"rejete","service":"enregistrementVirement"}"""
        confirmation.load()
        answer = """{"codeRetour":"12","message":"plafond","service":"enregistrementVirement"}"""
        confirmation.load()
        // Entry one is the summary from the first load and entry two comes from the 12 answer; the
        // 130 answer added none.
        assertEquals(2, shown.size)
        assertEquals(true, shown[1].startsWith("displayError:"))
    }

    @Test
    fun `each app and segment has its own kill switch, and without a known fee it is not offered`() {
        // Killing only the general INSTANT_TRANSFER flag still offers it to PART in this app, with
        // the MC terms text last.
        assertEquals("offered, MC terms", offer(ProfileType.PART, ApplicationName.MESCOMPTES, killed = FeatureFlag.INSTANT_TRANSFER))
        // The app-specific INSTANT_TRANSFER_MC flag alone turns it off for PART, as
        // INSTANT_TRANSFER_MC_BPF does for BPF.
        assertEquals("off", offer(ProfileType.PART, ApplicationName.MESCOMPTES, killed = FeatureFlag.INSTANT_TRANSFER_MC))
        assertEquals("off", offer(ProfileType.BPF, ApplicationName.MESCOMPTES, killed = FeatureFlag.INSTANT_TRANSFER_MC_BPF))
        // The same _MC flag leaves the other app offering it, without the MC terms text.
        assertEquals("offered", offer(ProfileType.PART, ApplicationName.HELLOBANK, killed = FeatureFlag.INSTANT_TRANSFER_MC))
        // PRO is switched off by INSTANT_TRANSFER_PRO and ignores INSTANT_TRANSFER_BPF.
        assertEquals("off", offer(ProfileType.PRO, ApplicationName.MESCOMPTES, killed = FeatureFlag.INSTANT_TRANSFER_PRO))
        assertEquals("offered", offer(ProfileType.PRO, ApplicationName.MESCOMPTES, killed = FeatureFlag.INSTANT_TRANSFER_BPF))
        // A TransferAmount never given an amount, here with only TRANSFER killed, is expected to
        // give off.
        assertEquals("off", offer(ProfileType.PART, ApplicationName.MESCOMPTES, killed = FeatureFlag.TRANSFER, amount = TransferAmount()))
    }
}
