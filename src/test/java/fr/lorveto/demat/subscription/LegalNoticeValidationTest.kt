/*
 * Builds one LegalNoticeValidationInteractor over four fakes. The PDF source records each URL it
 * is asked for, then returns the bytes in `pdf` or throws when `pdf` is null. The session
 * validation source throws when validationFails is set. The conditions source always answers with
 * urlPdf "/notice.pdf". The view records each call as a string in `shown`, and for the specimen it
 * adds the text read back from the file it receives.
 */
package fr.lorveto.demat.subscription

import androidx.collection.SimpleArrayMap
import fr.lorveto.demat.initialization.domain.JsonDematInitializationResponse
import fr.lorveto.demat.initialization.infrastructure.LegalNoticeRepository
import fr.lorveto.demat.shared.interactor.SubscriptionValidationInteractor
import fr.lorveto.demat.subscription.generalusageconditions.GeneralUsageConditionsRepository
import fr.lorveto.demat.subscription.session.infrastructure.InMemorySessionStore
import fr.lorveto.demat.subscription.session.infrastructure.Session
import fr.lorveto.demat.subscription.validation.infrastructure.SessionValidationRepository
import fr.lorveto.demat.subscription.validation.infrastructure.ValidationPresenter
import fr.lorveto.demat.subscription.validation.infrastructure.ValidationView
import fr.lorveto.demat.subscription.validation.interactor.LegalNoticeValidationInteractor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.persistence.FileStorage
import fr.lorveto.shared.android.network.response.DummyResponse
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.error.ErrorPresenter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

/** The last subscription step: the legal notice PDF fetched from the conditions' URL, then the selection validated. */
class LegalNoticeValidationTest {

    @get:Rule val folder = TemporaryFolder()
    private val shown = mutableListOf<String>()
    private val fetched = mutableListOf<String>()
    /**
     * The bytes the fake download returns; setting it to null makes the next download throw.
     */
    private var pdf: ByteArray? = "%PDF-notice".toByteArray()
    private var validationFails = false
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) {}
        override fun logWarning(tag: String, message: String) {}
        override fun logInfo(tag: String, message: String) {}
    }
    private val cache = CacheManager(SimpleArrayMap(), 1000)
    /**
     * Lazy because `folder.root` is only usable once the TemporaryFolder rule has created the
     * folder, which happens after field initialisation. The first use inside a test method builds
     * the interactor.
     */
    private val interactor by lazy {
        LegalNoticeValidationInteractor(
            SubscriptionValidationInteractor(InMemorySessionStore(), SessionValidationRepository(object : DataSource<Session, DummyResponse> {
                override fun validate(param: Session) {}
                override fun execute(param: Session): DummyResponse { if (validationFails) throw DataSource.NetworkException("down"); return DummyResponse() }
            }, cache, reporter)),
            LegalNoticeRepository(object : DataSource<String, ByteArray> {
                override fun validate(param: String) {}
                // The URL is recorded before the null check, so a failed download is still counted
                // in `fetched`.
                override fun execute(param: String): ByteArray { fetched += param; return pdf ?: throw DataSource.NetworkException("down") }
            }, cache, reporter, FileStorage(folder.root)),
            GeneralUsageConditionsRepository(object : DataSource<Unit, JsonDematInitializationResponse> {
                override fun validate(param: Unit) {}
                // The base URL joined with "/notice.pdf" gives the URL the first test expects to
                // see in `fetched`.
                override fun execute(param: Unit): JsonDematInitializationResponse = NetworkObjectMapper.mapper.readValue(
                    """{"data":{"initialisationSouscriptionDemat":{"indicModification":false,"urlPdf":"/notice.pdf","personnes":[]}}}""", JsonDematInitializationResponse::class.java)
            }, cache, reporter, "https://bank"),
            ValidationPresenter(object : ValidationView {
                // The view reads the received file's text, so "specimen %PDF-notice" shows that
                // the downloaded bytes reached that file.
                override fun showSpecimen(legalNoticeSubscription: fr.lorveto.shared.android.providers.FileReference) { shown += "specimen " + legalNoticeSubscription.file.readText() }
                override fun showSuccess() { shown += "success" }
                override fun showError(error: ErrorDisplayModel) { shown += "error" }
                override fun showFailure() { shown += "failure" }
            }, object : ErrorPresenter { override fun toDisplayModel(exception: Throwable) = ErrorDisplayModel("", "", "", null) }))
    }

    @Test
    fun `the notice is downloaded from the conditions' URL and shown, a failed download shows an error`() {
        // The second call runs with `pdf` set to null, so that download throws.
        interactor.submitLegalNotice()
        pdf = null
        interactor.submitLegalNotice()

        // Both submissions reach the source, so the second download is not served from the first
        // one's cached result.
        assertEquals(listOf("https://bank/notice.pdf", "https://bank/notice.pdf"), fetched)
        // The failed download goes to showError, not showFailure.
        assertEquals(listOf("specimen %PDF-notice", "error"), shown)
    }

    @Test
    fun `a validated selection shows success, a refused one the failure`() {
        // The first validation succeeds; the second runs after validationFails is set, and its
        // thrown NetworkException is reported through showFailure.
        interactor.validateUserAccounts()
        validationFails = true
        interactor.validateUserAccounts()

        assertEquals(listOf("success", "failure"), shown)
    }
}
