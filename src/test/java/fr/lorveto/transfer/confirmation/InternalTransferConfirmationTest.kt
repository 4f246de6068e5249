/*
 * Drives the internal transfer confirmation interactor with a data source that parses whatever
 * JSON is in answer at the moment of the call. Each test sets answer and then calls execute, so
 * one interactor serves a sequence of bank responses. The view proxy records a
 * TransferSmsAuthenticationParams object when that is a call's single argument, and the method
 * name otherwise. saved and flags are single instances shared by FullTransferDelegate and the
 * interactor, so assertions read the state that the save leaves in them.
 */
package fr.lorveto.transfer.confirmation

import androidx.collection.SimpleArrayMap
import com.google.android.gms.common.GoogleApiAvailability
import fr.lorveto.core.repository.status.StatusRepository
import fr.lorveto.keypass.rewrite.status.StatusFacade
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
import fr.lorveto.transfer.common.authentication.AuthenticationPolicy
import fr.lorveto.transfer.configuration.common.TransferFormData
import fr.lorveto.transfer.confirmation.infrastucture.TransferConfirmationPresenter
import fr.lorveto.transfer.confirmation.infrastucture.TransferConfirmationView
import fr.lorveto.transfer.confirmation.unit.infrastructure.JsonTransferSaveResponse
import fr.lorveto.transfer.confirmation.unit.infrastructure.TransferConfirmationRepository
import fr.lorveto.transfer.confirmation.unit.infrastructure.TransferSave
import fr.lorveto.transfer.confirmation.unit.infrastructure.TransferSaveDetails
import fr.lorveto.transfer.confirmation.unit.internal.infrastructure.ConfirmationPresenter
import fr.lorveto.transfer.confirmation.unit.internal.interactor.TransferConfirmationInteractor
import fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.StrongAuthenticationFlags
import fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.TransferConfirmationState
import fr.lorveto.transfer.confirmation.unit.sepa.interactor.FullTransferDelegate
import fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository
import fr.lorveto.transfer.smsauthentication.repository.TransferSmsAuthenticationRepository.TransferSmsAuthenticationParams
import java.lang.reflect.Proxy
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Saving a transfer between own accounts: the bank's answer asks for an SMS code, stops at a ceiling, or warns of a mail check. */
@RunWith(RobolectricTestRunner::class)
class InternalTransferConfirmationTest {

