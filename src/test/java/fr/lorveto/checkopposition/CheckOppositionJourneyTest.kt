/*
 * Runs the lost blank-cheque opposition from start to end with canned JSON answers.
 * InitCheckOppoInteractor first asks whether the cheque can be opposed. CheckOppositionInteractor
 * then registers it, and ValidateCheckInteractor shows the confirmation. The three interactors
 * share one SessionCheckStore and one cache, so each step reads what the one before left there.
 * That makes the order init, then validateVirgin, then execute necessary. The views log into
 * shown, so one list gives the whole path of a run.
 */
package fr.lorveto.checkopposition

import androidx.collection.SimpleArrayMap
import fr.lorveto.checkopposition.domain.CheckRecord
import fr.lorveto.checkopposition.domain.JsonInitCheckOppoResponse
import fr.lorveto.checkopposition.domain.JsonValidateCheckOppoResponse
import fr.lorveto.checkopposition.domain.OppositionReason
import fr.lorveto.checkopposition.infrastructure.CheckOppositionPresenter
import fr.lorveto.checkopposition.infrastructure.CheckOppositionRepository
import fr.lorveto.checkopposition.infrastructure.CheckOppositionRepository2
import fr.lorveto.checkopposition.infrastructure.CheckViewModel
import fr.lorveto.checkopposition.infrastructure.ConfirmCheckPresenter
import fr.lorveto.checkopposition.infrastructure.ConfirmCheckView
import fr.lorveto.checkopposition.infrastructure.ConfirmCheckViewModel
import fr.lorveto.checkopposition.infrastructure.InitCheckOppoView
import fr.lorveto.checkopposition.infrastructure.OppositionResultPresenter
import fr.lorveto.checkopposition.infrastructure.ReasonSelectionView
import fr.lorveto.checkopposition.interactor.CheckOppositionInteractor
import fr.lorveto.checkopposition.interactor.InitCheckOppoInteractor
import fr.lorveto.checkopposition.interactor.ValidateCheckInteractor
import fr.lorveto.checkopposition.session.SessionCheckStore
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Opposing lost blank cheques: the bank says whether they can be opposed, registers the opposition, and the reference is shown. */
@RunWith(RobolectricTestRunner::class)
class CheckOppositionJourneyTest {

    /**
     * Calls from all three views, kept in the order they happened.
     */
    private val shown = mutableListOf<String>()
    private val session = SessionCheckStore()
    /**
     * Cache shared by both repositories, as the session is shared by the interactors.
     */
    private val cache = CacheManager(SimpleArrayMap(), 1_000L)
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    /**
     * A single lost blank cheque: only the first number is set, and the end number and both
     * trailing fields are null.
     */
    private val lost = CheckRecord.VirginCheck("0000101", null, "Compte chèques", "FR76****1234", "IBAN-X", OppositionReason.LOST, true, null, null)

    /**
     * R is reified, so R::class.java is known at run time and one helper can build a data source
     * for either response type. The parameter is ignored, and every call parses the same JSON
     * again.
     */
    private inline fun <reified R> answering(json: String) = object : DataSource<CheckRecord, R> {
        override fun execute(param: CheckRecord): R = NetworkObjectMapper.mapper.readValue(json, R::class.java)
        override fun validate(param: CheckRecord) = Unit
    }

    /**
     * A fresh interactor and presenter for each call, but every call writes into the shared
     * session. A second init in the same test sees what the first left there.
     */
    private fun init(json: String) = InitCheckOppoInteractor(
        CheckOppositionRepository(answering<JsonInitCheckOppoResponse>(json), cache, reporter), session,
        OppositionResultPresenter(object : InitCheckOppoView {
            override fun displaySummary() { shown += "summary" }
            override fun displayCheckInvalidMessage() { shown += "invalid" }
            override fun displayGeneralError() { shown += "error" }
            override fun displayNotOpposable() { shown += "not opposable" }
        })
    ).initCheck(lost)

    /**
     * Registers the blank cheque held in the session, then asks for the confirmation.
     * ValidateCheckInteractor is given only the session and a presenter, so the reference it shows
     * can only come from what validateVirgin stored there.
     */
    private fun register(json: String) {
        val resources = RuntimeEnvironment.getApplication().resources
        CheckOppositionInteractor(
            CheckOppositionRepository2(answering<JsonValidateCheckOppoResponse>(json), cache, LocalDateConverter(), reporter), session,
            CheckOppositionPresenter(object : ReasonSelectionView {
                override fun showSelectedReason(checkViewModel: CheckViewModel) { shown += "reason" }
                override fun showLoading() { shown += "loading" }
                override fun showError() { shown += "save failed" }
                override fun showSubmitSuccess() { shown += "saved" }
            }, DateFormatter(), CurrencyFormatter(), resources)
        ).validateVirgin()
        ValidateCheckInteractor(session, ConfirmCheckPresenter(object : ConfirmCheckView {
            override fun showError() { shown += "no confirmation" }
            override fun showConfirmCheck(viewModel: ConfirmCheckViewModel) { shown += "confirmed:${viewModel.requestNumber}" }
        }, DateFormatter())).execute()
    }

    /**
     * Builds the eligibility answer. Only the top-level return code and the opposable flag vary,
     * and the inner codeRetour stays "0".
     */
    private fun gerer(code: String, opposable: Boolean) =
        """{"codeRetour":"$code","message":"","data":{"gererOpposition":{"frais":"15,00","opposable":$opposable,"codeRetour":"0"}}}"""

    @Test
    fun `an opposable cheque is registered and its reference confirmed`() {
        // A return code of "0" with opposable true gives the summary and stores the cheque for the
        // next step.
        init(gerer("0", true))
        // A date and time the LocalDateConverter can read, and the reference "OPP-42" that the
        // confirmation should show.
        register("""{"codeRetour":"0","data":{"enregistrerOpposition":{"dateOpposition":"2026-12-15","heureOpposition":"10:30:00","referenceOpposition":"OPP-42"}}}""")

        assertEquals(listOf("summary", "saved", "confirmed:OPP-42"), shown)
        // Init must store the same cheque that was passed in.
        assertEquals(lost, session.checkVirgin)
    }

    @Test
    fun `unknown, unopposable and unreadable answers stop the opposition`() {
        // A top-level code of "-16" is expected to show the invalid-cheque message, and opposable
        // false the not-opposable message.
        init(gerer("-16", true))
        init(gerer("0", false))
        // Neither rejected answer leaves a cheque in the session.
        assertEquals(null, session.checkVirgin)
        // Puts the cheque in the session by hand, so registration still runs after both
        // rejections.
        session.setCheckVirgin(lost)
        // "15/12" and "?" can't be read as a date and time, so saving fails and the confirmation
        // step has nothing to show.
        register("""{"codeRetour":"0","data":{"enregistrerOpposition":{"dateOpposition":"15/12","heureOpposition":"?","referenceOpposition":"OPP-43"}}}""")

        assertEquals(listOf("invalid", "not opposable", "save failed", "no confirmation"), shown)
    }
}
