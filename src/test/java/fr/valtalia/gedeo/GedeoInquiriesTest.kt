/*
 * Runs InquiryInteractor over a fixed list of five inquiries and records what InquiryPresenter
 * asks of the view. The view is a single reflective proxy implementing both InquiryView and
 * InquiryNavigableView. It logs each call as the method name followed by its arguments. `fetches`
 * counts executions of the data source, which shows when the list is read again. Only
 * GEDEO_ONE_PREV and PERSONAL_LOAN_GEDEO_ENTRY are switched on.
 */
package fr.valtalia.gedeo

import androidx.collection.SimpleArrayMap
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import fr.valtalia.gedeo.inquiry.infrastructure.InquiryNavigableView
import fr.valtalia.gedeo.inquiry.infrastructure.InquiryPresenter
import fr.valtalia.gedeo.inquiry.infrastructure.InquiryView
import fr.valtalia.gedeo.inquiry.infrastructure.InquiryViewModel
import fr.valtalia.gedeo.inquiry.interactor.InquiryInteractor
import fr.valtalia.gedeo.inquiry.repository.InquiryDetails
import fr.valtalia.gedeo.inquiry.repository.InquiryRepository
import fr.valtalia.gedeo.inquiry.repository.JsonGedeoInquiriesResponse
import fr.valtalia.gedeo.inquiry.repository.JsonGedeoInquiryResponse
import fr.valtalia.gedeo.inquiry.repository.JsonGedeoInquiryStatus
import java.lang.reflect.Proxy
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The customer's inquiries wall: the bank's demands filtered by status, and where opening one leads. */
@RunWith(RobolectricTestRunner::class)
class GedeoInquiriesTest {

    private val shown = mutableListOf<String>()
    private var fetches = 0
    /**
     * The status code goes into JsonGedeoInquiryStatus, and the link may be null; "Motif <id>" is
     * the text that later shows up in showMessage and showError calls.
     */
    private fun demand(id: String, status: Int, link: String?) =
        JsonGedeoInquiryResponse(id, "B", "En cours", "REF-$id", Date(1_700_000_000_000), "Motif $id", null, null, JsonGedeoInquiryStatus(status), link)
    /**
     * getBoolean returns false for every flag, so the two flags set here are the only ones on.
     */
    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = false
    }, true, emptyList(), sessionOf(ProfileType.PART)).apply { setFeatureState(FeatureFlag.GEDEO_ONE_PREV, 1); setFeatureState(FeatureFlag.PERSONAL_LOAN_GEDEO_ENTRY, 1) }
    private val details = InquiryDetails()
    /**
     * A list argument is logged as the ids of its InquiryViewModel items joined by commas; any
     * other argument is logged in string form, so null appears as "null".
     */
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(InquiryView::class.java, InquiryNavigableView::class.java)) { _, m, args ->
        shown += m.name + (args?.joinToString(prefix = " ") { (it as? List<*>)?.joinToString { v -> (v as InquiryViewModel).id } ?: "$it" } ?: ""); null
    }
    private val interactor = InquiryInteractor(details, InquiryPresenter(view as InquiryView, DateFormatter(), flipper),
        InquiryRepository(object : DataSource<Unit, JsonGedeoInquiriesResponse> {
            override fun validate(param: Unit) {}
            // Inquiries 1, 3 and 4 have status 2, inquiry 2 has status 3, and inquiry 5 has status
            // 7 with no link; 3 and 4 link to the personal loan, one with a project id and one
            // without.
            override fun execute(param: Unit): JsonGedeoInquiriesResponse { fetches++; return JsonGedeoInquiriesResponse(listOf(
                demand("1", 2, "/app/oneprev/start"), demand("2", 3, "/app/oneprev/start"), demand("3", 2, "/app/personal-loan?projectId=P9"),
                demand("4", 2, "/app/personal-loan?projectId="), demand("5", 7, null))) }
        }, CacheManager(SimpleArrayMap(), 1000), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) {}
            override fun logWarning(tag: String, message: String) {}
            override fun logInfo(tag: String, message: String) {}
        }), flipper)

    @Test
    fun `each tab lists the inquiries of its status, read again each time`() {
        // OPEN lists the status-2 inquiries and CLOSED the status-3 one; inquiry 5, with status 7,
        // appears in neither.
        interactor.loadInquiries(InquiryInteractor.InquiryListVisibility.OPEN)
        interactor.loadInquiries(InquiryInteractor.InquiryListVisibility.CLOSED)

        assertEquals(listOf("showInquiries 1, 3, 4", "showInquiries 2"), shown)
        // Two loads cause two fetches, so each tab reads the list again instead of taking it from
        // the cache.
        assertEquals(2, fetches)
    }

    @Test
    fun `an open inquiry follows its link, a closed one or a link without project does not`() {
        // Opens each inquiry by id without loading a tab first; "9" is not in the list.
        listOf("1", "2", "3", "4", "5", "9").forEach { interactor.openInquiry(it) }

        // Traced per id: 1 is open and follows its one-prev link; 2 is closed and gives showError
        // with no message; 3 shows its motif and stores P9; 4 has an empty projectId and gives
        // showError with its motif; 5 has no link and does the same; 9 is unknown and gives
        // showError null.
        assertEquals(listOf("openAppLink /app/oneprev/start", "showError null", "showMessage Motif 3", "showError Motif 4", "showError Motif 5", "showError null"), shown)
        assertEquals("P9", details.personalLoanProjectId)
        // All six opens cause only one fetch.
        assertEquals(1, fetches)
    }
}
