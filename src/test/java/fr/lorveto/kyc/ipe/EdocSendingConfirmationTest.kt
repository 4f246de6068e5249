/*
 * Tests EdocConfirmationInteractor through its bridge. The data source records each request origin
 * and then either throws a NetworkException or parses a fixed solicitations JSON, depending on
 * available. The presenter's view appends to shown, so the close, confirm and
 * description-visibility calls appear in order. One test covers how a failed or successful fetch
 * changes the screen; the other feeds steps and a status directly to check when the description
 * shows.
 */
package fr.lorveto.kyc.ipe

import androidx.collection.SimpleArrayMap
import fr.lorveto.kyc.ipe.domain.SolicitationStatus
import fr.lorveto.kyc.ipe.domain.SolicitationStep
import fr.lorveto.kyc.ipe.infrastructure.edocconfirmation.EdocConfirmationInteractorBridge
import fr.lorveto.kyc.ipe.infrastructure.edocconfirmation.EdocConfirmationPresenter
import fr.lorveto.kyc.ipe.infrastructure.edocconfirmation.EdocConfirmationView
import fr.lorveto.kyc.ipe.interactor.EdocConfirmationInteractor
import fr.lorveto.kyc.ipe.interactor.KycOriginScreen
import fr.lorveto.kyc.ipe.interactor.OriginScreen
import fr.lorveto.kyc.ipe.repository.GlobalSolicitationsRepository
import fr.lorveto.kyc.ipe.repository.JsonGetGlobalSolicitationsRequest
import fr.lorveto.kyc.ipe.repository.JsonGetGlobalSolicitationsResponse
import fr.lorveto.kyc.ipe.repository.ResponseMessageCodeTransformer
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import org.junit.Assert.assertEquals
import org.junit.Test

/** The confirmation after sending the documents the bank asked for: confirmed once the bank's solicitations are read again, and the note on the data still to update. */
class EdocSendingConfirmationTest {

    private val shown = mutableListOf<String>()
    private val origins = mutableListOf<String>()
    /**
     * Changed between calls, so the same request first fails and then succeeds.
     */
    private var available = true
    private val bridge = EdocConfirmationInteractorBridge(EdocConfirmationInteractor(
        GlobalSolicitationsRepository(object : DataSource<JsonGetGlobalSolicitationsRequest, JsonGetGlobalSolicitationsResponse> {
            override fun validate(param: JsonGetGlobalSolicitationsRequest) {}
            override fun execute(param: JsonGetGlobalSolicitationsRequest): JsonGetGlobalSolicitationsResponse {
                // The origin is recorded before the availability check, so failed calls count too.
                origins += param.origin
                if (!available) throw DataSource.NetworkException("down")
                // The fixed answer gives solicitationDoc as the priority, with the data
                // solicitation at ETAPE_2 and the document one at ETAPE_4.
                return NetworkObjectMapper.mapper.readValue(
                    """{"data":{"prioritySolicitation":"solicitationDoc","solicitationData":{"coercition":{"status":"ETAPE_2"}},"solicitationDoc":{"coercition":{"status":"ETAPE_4"}}}}""",
                    JsonGetGlobalSolicitationsResponse::class.java)
            }
        }, CacheManager(SimpleArrayMap(), 1000), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) {}
            override fun logWarning(tag: String, message: String) {}
            override fun logInfo(tag: String, message: String) {}
        }, ResponseMessageCodeTransformer()),
        EdocConfirmationPresenter(object : EdocConfirmationView {
            override fun setDescriptionVisible(isTextVisible: Boolean) { shown += "note $isTextVisible" }
            override fun showConfirmation() { shown += "confirmed" }
            override fun closeScreen() { shown += "closed" }
        }),
        object : KycOriginScreen { override fun resolveOriginName(origin: OriginScreen) = origin.name.lowercase() }))

    @Test
    fun `the sending closes while the solicitations cannot be read again, and is confirmed once they are`() {
        available = false
        bridge.handleOrigin(OriginScreen.DOC)
        available = true
        // A failed read is expected to close the screen, and the retry to confirm it. Both calls
        // reached the data source, so the failure left nothing cached.
        bridge.handleOrigin(OriginScreen.DOC)

        assertEquals(listOf("closed", "confirmed"), shown)
        assertEquals(listOf("doc", "doc"), origins)
    }

    @Test
    fun `the note on data to update shows at the documents' last step while the data is refused or still asked before its last step`() {
        // Expected by position: the note shows only when the first step is STEP4 and then either
        // the status is KO or the second step is earlier than STEP4. So KO gives true, STEP2 with
        // OK gives true, STEP4 with OK gives false, and a first step of STEP3 gives false.
        bridge.submitStatuses(SolicitationStep.STEP4, SolicitationStep.STEP4, SolicitationStatus.KO)
        bridge.submitStatuses(SolicitationStep.STEP4, SolicitationStep.STEP2, SolicitationStatus.OK)
        bridge.submitStatuses(SolicitationStep.STEP4, SolicitationStep.STEP4, SolicitationStatus.OK)
        bridge.submitStatuses(SolicitationStep.STEP3, SolicitationStep.STEP2, SolicitationStatus.KO)

        assertEquals(listOf("note true", "note true", "note false", "note false"), shown)
    }
}
