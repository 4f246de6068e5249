/*
 * Loads one document type through GetDocumentTypeInteractor and DocumentByTypePresenter, reading a
 * collect with a single family F1 whose type T1 takes its `pieces` array and `digitalAllowed`
 * value from fields read at each call. The view records titles, banners, button states, errors and
 * a one-line summary of the display models, and ignores showAttachments. Each test changes the
 * fields between loads and compares the whole ordered log.
 */
package fr.lorveto.edoc

import androidx.collection.SimpleArrayMap
import fr.lorveto.edoc.domain.Attachment
import fr.lorveto.edoc.infrastructure.android.uploadattachment.AttachmentBannerHelper
import fr.lorveto.edoc.infrastructure.android.uploadattachment.AttachmentButtonHelper
import fr.lorveto.edoc.infrastructure.android.uploadattachment.AttachmentDisplayMapper
import fr.lorveto.edoc.infrastructure.android.uploadattachment.AttachmentDisplayModel
import fr.lorveto.edoc.infrastructure.android.uploadattachment.DocumentByTypePresenter
import fr.lorveto.edoc.infrastructure.android.uploadattachment.DocumentByTypeView
import fr.lorveto.edoc.infrastructure.http.DocumentByCollectIdRequest
import fr.lorveto.edoc.infrastructure.http.DocumentRepositoryImpl
import fr.lorveto.edoc.infrastructure.http.JsonDocumentByCollectIdResponse
import fr.lorveto.edoc.interactor.edocattachment.GetDocumentTypeInteractor
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.error.ErrorPresenter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.session.SessionStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

/** Opening one document the bank asks for: its pieces with their status, what is still missing, and whether adding or sending is possible. */
@RunWith(RobolectricTestRunner::class)
class EdocDocumentTypeTest {

    /**
     * Raw JSON array of pieces; null makes execute throw NetworkException, because the elvis throw
     * runs while the answer string is being built.
     */
    private var pieces: String? = "[]"
    /**
     * Spliced in as digitalAllowed; false changes the empty-document banner in the second test.
     */
    private var digital = true
    private val resources = RuntimeEnvironment.getApplication().resources
    /**
     * Every load parses the same collect with owner A and family F1; only the spliced fields vary.
     */
    private val repository = DocumentRepositoryImpl(object : DataSource<DocumentByCollectIdRequest, JsonDocumentByCollectIdResponse> {
        override fun validate(param: DocumentByCollectIdRequest) {}
        override fun execute(param: DocumentByCollectIdRequest): JsonDocumentByCollectIdResponse = NetworkObjectMapper.mapper.readValue(
            """{"owners":[{"reference":"A","firstName":"Jean","name":"Dupont"}],"families":[{"owners":["A"],"label":"Identite","id":"F1","propertyType":"Simple","category":"OB",
              "types":[{"id":"T1","label":"CNI","additionalInformation":"Recto et verso","piecesRequiredLabel":["le recto","le verso"],"pendingDocument":false,"digitalAllowed":$digital,
              "pieces":${pieces ?: throw DataSource.NetworkException("down")}}]}]}""", JsonDocumentByCollectIdResponse::class.java)
    }, CacheManager(SimpleArrayMap(), 1000), object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) {}
        override fun logWarning(tag: String, message: String) {}
        override fun logInfo(tag: String, message: String) {}
    })
    private val session = Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, m, _ ->
        if (m.name == "getProfile") User("id", "Jean", null, ProfileType.PART, iKpiPhysical = "IK-1") else throw UnsupportedOperationException(m.name)
    } as SessionStore
    private val shown = mutableListOf<String>()
    private val view = object : DocumentByTypeView {
        override fun showSendBanner(messageProvided: String, showBanner: Boolean) { shown += "banner $messageProvided $showBanner" }
        override fun showAttachments(attachments: List<Attachment>) {}
        // Logs the label, status text and rejection text of each model, then the missing message;
        // a null prints as null.
        override fun showDisplayModels(displayModels: List<AttachmentDisplayModel>, missingPiecesMessage: String?) {
            shown += displayModels.map { "${it.label}: ${it.status} ${it.rejectionText}" }.toString() + " / $missingPiecesMessage"
        }
        override fun showTitle(title: String) { shown += "title $title" }
        override fun setTransmitEnabled(enabled: Boolean) { shown += "transmit $enabled" }
        override fun setAddEnabled(enabled: Boolean) { shown += "add $enabled" }
        override fun showError(error: ErrorDisplayModel) { shown += "error ${error.title}" }
    }
    /**
     * Fixed error title, matched by the last entry of the second test.
     */
    private val interactor = GetDocumentTypeInteractor(repository, session, DocumentByTypePresenter(view, object : ErrorPresenter {
        override fun toDisplayModel(exception: Throwable) = ErrorDisplayModel("E", "Service indisponible", "", null)
    }, resources, AttachmentDisplayMapper(resources, DateFormatter()), AttachmentBannerHelper(resources), AttachmentButtonHelper()))

    @Test
    fun `a refused piece shows its reason and what is missing, and blocks sending until replaced`() {
        // A refused recto with comment Illisible: the expected rejection text is the comment, and
        // the missing message still names both required labels, le recto and le verso, with add
        // enabled and transmit disabled.
        pieces = """[{"id":"P1","label":"recto","status":"RF","rejectionReason":"Autre","rejectionComment":"Illisible"}]"""
        interactor.loadDocumentType("C-9", "T1")
        // Two pieces to transmit: no missing message, add disabled and transmit enabled.
        pieces = """[{"id":"P1","label":"recto","status":"TP"},{"id":"P2","label":"verso","status":"TP"}]"""
        interactor.loadDocumentType("C-9", "T1")

        // The title is the type's additionalInformation, Recto et verso, not its label CNI.
        assertEquals(listOf(
            "title Recto et verso", "[recto: Document refusé Illisible] / Il manque encore le recto et le verso.", "add true", "transmit false",
            "title Recto et verso", "[recto: À transmettre null, verso: À transmettre null] / null", "add false", "transmit true"), shown)
    }

    @Test
    fun `with no piece yet the banner asks for one if the document can be sent online`() {
        // With no pieces and online sending allowed, the banner asking for a file is shown.
        interactor.loadDocumentType("C-9", "T1")
        digital = false
        // The same empty document without online sending gets the other banner text, hidden;
        // neither load logs a title or a button state.
        interactor.loadDocumentType("C-9", "T1")
        pieces = null
        // With null pieces the load fails, and only the error title is logged.
        interactor.loadDocumentType("C-9", "T1")

        assertEquals(listOf("banner Aucun fichier n’a été ajouté pour ce document. true", "banner Rien à transmettre pour ce document. false", "error Service indisponible"), shown)
    }
}
