/*
 * Drives RappelConditionsController through a real interactor and presenter, with a stub
 * subscription repository, a document lookup that knows only the URL "livret-a", and an info data
 * source that counts its calls. Whatever the view receives lands in `shown`, view models as
 * objects and errors as strings, so each test checks the exact sequence of view calls. The draft
 * is shared with the interactor so the customer's acceptance can be read back after onFlagChanged.
 */
package fr.lorveto.livreta.rappelconditions

import androidx.collection.SimpleArrayMap
import fr.lorveto.livreta.common.repository.JsonLivretAInfoResponse
import fr.lorveto.livreta.common.repository.LivretAInfoRepository
import fr.lorveto.livreta.common.repository.LivretASouscriptionDraft
import fr.lorveto.livreta.common.repository.StubSubscriptionRepository
import fr.lorveto.livreta.rappelconditions.domain.ComplementaryDocument
import fr.lorveto.livreta.rappelconditions.infrastructure.RappelConditionsController
import fr.lorveto.livreta.rappelconditions.infrastructure.RappelConditionsPresenter
import fr.lorveto.livreta.rappelconditions.infrastructure.RappelConditionsView
import fr.lorveto.livreta.rappelconditions.interactor.ComplementaryDocumentInteractor
import fr.lorveto.livreta.rappelconditions.interactor.RappelConditionsInteractor
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.untouched
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Livret A opening, conditions reminder: the current rate, cap and documents, then the customer's acceptance. */
@RunWith(RobolectricTestRunner::class)
class RappelConditionsTest {

    /**
     * Mixed list: view models from showRappelConditions and strings from the error methods, in
     * call order.
     */
    private val shown = mutableListOf<Any>()
    private val view = object : RappelConditionsView {
        override fun showRappelConditions(viewModel: RappelConditionsPresenter.LivretARappelConditionsViewModel) { shown += viewModel }
        override fun showGenericError() { shown += "generic" }
        override fun showErrorMessage(serviceMessage: String) { shown += serviceMessage }
    }
    private val draft = LivretASouscriptionDraft()
    /**
     * Number of calls to the info data source; the second test expects 0, which shows the
     * conditions are fetched only after documents were found.
     */
    private var infoCalls = 0
    private val controller = RappelConditionsController(
        RappelConditionsInteractor(
            StubSubscriptionRepository(), draft,
            // The documents come from the product card: only the URL "livret-a" has one.
            object : ComplementaryDocumentInteractor {
                // Returns null, not an empty list, for every other URL, including null.
                override fun findDocuments(dynamicUrl: String?) =
                    if (dynamicUrl == "livret-a") listOf(ComplementaryDocument("Conditions générales", "https://cg.pdf")) else null
            },
            LivretAInfoRepository(object : DataSource<Unit, JsonLivretAInfoResponse> {
                override fun validate(param: Unit) {}
                override fun execute(param: Unit) = JsonLivretAInfoResponse("01/08/2026", "1,70", 22950, 10).also { infoCalls++ }
            }, CacheManager(SimpleArrayMap(), 1_000L), untouched(ErrorReporter::class.java)),
            RappelConditionsPresenter(view, CurrencyFormatter(), RuntimeEnvironment.getApplication().resources)
        )
    )

    @Test
    fun `the reminder shows the date, rate, cap and documents, and records the acceptance`() {
        // The argument is the product-card URL; "livret-a" finds one document, so the conditions
        // are loaded and exactly one view model is shown.
        controller.onTextChanged("livret-a")
        val shownConditions = shown.single() as RappelConditionsPresenter.LivretARappelConditionsViewModel
        assertEquals("Conditions en vigueur au 01/08/2026", shownConditions.date)
        assertEquals("Taux de rémunération : 1,70 %", shownConditions.rate)
        // The expected cap goes through the same CurrencyFormatter the presenter uses, so the
        // assertion holds whatever grouping the locale gives 22950.
        assertEquals("Plafond de versement : ${CurrencyFormatter().formatInteger(22950)}", shownConditions.capAmount)
        assertEquals(listOf("https://cg.pdf"), shownConditions.complementaryDocuments!!.map { it.itemPdfUrl })

        // Unticking the acceptance flag leaves draft.valid false.
        controller.onFlagChanged(false)
        assertFalse(draft.valid)
    }

    @Test
    fun `without documents the conditions are not even loaded and the generic error shows`() {
        // Both a null URL and an unknown one find no document; each call yields one generic error
        // and neither reaches the info source.
        controller.onTextChanged(null)
        controller.onTextChanged("other")
        assertEquals(listOf("generic", "generic"), shown)
        assertEquals(0, infoCalls)
    }
}
