/*
 * Reads one fixed collect through DocumentRepositoryImpl and checks what EdocGroupsInteractor and
 * EdocListInteractor make of it. The data source records each request and returns three families,
 * two owned by A and B and one by A alone. The session's physical id comes from `ikpi`, read at
 * each getProfile call, so a test can remove it halfway through.
 */
package fr.lorveto.edoc

import androidx.collection.SimpleArrayMap
import fr.lorveto.edoc.domain.AttachmentStatus
import fr.lorveto.edoc.domain.DocumentType
import fr.lorveto.edoc.domain.Owner
import fr.lorveto.edoc.infrastructure.android.common.Flag
import fr.lorveto.edoc.infrastructure.http.DocumentByCollectIdRequest
import fr.lorveto.edoc.infrastructure.http.DocumentRepositoryImpl
import fr.lorveto.edoc.infrastructure.http.JsonDocumentByCollectIdResponse
import fr.lorveto.edoc.interactor.edoc.EdocGroupsInteractor
import fr.lorveto.edoc.interactor.edoclist.EdocListInteractor
import fr.lorveto.edoc.interactor.edoclist.EdocListPresenter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.session.SessionStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy

/** The documents a collect asks for, read from the bank, grouped by their owners and filtered for the list screen. */
class EdocDocumentsTest {

    /**
     * Every request that reached the data source, in order.
     */
    private val requests = mutableListOf<DocumentByCollectIdRequest>()
    /**
     * F1 has one refused piece, F0 has category ND and no types, and F2 is a Liste family owned by
     * A with one subtype.
     */
    private val repository = DocumentRepositoryImpl(object : DataSource<DocumentByCollectIdRequest, JsonDocumentByCollectIdResponse> {
        override fun validate(param: DocumentByCollectIdRequest) {}
        override fun execute(param: DocumentByCollectIdRequest): JsonDocumentByCollectIdResponse {
            requests += param
            return NetworkObjectMapper.mapper.readValue("""{"owners":[{"reference":"A","firstName":"Jean","name":"Dupont"},{"reference":"B","firstName":"Anne","name":"Dupont"}],
              "families":[
                {"owners":["A","B"],"label":"Identite","id":"F1","propertyType":"Simple","category":"OB","types":[{"id":"T1","label":"CNI","pendingDocument":false,"digitalAllowed":true,
                   "pieces":[{"id":"P1","label":"recto","status":"RF"}]}]},
                {"owners":["A","B"],"label":"Autres","id":"F0","propertyType":"Simple","category":"ND","types":[]},
                {"owners":["A"],"label":"Revenus","id":"F2","propertyType":"Liste","category":"FA","types":[{"id":"T2","label":"Fiche de paie","additionalInformation":"3 derniers mois","pendingDocument":false,"digitalAllowed":true,
                   "subTypes":[{"id":"S1","label":"Salarie","pendingDocument":false,"digitalAllowed":true}]}]}]}""", JsonDocumentByCollectIdResponse::class.java)
        }
    }, CacheManager(SimpleArrayMap(), 1000), object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) {}
        override fun logWarning(tag: String, message: String) {}
        override fun logInfo(tag: String, message: String) {}
    })
    /**
     * Read by the session proxy each time, so setting it to null affects the next load.
     */
    private var ikpi: String? = "IK-1"
    private val session = Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, m, _ ->
        if (m.name == "getProfile") User("id", "Jean", null, ProfileType.PART, iKpiPhysical = ikpi) else throw UnsupportedOperationException(m.name)
    } as SessionStore
    private val jean = Owner("A", "Jean", "Dupont")
    private val anne = Owner("B", "Anne", "Dupont")

    @Test
    fun `the collect's families are grouped by their owners, with each piece's status`() {
        val flag = Flag()
        // The cast makes the test fail with ClassCastException if the result is not Success.
        val groups = (EdocGroupsInteractor(repository, session, flag).loadEdocGroups("C-9") as EdocGroupsInteractor.EdocGroupsResult.Success).documentGroups

        assertEquals(listOf(listOf(jean, anne), listOf(jean)), groups.map { it.owners })
        // F0 stays in the group here, although the list screen leaves it out.
        assertEquals(listOf("F1", "F0"), groups[0].families.map { it.id })
        // F1's type is a SingleType, and its RF piece maps to REFUSED.
        assertEquals(AttachmentStatus.REFUSED, (groups[0].families[0].documentTypes[0] as DocumentType.SingleType).attachments!!.single().status.attachmentStatus)
        assertEquals(DocumentByCollectIdRequest("C-9", "IK-1"), requests.single())
        // The flag is expected to be disabled after a successful load.
        assertFalse(flag.enabled)

        ikpi = null
        // Without a physical id the load fails, and the unchanged count shows that no request is
        // sent.
        assertTrue(EdocGroupsInteractor(repository, session, flag).loadEdocGroups("C-9") is EdocGroupsInteractor.EdocGroupsResult.Failure)
        assertEquals(1, requests.size)
    }

    @Test
    fun `the list screen gets the owners' group without the families not asked, and a single owner is shown alone`() {
        val shown = mutableListOf<String>()
        val interactor = EdocListInteractor(repository, session, object : EdocListPresenter {
            // Logs the family ids of a Success, or the result itself otherwise.
            override fun showResult(listResult: EdocListInteractor.ListResult) { shown += "all " + ((listResult as? EdocListInteractor.ListResult.Success)?.documentGroup?.families?.map { it.id } ?: listResult) }
            override fun showSingleOwnerResult(listResult: EdocListInteractor.ListResult) { shown += "single" }
            override fun showOwners(owners: List<Owner>) {}
        })
        // Both owners give only F1, since F0, with category ND, is left out.
        interactor.fetchDocumentGroup("C-9", listOf(jean, anne))
        // Jean alone gives his family F2, followed by the single-owner call as well.
        interactor.fetchDocumentGroup("C-9", listOf(jean))

        assertEquals(listOf("all [F1]", "all [F2]", "single"), shown)
    }
}
