/*
 * Runs GedeoDetailedInteractor for inquiry D-1 over in-memory detail and document sources and
 * records what DetailedInquiryPresenter sends to the view. The status and the document content are
 * vars read on each fetch, so a test can change them between calls. A downloaded document is
 * Base64-decoded and written through FileStorage into a TemporaryFolder, and the view reads the
 * file back. `shown` mixes strings and lists: a marker such as "creation" or "deadline" is
 * followed by that call's field list.
 */
package fr.valtalia.gedeo

import androidx.collection.SimpleArrayMap
import fr.lorveto.shared.android.providers.FileReference
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.persistence.FileStorage
import fr.lorveto.shared.android.util.Base64Decoder
import fr.valtalia.gedeo.detailed.infrastructure.DetailedInquiryPresenter
import fr.valtalia.gedeo.detailed.infrastructure.DetailedInquiryView
import fr.valtalia.gedeo.detailed.infrastructure.InquiryViewModel
import fr.valtalia.gedeo.detailed.interactor.GedeoDetailedInteractor
import fr.valtalia.gedeo.detailed.repository.DetailedInquiryRepository
import fr.valtalia.gedeo.detailed.repository.InquiryDocumentRepository
import fr.valtalia.gedeo.detailed.repository.JsonAdditionalFields
import fr.valtalia.gedeo.detailed.repository.JsonDocument
import fr.valtalia.gedeo.detailed.repository.JsonGedeoDetailInquiryResponse
import fr.valtalia.gedeo.detailed.repository.JsonGedeoInquiryDocumentResponse
import fr.valtalia.gedeo.detailed.repository.JsonGedeoInquiryStatus
import fr.valtalia.gedeo.inquiry.repository.InquiryDetails
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** One inquiry's detail: its fields after its status, its documents downloaded and written under their names. */
@RunWith(RobolectricTestRunner::class)
class GedeoInquiryDetailTest {

    /**
     * JUnit creates this folder before each test and deletes it afterwards; folder.root can only
     * be used once the folder exists.
     */
    @get:Rule val folder = TemporaryFolder()
    private val shown = mutableListOf<Any>()
    /**
     * Per the tests, 2 leads to the creation fields, 3 to the deadline fields, and 9 to dismiss.
     */
    private var status = 2
    /**
     * Holds the Base64 content returned for a document; setting it to null makes the download
     * throw DataSource.NetworkException.
     */
    private var documentData: String? = "JVBERg=="
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) {}
        override fun logWarning(tag: String, message: String) {}
        override fun logInfo(tag: String, message: String) {}
    }
    private val details = InquiryDetails().apply { inquiryId = "D-1" }
    /**
     * Built lazily so that folder.root is first read inside a test, after the rule has created the
     * folder; reading it during instance construction would throw.
     */
    private val interactor by lazy {
        GedeoDetailedInteractor(details,
            DetailedInquiryRepository(object : DataSource<String, JsonGedeoDetailInquiryResponse> {
                override fun validate(param: String) {}
                // The reference is built from the requested id, so "REF-D-1" in the assertion
                // shows the interactor passes details.inquiryId. The additional fields arrive as B
                // then A, with order values 2 and 1.
                override fun execute(param: String) = JsonGedeoDetailInquiryResponse("REF-$param", Date(1_700_000_000_000), "Motif", null, JsonGedeoInquiryStatus(status),
                    listOf(JsonAdditionalFields("B", "2", 2), JsonAdditionalFields("A", "1", 1)), listOf(JsonDocument("G-1", "avis.pdf")), null)
            }, CacheManager(SimpleArrayMap(), 1000), reporter),
            InquiryDocumentRepository(object : DataSource<String, JsonGedeoInquiryDocumentResponse> {
                override fun validate(param: String) {}
                override fun execute(param: String) = JsonGedeoInquiryDocumentResponse("application/pdf", documentData ?: throw DataSource.NetworkException("down"))
            }, CacheManager(SimpleArrayMap(), 1000), reporter, Base64Decoder(), FileStorage(folder.root)),
            DetailedInquiryPresenter(object : DetailedInquiryView {
                override fun showDocumentList(documents: List<InquiryViewModel.InquiryDocumentViewModel>) { shown.add(documents) }
                override fun showDescription(description: String) { shown += description }
                override fun showCreationFields(arrayOfFields: List<InquiryViewModel.InquiryFieldViewModel>) { shown += "creation"; shown.add(arrayOfFields.map { "${it.label}=${it.value}" }) }
                // Reads back the file the document repository wrote, so the assertion checks the
                // decoded content that was stored.
                override fun openDocument(document: FileReference) { shown += document.file.readText() }
                override fun dismiss() { shown += "dismiss" }
                override fun showDeadlineFields(arrayOfFields: List<InquiryViewModel.InquiryFieldViewModel>) { shown += "deadline"; shown.add(arrayOfFields.map { "${it.label}=${it.value}" }) }
            }, DateFormatter(), RuntimeEnvironment.getApplication().resources))
    }

    @Test
    fun `an open inquiry shows its creation date and fields by order, and its document opens`() {
        interactor.openDetail()
        // Opens the first and only document, avis.pdf.
        interactor.openDocument(0)

        assertEquals("creation", shown[0])
        // The fixed fields come first: motif, creation date and reference. The additional fields
        // follow, sorted by order value, so A=1 comes before B=2 even though B was given first.
        assertEquals(listOf("Motif de la demande=Motif", "Date de création=${DateFormatter().formatSmallDate(org.threeten.bp.LocalDate.of(2023, 11, 14))}",
            "Référence de la demande=REF-D-1", "A=1", "B=2"), shown[1])
        assertEquals(listOf(InquiryViewModel.InquiryDocumentViewModel("avis.pdf")), shown[2])
        assertEquals("%PDF", shown[3])
    }

    @Test
    fun `a closed inquiry shows its deadline, another status closes, and a failed download too`() {
        // With status 3, the presenter sends deadline fields, and their second entry reads "Date
        // limite=null".
        status = 3
        interactor.openDetail()
        // Status 9 closes the view, and the failed download below does the same, which gives the
        // two trailing "dismiss" entries.
        status = 9
        interactor.openDetail()
        documentData = null
        interactor.openDocument(0)

        assertEquals(listOf("deadline", "Date limite=null"), listOf(shown[0], (shown[1] as List<*>)[1]))
        assertEquals(listOf("dismiss", "dismiss"), shown.takeLast(2))
    }
}
