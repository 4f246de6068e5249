/*
 * Runs the conditions step through its controller, interactor and presenter. The subscription
 * repository is stubbed, the document lookup is backed by a map, the bank info is fixed, and each
 * view call is recorded in shown. The interactor combines the saved confirmation, the documents
 * for the card key and the bank info, and the presenter turns them into one view model or an
 * error. saved is read on each call, so a test can change the outcome between calls on the same
 * controller.
 */
package net.norvemex.mescomptes.livreta.rappelconditions

import androidx.collection.SimpleArrayMap
import fr.lorveto.livreta.common.domain.LivretAObject
import fr.lorveto.livreta.common.repository.JsonLivretAInfoResponse
import fr.lorveto.livreta.common.repository.LivretAInfoRepository
import fr.lorveto.livreta.common.repository.LivretASouscriptionDraft
import fr.lorveto.livreta.common.repository.LivretASouscriptionRepository
import fr.lorveto.livreta.common.repository.LivretASouscriptionResponse
import fr.lorveto.livreta.rappelconditions.domain.ComplementaryDocument
import fr.lorveto.livreta.rappelconditions.infrastructure.RappelConditionsController
import fr.lorveto.livreta.rappelconditions.infrastructure.RappelConditionsPresenter
import fr.lorveto.livreta.rappelconditions.infrastructure.RappelConditionsPresenter.LivretARappelConditionsViewModel
import fr.lorveto.livreta.rappelconditions.infrastructure.RappelConditionsView
import fr.lorveto.livreta.rappelconditions.interactor.ComplementaryDocumentInteractor
import fr.lorveto.livreta.rappelconditions.interactor.RappelConditionsInteractor
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.untouched
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Livret A subscription, step 1: the conditions in force (date, rate, cap) and the product's documents, or why the subscription can't go on. */
@RunWith(RobolectricTestRunner::class)
class LivretAConditionsReminderTest {

    private val shown = mutableListOf<Any>()
    private val draft = LivretASouscriptionDraft()
    /**
     * Starts as a success; the second test reassigns it before each call to reach the specific and
     * general failures.
     */
    private var saved: LivretASouscriptionResponse<LivretAObject> = LivretASouscriptionResponse.Success(LivretAObject)
    /**
     * Only this key has documents. The lookup returns cards[dynamicUrl], so any other key, null
     * included, finds null, which models a missing product card.
     */
    private val cards = mapOf("https://cards/livret-a" to listOf(ComplementaryDocument("Conditions générales", "https://docs/cg.pdf")))

    private val controller = RappelConditionsController(RappelConditionsInteractor(
        object : LivretASouscriptionRepository by untouched(LivretASouscriptionRepository::class.java) {
            // Returns whatever saved holds at call time.
            override fun loadConfirmation() = saved
        },
        draft,
        object : ComplementaryDocumentInteractor { override fun findDocuments(dynamicUrl: String?) = cards[dynamicUrl] },
        LivretAInfoRepository(object : DataSource<Unit, JsonLivretAInfoResponse> {
            override fun validate(param: Unit) = Unit
            override fun execute(param: Unit) = JsonLivretAInfoResponse("01/08/2026", "2,4", 22950, 10)
        }, CacheManager(SimpleArrayMap(), 60_000L), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        }),
        RappelConditionsPresenter(object : RappelConditionsView {
            // The view model is recorded as is, so equality checks every text line and document
            // item.
            override fun showRappelConditions(viewModel: LivretARappelConditionsViewModel) { shown += viewModel }
            override fun showGenericError() { shown += "generic error" }
            override fun showErrorMessage(serviceMessage: String) { shown += "error $serviceMessage" }
        }, CurrencyFormatter(), RuntimeEnvironment.getApplication().resources)
    ))

    @Test
    fun `the conditions in force are shown with the product's documents, and unticking the acceptance is kept`() {
        // On success a single view model carries the conditions date, the rate followed by " %",
        // the cap formatted by CurrencyFormatter, and the card's one document as a PDF item.
        controller.onTextChanged("https://cards/livret-a")
        // Unticking acceptance adds nothing to the view and leaves the draft invalid, as the
        // second assertion checks.
        controller.onFlagChanged(false)

        // The cap line is built with the same formatter, so the expectation follows whatever
        // grouping and symbol it produces.
        assertEquals(listOf(LivretARappelConditionsViewModel("Conditions en vigueur au 01/08/2026", "Taux de rémunération : 2,4 %",
            "Plafond de versement : ${CurrencyFormatter().formatInteger(22950)}",
            listOf(LivretARappelConditionsViewModel.PdfItemViewModel("Conditions générales", "https://docs/cg.pdf")))), shown)
        assertEquals(false, draft.valid)
    }

    @Test
    fun `no product card, a refusal with its message, or no saved subscription stop the step`() {
        // saved is still a success here, so this generic error comes from the null key finding no
        // documents.
        controller.onTextChanged(null)
        saved = LivretASouscriptionResponse.SpecificFailure("Souscription impossible")
        // A specific failure shows its own service message.
        controller.onTextChanged("https://cards/livret-a")
        saved = LivretASouscriptionResponse.GeneralFailure()
        // A general failure carries no message and falls back to the generic error.
        controller.onTextChanged("https://cards/livret-a")

        assertEquals(listOf("generic error", "error Souscription impossible", "generic error"), shown)
    }
}
