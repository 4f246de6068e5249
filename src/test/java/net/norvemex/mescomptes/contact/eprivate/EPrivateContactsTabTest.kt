/*
 * Runs the e-private contacts tab end to end against in-memory fakes and records what the tab's
 * view is asked to show. Each `openTab` call builds a repository over a data source that parses
 * the given collaborator JSON, or throws a network exception when given null. It also builds a
 * feature flipper where only `BPF_E_PRIVATE` is set, and a view that appends each callback to
 * `shown`. The requester then runs once, and the tests read `shown` straight after that call.
 * Several `openTab` calls in one test therefore append to `shown` in the order they were made.
 */
package net.norvemex.mescomptes.contact.eprivate

import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.contact.eprivate.ContactExpertRequester
import fr.lorveto.bellaren.network.repository.bnp.EPrivateContactRepository
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.JsonEPrivateContactsResponse
import fr.lorveto.core.interactors.contact.eprivate.EPrivateStatusInteractor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The private bank's contacts tab (e-private): the experts shown once the private banker is linked, otherwise a message. */
@RunWith(RobolectricTestRunner::class)
class EPrivateContactsTabTest {

    /**
     * One entry per view callback. JUnit makes a new test instance for each test method, so every
     * test starts with this list empty.
     */
    private val shown = mutableListOf<String>()

    /**
     * A null `id` passes through `?.let` as null, and the template prints it as a bare JSON
     * `null`: `collab("CBP iPR", null)` gives `"agentId":null`, while `"A1"` gives
     * `"agentId":"A1"`.
     */
    private fun collab(type: String, id: String?) =
        """{"expertType":"$type","expertWording":"Banquier privé","expertKeywords":"Conseil",
           "refOData":{"agentId":${id?.let { "\"$it\"" }},"agentFullName":"Jean Dupont","agentTel":"01 40 00 00 00"},"freeData":{"isFirstMeeting":"N"}}"""

    /**
     * A null `collaborators` stands for an unreachable service. Any other value is the
     * comma-separated body of the `collaborateurs` array.
     */
    private fun openTab(collaborators: String?, flagOn: Boolean = false) {
        val session = sessionOf(ProfileType.BPF_E_PRIVATE)
        val repository = EPrivateContactRepository(object : DataSource<Unit, JsonEPrivateContactsResponse> {
            override fun validate(param: Unit) = Unit
            override fun execute(param: Unit): JsonEPrivateContactsResponse {
                // The elvis operator throws before any parsing, so the repository sees a
                // `NetworkException` instead of a response.
                collaborators ?: throw DataSource.NetworkException("down")
                return NetworkObjectMapper.mapper.readValue("""{"collaborateurs":[$collaborators]}""", JsonEPrivateContactsResponse::class.java)
            }
        }, CacheManager(SimpleArrayMap(), 60_000L), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        })
        // Ints come back at their default and booleans are always false, so the `setFeatureState`
        // call below is the only flag this flipper turns on or off.
        val flipper = FeatureFlipper(object : FeatureFlagSource {
            override fun getInt(feature: String, defaultValue: Int) = defaultValue
            override fun getBoolean(feature: String, defaultValue: Boolean) = false
        }, true, emptyList(), session).apply { setFeatureState(FeatureFlag.BPF_E_PRIVATE, if (flagOn) 1 else 0) }
        // Wiring is requester → status interactor → presenter → recording view;
        // `requestExpertContact` is the single call that starts the load.
        ContactExpertRequester(EPrivateStatusInteractor(repository, EPrivateContactPresenter(object : EPrivateContactView {
            // Error entries are written as "error <title>: <message>", so the assertion below
            // checks both texts.
            override fun showError(errorDisplayModel: ErrorDisplayModel) { shown += "error ${errorDisplayModel.title}: ${errorDisplayModel.message}" }
            override fun showTemporaryMessage() { shown += "not yet linked" }
            override fun showContacts() { shown += "experts" }
        }, RuntimeEnvironment.getApplication().resources, flipper))).requestExpertContact()
    }

    @Test
    fun `a customer linked to a private banker sees the experts`() {
        // Both collaborators have an identifier, and one of them is of type "CBP iPR"; the tab
        // shows only the experts entry.
        openTab(listOf(collab("Assistant", "A1"), collab("CBP iPR", "B1")).joinToString(","))
        assertEquals(listOf("experts"), shown)
    }

    @Test
    fun `an unlinked banker says so, and a missing banker, a failure or the switched-on flag show the error`() {
        // The four cases in order, matching the expected list: a CBP iPR banker with a null
        // `agentId` gives "not yet linked"; only an assistant gives an error; a network failure
        // gives an error; a linked banker with the flag switched on gives an error.
        openTab(collab("CBP iPR", null))
        openTab(collab("Assistant", "A1"))
        openTab(null)
        openTab(collab("CBP iPR", "B1"), flagOn = true)

        // This is the title and message that every one of the three error cases is expected to
        // display.
        val error = "error Service indisponible: Votre demande n’a pas pu aboutir. Veuillez réessayer plus tard."
        assertEquals(listOf("not yet linked", error, error, error), shown)
    }
}
