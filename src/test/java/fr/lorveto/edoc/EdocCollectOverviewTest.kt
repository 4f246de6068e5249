/*
 * Loads a collect through CollectController, EdocGroupsInteractor and EdocPresenter, with a data
 * source that parses `answer` or throws NetworkException when it is null. The view stores a whole
 * card list as one entry, a lone card as itself, and titles and error titles as strings, so a test
 * can tell which method was called. `family` and `collect` build the JSON, so each test describes
 * owners, categories and piece statuses in one line per family.
 */
package fr.lorveto.edoc

import androidx.collection.SimpleArrayMap
import fr.lorveto.edoc.infrastructure.android.CollectController
import fr.lorveto.edoc.infrastructure.android.DocumentGroupDisplayModel
import fr.lorveto.edoc.infrastructure.android.EdocPresenter
import fr.lorveto.edoc.infrastructure.android.EdocView
import fr.lorveto.edoc.infrastructure.android.common.Flag
import fr.lorveto.edoc.infrastructure.http.DocumentByCollectIdRequest
import fr.lorveto.edoc.infrastructure.http.DocumentRepositoryImpl
import fr.lorveto.edoc.infrastructure.http.JsonDocumentByCollectIdResponse
import fr.lorveto.edoc.interactor.edoc.EdocGroupsInteractor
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

/** Opening a collect: one card per group of owners, each family's status and the card's button, or the error. */
@RunWith(RobolectricTestRunner::class)
class EdocCollectOverviewTest {

    /**
     * Null makes execute throw NetworkException instead of parsing.
     */
    private var answer: String? = null
    private val repository = DocumentRepositoryImpl(object : DataSource<DocumentByCollectIdRequest, JsonDocumentByCollectIdResponse> {
        override fun validate(param: DocumentByCollectIdRequest) {}
        override fun execute(param: DocumentByCollectIdRequest): JsonDocumentByCollectIdResponse =
            NetworkObjectMapper.mapper.readValue(answer ?: throw DataSource.NetworkException("down"), JsonDocumentByCollectIdResponse::class.java)
    }, CacheManager(SimpleArrayMap(), 1000), object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) {}
        override fun logWarning(tag: String, message: String) {}
        override fun logInfo(tag: String, message: String) {}
    })
    private val session = Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, m, _ ->
        if (m.name == "getProfile") User("id", "Jean", null, ProfileType.PART, iKpiPhysical = "IK-1") else throw UnsupportedOperationException(m.name)
    } as SessionStore
    /**
     * Typed Any and filled with add, so a card list stays a single element, read back as shown[1].
     */
    private val shown = mutableListOf<Any>()
    private val view = object : EdocView {
        override fun showOwnerCards(owners: List<DocumentGroupDisplayModel>) { shown.add(owners) }
        override fun showOwnerCard(owner: DocumentGroupDisplayModel) { shown += owner }
        override fun showError(error: ErrorDisplayModel) { shown += error.title }
        override fun showTitle(title: String) { shown += "title $title" }
    }
    private val screen = CollectController(
        EdocGroupsInteractor(repository, session, Flag()),
        EdocPresenter(view, object : ErrorPresenter {
            // Fixed title; the detail carries the exception's class name.
            override fun toDisplayModel(exception: Throwable) = ErrorDisplayModel("E", "Service indisponible", exception.javaClass.simpleName, null)
        }, RuntimeEnvironment.getApplication().resources)
    )

    /**
     * One family whose id is also its label, with one type T<id> holding a piece per status, ids
     * P<id>0, P<id>1 and so on; owners "A", id ToSend, category FA and status TP give type TToSend
     * with one piece PToSend0. `owners` is raw JSON, so each reference must come quoted.
     */
    private fun family(owners: String, id: String, category: String, vararg statuses: String, pending: Boolean = false) =
        """{"owners":[$owners],"label":"$id","id":"$id","propertyType":"Simple","category":"$category","types":[{"id":"T$id","label":"L","pendingDocument":$pending,"digitalAllowed":true,
           "pieces":[${statuses.mapIndexed { i, s -> """{"id":"P$id$i","label":"p","status":"$s"}""" }.joinToString(",")}]}]}"""

    /**
     * Owners A, Jean Dupont, and B, Anne Dupont, whose names the expected card titles use.
     */
    private fun collect(vararg families: String) =
        """{"owners":[{"reference":"A","firstName":"Jean","name":"Dupont"},{"reference":"B","firstName":"Anne","name":"Dupont"}],"families":[${families.joinToString(",")}]}"""

    @Test
    fun `each group of owners gets its card, with the families' statuses and the button after what is left to send`() {
        // Three families belong to A and B and three to A alone, so two cards are expected, the
        // joint one first.
        answer = collect(
            family("\"A\",\"B\"", "Refused", "OB", "RF", "DP"),
            family("\"A\",\"B\"", "Mixed", "OB", "DF", "VA"),
            family("\"A\",\"B\"", "Dispensed", "DR", "RF"),
            family("\"A\"", "ToSend", "FA", "TP"),
            family("\"A\"", "Pending", "OB", "TP", pending = true),
            family("\"A\"", "Delivered", "OB", "DF"),
        )
        // These toggles add nothing to `shown`, as the final size check of 2 confirms.
        screen.setLoading(true)
        screen.setLoading(false)
        screen.loadCollect("C-9")

        assertEquals("title Mettre à jour mes justificatifs", shown[0])
        @Suppress("UNCHECKED_CAST") val cards = shown[1] as List<DocumentGroupDisplayModel>
        assertEquals(listOf("Joindre des documents", "Documents de Jean Dupont"), cards.map { it.title })
        // One transmission text per family of the joint card, in the card's order.
        assertEquals(listOf("Document non valide", "En cours de traitement", "Document dispensé"), cards[0].documentFamilyDisplayModels.map { it.typeOfTransmission })
        assertEquals(listOf("À remettre en agence", "À transmettre", "Déjà transmis"), cards[1].documentFamilyDisplayModels.map { it.typeOfTransmission })
        // The joint card gets Consulter and Jean's card gets Continuer.
        assertEquals(listOf("Consulter", "Continuer"), cards.map { it.buttonLabel })
        assertEquals(listOf("A", "B"), cards[0].ownerDisplayModel.map { it.id })
        assertEquals(2, shown.size)
    }

    @Test
    fun `a single group is shown alone, its families with nothing sent yet read after their requirement`() {
        // One family owned by B, with category FA and no types, so nothing has been sent.
        answer = collect("""{"owners":["B"],"label":"Revenus","id":"F","propertyType":"Simple","category":"FA","types":[]}""")
        screen.loadCollect("C-9")

        // A single group goes through showOwnerCard, so the card itself is the only entry.
        val card = shown.single() as DocumentGroupDisplayModel
        assertEquals("Documents de Anne Dupont", card.title)
        assertEquals("Document facultatif", card.documentFamilyDisplayModels.single().typeOfTransmission)
        assertEquals("Commencer", card.buttonLabel)
    }

    @Test
    fun `the bank's refusal shows the error`() {
        // With no answer only the error title is expected, with no title or cards.
        answer = null
        screen.loadCollect("C-9")

        assertEquals(listOf<Any>("Service indisponible"), shown)
    }
}
