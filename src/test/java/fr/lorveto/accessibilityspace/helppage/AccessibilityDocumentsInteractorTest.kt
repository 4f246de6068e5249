/*
 * Builds an AccessibilityDocumentsInteractor from a presenter whose view logs into shown and a
 * FeatureFlipper that reads only defaults. Its repository's data source parses a JSON string, or
 * throws DataSource.NetworkException when the string is null. The first test shows that each
 * document url from the JSON is appended to the base address passed last to the interactor. The
 * second shows that a failed load adds nothing to shown, and that applyFeatureFlag picks the
 * hidden, enabled or fallback page from the state of FeatureFlag.ACCEO.
 */
package fr.lorveto.accessibilityspace.helppage

import androidx.collection.SimpleArrayMap
import fr.lorveto.accessibilityspace.helppage.infrastructure.AccessibilityDocumentsPresenter
import fr.lorveto.accessibilityspace.helppage.infrastructure.AccessibilityHelpPageView
import fr.lorveto.accessibilityspace.helppage.infrastructure.AccessibilityPageDocumentDisplayModel
import fr.lorveto.accessibilityspace.helppage.interactor.AccessibilityDocumentsInteractor
import fr.lorveto.accessibilityspace.helppage.repository.AccessibilityDocumentsRepository
import fr.lorveto.accessibilityspace.helppage.repository.JsonAccessibilityPageDocuments
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import org.junit.Assert.assertEquals
import org.junit.Test

/** The accessibility space: its documents, linked on the documents server, and the page shown by the ACCEO flag. */
class AccessibilityDocumentsInteractorTest {

    /**
     * One list per test instance; documents add one "title=url" entry each, and pages add their
     * name.
     */
    private val shown = mutableListOf<String>()
    /**
     * Every lookup returns the caller's default, so flag states come from the flipper's own
     * defaults until setFeatureState changes them.
     */
    private val flags = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = defaultValue
    }, true, emptyList(), sessionOf(ProfileType.PART))

    /**
     * Each call builds a new repository and CacheManager, so nothing cached carries over; only
     * shown and flags are shared within a test.
     */
    private fun interactor(json: String?) = AccessibilityDocumentsInteractor(
        AccessibilityDocumentsPresenter(object : AccessibilityHelpPageView {
            override fun showEnabledPage() { shown += "enabled" }
            override fun showHiddenPage() { shown += "hidden" }
            override fun showFallbackPage() { shown += "fallback" }
            override fun showDocuments(documents: List<AccessibilityPageDocumentDisplayModel>) { shown += documents.map { "${it.title}=${it.url}" } }
        }),
        flags,
        AccessibilityDocumentsRepository(object : DataSource<Unit, JsonAccessibilityPageDocuments> {
            // A null json throws before parsing; otherwise the shared NetworkObjectMapper reads
            // the string into JsonAccessibilityPageDocuments.
            override fun execute(param: Unit): JsonAccessibilityPageDocuments =
                NetworkObjectMapper.mapper.readValue(json ?: throw DataSource.NetworkException("down"), JsonAccessibilityPageDocuments::class.java)
            override fun validate(param: Unit) = Unit
        }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        }),
        "https://docs.bank.test"
    )

    @Test
    fun `the documents are listed with their address on the documents server`() {
        interactor("""{"documents_accessibilite":[{"title":"Schéma pluriannuel","description":"2025-2027","url":"/pdf/schema.pdf"},
            {"title":"Déclaration","description":"RGAA","url":"/pdf/declaration.pdf"}]}""").loadDocuments()

        // Order follows the JSON array, and the description fields do not appear in the display
        // models' title=url entries.
        assertEquals(listOf("Schéma pluriannuel=https://docs.bank.test/pdf/schema.pdf", "Déclaration=https://docs.bank.test/pdf/declaration.pdf"), shown)
    }

    @Test
    fun `the ACCEO flag picks the page and a failed list shows nothing`() {
        // loadDocuments fails here and shows nothing. The three applyFeatureFlag calls then give
        // hidden for the default state, enabled for 1 and fallback for 0, so the default behaves
        // unlike 0.
        interactor(null).run {
            loadDocuments()
            applyFeatureFlag()
            flags.setFeatureState(FeatureFlag.ACCEO, 1)
            applyFeatureFlag()
            flags.setFeatureState(FeatureFlag.ACCEO, 0)
            applyFeatureFlag()
        }

        assertEquals(listOf("hidden", "enabled", "fallback"), shown)
    }
}
