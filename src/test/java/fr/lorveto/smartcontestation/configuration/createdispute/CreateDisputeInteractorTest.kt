/*
 * Runs the dispute-creation interactor with the real APIM data source. Its OkHttp client has an
 * interceptor that answers every call with the given code and body, so no request leaves the test.
 * The interceptor stores each request body in sent, and the view collects recaps and errors.
 * CreateDisputeRequestBuilder builds the request from the shared flow: a card, two operations,
 * reason M002, a recognised amount of 5 and an e-mail contact. Each createDispute call builds a
 * fresh source, repository and interactor, so only the three lists carry over between calls.
 */
package fr.lorveto.smartcontestation.configuration.createdispute

import android.net.Uri
import androidx.collection.SimpleArrayMap
import fr.lorveto.card.domain.CardType
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.smartcontestation.R
import fr.lorveto.smartcontestation.common.domain.CardStatus
import fr.lorveto.smartcontestation.common.domain.ContactMethod
import fr.lorveto.smartcontestation.common.domain.SmartContestationCreditCard
import fr.lorveto.smartcontestation.common.error.ContestationErrorHandler
import fr.lorveto.smartcontestation.common.repository.ConfigurationInMemory
import fr.lorveto.smartcontestation.common.repository.ContestationItem
import fr.lorveto.smartcontestation.configuration.createdispute.infrastructure.CreateDisputePresenter
import fr.lorveto.smartcontestation.configuration.createdispute.infrastructure.CreateDisputeView
import fr.lorveto.smartcontestation.configuration.createdispute.infrastructure.SmartContestationCreateDisputeRecapViewModel
import fr.lorveto.smartcontestation.configuration.createdispute.interactor.CreateDisputeInteractor
import fr.lorveto.smartcontestation.configuration.createdispute.interactor.CreateDisputeRequestBuilder
import fr.lorveto.smartcontestation.configuration.createdispute.repository.CreateDisputeRepository
import fr.lorveto.smartcontestation.configuration.createdispute.repository.SmartContestationCreateDisputeApiDataSource
import fr.lorveto.smartcontestation.configuration.operations.infrastructure.OperationType
import java.math.BigDecimal
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate

/** The card dispute's last step: the choices of the flow are sent to the APIM service and the recap or error is shown. */
@RunWith(RobolectricTestRunner::class)
class CreateDisputeInteractorTest {

    private val app = RuntimeEnvironment.getApplication()
    private val sent = mutableListOf<String>()
    private val recaps = mutableListOf<SmartContestationCreateDisputeRecapViewModel>()
    private val errors = mutableListOf<ErrorDisplayModel>()
    private val flow = ConfigurationInMemory().apply {
        saveSelectedCard(SmartContestationCreditCard("CB-1", LocalDate.of(2030, 1, 31), null, CardStatus.ACTIVE, "4974 **** 1128", "VISA", CardType.values().first()))
        // The magnitudes 12.50 and 7.50 add up to 20.00, the same as disputedAmount in the canned
        // 201 answer, which the recap is checked against.
        selectedOperations["OP1"] = ContestationItem(BigDecimal("-12.50"), OperationType.PAIEMENT)
        selectedOperations["OP2"] = ContestationItem(BigDecimal("-7.50"), OperationType.PAIEMENT)
        selectedReasonCode = "M002"
        selectedReasonLabel = "Paiement non reconnu"
        recognizedAmount = BigDecimal("5")
        // The e-mail contact is expected to become the request's mail, with notifMail and
        // topMailModified both true.
        userProfile.preferredContact = ContactMethod.EmailContact(null, "jean@exemple.fr")
    }

    private fun createDispute(code: Int, body: String) {
        val source = SmartContestationCreateDisputeApiDataSource(MediaHeaderGenerator(false, ApplicationName.MESCOMPTES)).apply {
            client = OkHttpClient.Builder().addInterceptor { chain ->
                sent += Buffer().also { chain.request().body!!.writeTo(it) }.readUtf8()
                // Answers with the request, protocol, code and body given; okhttp's builder needs
                // a message, so "-" is set.
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("-").body(body.toResponseBody()).build()
            }.build()
            // The mapper and service URI are set after construction; the host is never contacted
            // because the interceptor answers first.
            objectMapper = NetworkObjectMapper.mapper
            setServiceUri(Uri.parse("https://apim.test/smc/contestations"))
        }
        val reporter = object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        }
        val view = object : CreateDisputeView {
            override fun showRecap(recap: SmartContestationCreateDisputeRecapViewModel) { recaps += recap }
            override fun showError(model: ErrorDisplayModel) { errors += model }
        }
        CreateDisputeInteractor(
            CreateDisputePresenter(view, ContestationErrorHandler(app), CurrencyFormatter(), LocalDateConverter(), DateFormatter(), app.resources, ApplicationName.MESCOMPTES),
            CreateDisputeRepository(source, CacheManager(SimpleArrayMap(), 1_000L), reporter), flow, CreateDisputeRequestBuilder(flow)
        ).createDispute()
    }

    @Test
    fun `the dispute is sent with the flow's choices and its recap totals the contested operations`() {
        createDispute(201, """{"factsSummary":"","identifiantInterne":"I1","disputedAmount":20,"recognizedAmount":5,"reason":"M002","numberOfOperations":2,
            "disputeFolderReference":"  ","currentStatus":"OUVERT","maskedPan":"4974 **** 1128","cardType":"VISA","dateOpposition":null,"disputeFolderCreationDate":"2026-12-15 10:30:00"}""")

        // The sent body is parsed back into a JSON tree so its fields can be checked one by one.
        val request = NetworkObjectMapper.mapper.readTree(sent.single())
        assertEquals("jean@exemple.fr", request["mail"].asText())
        assertTrue(request["notifMail"].asBoolean() && request["topMailModified"].asBoolean())
        assertEquals(listOf("5", "5"), request["operations"].map { it["recognizedAmount"].asText() })
        val recap = recaps.single()
        assertEquals(CurrencyFormatter().formatCurrency(BigDecimal("20.00")), recap.amountContested)
        assertEquals(app.getString(R.string.default_dispute_folder_reference), recap.disputeFolderReference)
        // The restricted-reason text is formatted with the masked PAN.
        assertEquals(app.getString(R.string.dispute_info_restricted_reason, "4974 **** 1128"), recap.disputeInfo)
        // The recap must not show the card sections.
        assertEquals(false, recap.displayCardSections)
    }

    @Test
    fun `a refusal shows the bank's message unless its code is numeric`() {
        // A non-numeric error code: the bank's message is shown as it is.
        createDispute(400, """{"code":"CARTE_INCONNUE","details":null,"message":"Carte inconnue"}""")
        // The numeric code "500" replaces the bank's message with the generic error message.
        createDispute(400, """{"code":"500","details":null,"message":"Erreur interne"}""")

        assertEquals(listOf("Carte inconnue", app.getString(R.string.smart_contestation_generic_error_message)), errors.map { it.message })
        // A refusal produces no recap.
        assertEquals(emptyList<Any>(), recaps)
    }
}