    /**
     * Holds method-name strings or TransferSmsAuthenticationParams objects, hence its element type
     * is Any.
     */
    private val shown = mutableListOf<Any>()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Read on every execute, so reassigning it changes the next response without rebuilding the
     * interactor.
     */
    private var answer = ""
    /**
     * Starts as "VIR1", the same reference the first test's response carries.
     */
    private val saved = TransferSaveDetails().apply { reference = "VIR1" }
    private val flags = StrongAuthenticationFlags()
    /**
     * The lambda receives the method name and arguments, and its result becomes the return value
     * of the proxied call; the cast to T is unchecked.
     */
    private fun <T> proxy(type: Class<T>, answer: (String, Array<Any?>?) -> Any?) = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, m, args -> answer(m.name, args) } as T
    /**
     * as? binds tighter than ?:, so a call whose only argument is the SMS params records that
     * object, and any other call records just its name.
     */
    private val presenter = TransferConfirmationPresenter(proxy(TransferConfirmationView::class.java) { name, args ->
        shown += args?.singleOrNull() as? TransferSmsAuthenticationParams ?: name; null }, TransferErrorHandler(context))

    private val interactor = TransferConfirmationInteractor(
        TransferConfirmationRepository(LocalDateConverter(), object : DataSource<TransferSave, JsonTransferSaveResponse> {
            override fun validate(param: TransferSave) = Unit
            // Parses answer afresh on each call; JSON that does not match JsonTransferSaveResponse
            // makes readValue throw inside the repository.
            override fun execute(param: TransferSave): JsonTransferSaveResponse = NetworkObjectMapper.mapper.readValue(answer, JsonTransferSaveResponse::class.java)
        }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        }),
        untouched(ConfirmationPresenter::class.java), presenter,
        FullTransferDelegate(saved, flags, presenter, FeatureFlipper(object : FeatureFlagSource {
            override fun getInt(feature: String, defaultValue: Int) = defaultValue
            override fun getBoolean(feature: String, defaultValue: Boolean) = false
        }, true, emptyList(), sessionOf(ProfileType.PART)).apply { setFeatureState(FeatureFlag.FULL_TRANSFER, 1) }),
        untouched(TransferInitRepository::class.java),
        TransferFormData().apply { creditAccountId = "L-1"; amount = BigDecimal("250") },
        saved, flags, TransferConfirmationState(),
        fr.lorveto.transfer.validation.unit.infrastructure.OperationTypeHolder().apply { operationType = "INTERNE" },
        AuthenticationPolicy(DeviceInfoManager(context, GoogleApiAvailability.getInstance()),
            proxy(StatusRepository::class.java) { _, _ -> false }, untouched(StatusFacade::class.java)))

    /**
     * Builds a successful save response. For example, sms = "SMS-7" inserts "\"SMS-7\"", while sms
     * = null makes the let yield null, which the template prints as null, so idTransactionSMS
     * becomes JSON null. The flags go in as JSON booleans.
     */
    private fun saving(reference: String, ceiling: Boolean = false, cumulated: Boolean = false, sms: String? = null) =
        """{"codeRetour":"0","data":{"enregistrementVirement":{"reference":"$reference","dateEnregistrement":"2026-12-15 10:00:00","dateExecution":"15/12/2026",
        "montantPlafond":$ceiling,"montantCumule":$cumulated,"idTransactionSMS":${sms?.let { "\"$it\"" }}}}}"""

    @Test
    fun `a medium risk asks for an SMS code on this transfer and keeps the ceiling flags for later`() {
        // A ceiling flag together with an SMS id.
        answer = saving("VIR1", ceiling = true, sms = "SMS-7")
        // execute saves the transfer and routes on the parsed response.
        interactor.execute()

        // single() requires exactly one view call, and the cast requires it to be the SMS params,
        // so no ceiling screen was shown.
        val sms = shown.single() as TransferSmsAuthenticationParams
        // The params combine the saved reference, the form's credit account and amount, "SEPA",
        // the holder's operation type and the response's SMS id.
        assertEquals(listOf("VIR1", "L-1", BigDecimal("250"), "SEPA", "INTERNE", "SMS-7"),
            listOf(sms.transferId, sms.beneficiaryId, sms.amount, sms.transferType, sms.operationType, sms.smsAuthenticationId))
        // The ceiling flag from the response is stored even though the SMS step was shown in its
        // place.
        assertEquals(true to false, flags.montantPlafond to flags.montantCumule)
    }

    /**
     * Five responses go through the same interactor, one per execute.
     */
    @Test
    fun `a saved transfer stops at the ceiling first, then at the cumulated amount, a mail reference is checked, a block shows nothing`() {
        // Both flags give only the ceiling screen, and the cumulated flag alone gives its own
        // screen. "MAIL4" differs from "VIR5" only by its reference, yet it gives the mail-check
        // warning. The last response carries a non-zero return code.
        for (json in listOf(saving("VIR2", ceiling = true, cumulated = true), saving("VIR3", cumulated = true), saving("MAIL4"), saving("VIR5"),
                """{"codeRetour":"130","message":"bloque","service":"enregistrementVirement"}""")) {
            // Swapped before each call, since the data source reads answer lazily.
            answer = json
            interactor.execute()
        }
        // Four entries for five calls: the refused save records nothing.
        assertEquals(listOf("displayTransferCeilingExceeded", "displayCumulatedAmountExceeded", "displayMailWillBeSentToCheckTransfer", "displayUnitTransferSummary"), shown)
        // The refused last response left the reference from the previous save in place.
        assertEquals("VIR5", saved.reference)
    }
}
