/*
 * Exercises ChooseReasonInteractor with a presenter whose view is a dynamic proxy that records
 * every view call, and a fake data source that returns three canned reasons and logs each request.
 * The shared flow starts with a selected card and two payment operations. The interactor reads
 * that flow to build the request, and writes the chosen reason code back into it. The tests assert
 * the requests sent, the ordered view calls and the flow's final state.
 */
package fr.lorveto.smartcontestation.configuration.choosereason

import androidx.collection.SimpleArrayMap
import fr.lorveto.card.domain.CardType
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.smartcontestation.common.domain.CardStatus
import fr.lorveto.smartcontestation.common.domain.ContestationDecision
import fr.lorveto.smartcontestation.common.domain.SmartContestationCreditCard
import fr.lorveto.smartcontestation.common.error.ContestationErrorHandler
import fr.lorveto.smartcontestation.common.repository.ConfigurationInMemory
import fr.lorveto.smartcontestation.common.repository.ContestationItem
import fr.lorveto.smartcontestation.configuration.choosereason.infrastructure.AttachmentRequirementMapper
import fr.lorveto.smartcontestation.configuration.choosereason.infrastructure.ChooseReasonPresenter
import fr.lorveto.smartcontestation.configuration.choosereason.infrastructure.ChooseReasonView
import fr.lorveto.smartcontestation.configuration.choosereason.interactor.ChooseReasonInteractor
import fr.lorveto.smartcontestation.configuration.choosereason.interactor.ReasonInterceptor
import fr.lorveto.smartcontestation.configuration.choosereason.interactor.ReasonValidator
import fr.lorveto.smartcontestation.configuration.choosereason.repository.ChooseReasonRepository
import fr.lorveto.smartcontestation.configuration.choosereason.repository.ContestationReasonMapper
import fr.lorveto.smartcontestation.configuration.choosereason.repository.JsonSmartContestationChooseReasonResponse
import fr.lorveto.smartcontestation.configuration.choosereason.repository.ReasonStatusHolder
import fr.lorveto.smartcontestation.configuration.choosereason.repository.SmartContestationChooseReasonRequest
import fr.lorveto.smartcontestation.configuration.operations.infrastructure.OperationType
import java.lang.reflect.Proxy
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate

/** Choosing why the operations are disputed: reasons fitting the operations, confirmation of the card-blocking ones, completeness. */
@RunWith(RobolectricTestRunner::class)
class ChooseReasonInteractorTest {

    private val shown = mutableListOf<String>()
    private val asked = mutableListOf<SmartContestationChooseReasonRequest>()
    private val flow = ConfigurationInMemory().apply {
        // Any card type will do, so the first enum value is used.
        saveSelectedCard(SmartContestationCreditCard("CB-1", LocalDate.of(2030, 1, 31), null, CardStatus.ACTIVE, "4974 **** 1128", "VISA", CardType.values().first()))
        selectedOperations["OP1"] = ContestationItem(BigDecimal("-10"), OperationType.PAIEMENT)
        selectedOperations["OP2"] = ContestationItem(BigDecimal("-5"), OperationType.PAIEMENT)
    }
    /**
     * One motive: amount sets topMentionRecognizedAmount and description sets
     * topMentionFactDescription. Every motive has topCardCancelled false and attachment
     * requirement "recommande".
     */
    private fun reason(code: String, amount: Boolean, description: String) =
        """{"code":"$code","label":"Motif $code","disclaimerText":"","topCardCancelled":false,"topMentionFactDescription":"$description",
            "topMentionRecognizedAmount":$amount,"exigenceAttachement":"recommande","description":"d"}"""

    private val interactor = run {
        val app = RuntimeEnvironment.getApplication()
        // Each view call is recorded as its name, plus ":arg" when the first argument is a String
        // or Boolean. enableContinueButton(false) becomes "enableContinueButton:false", while a
        // call whose first argument is a list is recorded as the bare name, like displayReasons.
        val presenter = ChooseReasonPresenter(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChooseReasonView::class.java)) { _, m, args ->
            shown += m.name + (args?.firstOrNull()?.takeIf { it is String || it is Boolean }?.let { ":$it" } ?: "")
        } as ChooseReasonView, ContestationErrorHandler(app), AttachmentRequirementMapper(app.resources), app.resources)
        // The same presenter is handed to the interactor and to the ReasonInterceptor, so the
        // proxy records calls from both.
        ChooseReasonInteractor(
            presenter,
            ChooseReasonRepository(ContestationReasonMapper(), object : DataSource<SmartContestationChooseReasonRequest, JsonSmartContestationChooseReasonResponse> {
                override fun execute(param: SmartContestationChooseReasonRequest): JsonSmartContestationChooseReasonResponse {
                    // Every request is kept, so the tests can check both its fields and how many
                    // fetches happened.
                    asked += param
                    // M011 asks for the recognised amount, M001 needs no description, and M004's
                    // description is "obligatoire".
                    return NetworkObjectMapper.mapper.readValue("""{"motives":[${reason("M011", true, "facultatif")},${reason("M001", false, "facultatif")},
                        ${reason("M004", false, "obligatoire")}]}""", JsonSmartContestationChooseReasonResponse.Success::class.java)
                }
                override fun validate(param: SmartContestationChooseReasonRequest) = Unit
            }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
                override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
                override fun logWarning(tag: String, message: String) = Unit
                override fun logInfo(tag: String, message: String) = Unit
            }),
            flow, ReasonValidator(flow), ReasonInterceptor(presenter, ReasonStatusHolder())
        )
    }

    @Test
    fun `a reason asking for the recognised amount is complete once the amount is given`() {
        interactor.onCardLostSelected(false)
        interactor.selectReason("M011")
        interactor.updateRecognizedAmount(BigDecimal("4.99"))

        // One request, with the operation type, the card-lost flag and the number of operations.
        assertEquals(listOf(SmartContestationChooseReasonRequest("PAIEMENT", false, 2)), asked)
        // Continue stays disabled after selecting M011 and is enabled only after the amount is
        // given.
        assertEquals(listOf("displayReasons", "displaySelectedReasonWithAmount:Motif M011", "enableContinueButton:false", "enableContinueButton:true"), shown)
        assertEquals("M011", flow.selectedReasonCode)
    }

    @Test
    fun `a card-blocking reason waits for confirmation and a required description blocks continuing`() {
        flow.selectedOperations["OP3"] = ContestationItem(BigDecimal("-20"), OperationType.RETRAIT)
        interactor.onCardLostSelected(true)
        interactor.selectReason("M001")
        // With the card reported lost, selecting M001 leaves the selected code empty and shows the
        // opposition warning instead.
        assertEquals("", flow.selectedReasonCode)
        // The decision carries the M001 reason taken from flow.reasons, which has been filled by
        // the fetch at this point.
        interactor.onReasonIntercepted(ContestationDecision.Pending(flow.reasons.first { it.code == "M001" }))
        // M004 requires a description, so continue turns false until updateDescription supplies
        // one.
        interactor.selectReason("M004")
        interactor.updateDescription("Jamais reçu")

        // single() also proves that one fetch served every selection.
        assertEquals("MIXTE", asked.single().typeOperation)
        assertEquals(listOf("displayReasons", "displayOppositionWarning:M001", "enableContinueButton:false", "displaySelectedReason:Motif M001",
            "enableContinueButton:true", "displaySelectedReason:Motif M004", "enableContinueButton:false", "enableContinueButton:true"), shown)
    }
}
