/*
 * Runs the ANR v2 credit card code screen (EnterCreditCardCodeStatefulScreen) in a ComposeHost
 * with a real view model, interactor and repositories; only the data sources are replaced. The
 * save data source records each parameter in sent and answers with a codeRetourCB taken from the
 * mutable verdict field, so the test can change the bank's answer between submissions. The
 * screen's callbacks append to done. Dialogs are read through the compose semantics of the latest
 * dialog still showing. Every interaction is followed by settle so that posted compose frames run
 * before anything is asserted.
 */
package net.norvemex.mescomptes.phonenumber.anrv2.creditcard

import android.os.Looper
import android.view.View
import java.time.Duration
import android.view.ViewGroup
import androidx.collection.SimpleArrayMap
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import fr.lorveto.anr.presentation.creditcard.EnterCreditCardCodeViewModel
import fr.lorveto.bellaren.network.model.bnp.phonenumber.enregistrernumero.BnppSaveNumberParameter
import fr.lorveto.bellaren.network.model.bnp.phonenumber.enregistrernumero.BnppSaveNumberResponse
import fr.lorveto.bellaren.network.model.bnp.phonenumber.enregistrernumero.SavePhoneNumberWithCInputCreditCardCode
import fr.lorveto.bellaren.network.model.bnp.phonenumber.status.BnppPhoneNumberStatusReponse
import fr.lorveto.bellaren.network.repository.bnp.BnppPhoneNumberRepository
import fr.lorveto.bellaren.network.repository.bnp.PhoneNumberStatusRepository
import fr.lorveto.bellaren.network.transformer.PhoneNumberStatusMapper
import fr.lorveto.compose.legacyui.ComposeHost
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.phonenumber.PhoneNumberRepository
import fr.lorveto.shared.untouched
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Confirming the new mobile number in the ANR v2 flow with the bank card's code: the code sent, then the bank's verdict shown. */
@RunWith(RobolectricTestRunner::class)
class CreditCardCodeConfirmationTest {

    /**
     * Every save request parameter, in call order; the test checks only the last one.
     */
    private val sent = mutableListOf<BnppSaveNumberParameter>()
    private val done = mutableListOf<String>()
    /**
     * The codeRetourCB of the next save answer. It is read inside execute at call time, so
     * changing it between submit calls affects only later answers.
     */
    private var verdict = 1
    /**
     * A single cache instance is handed to both the status repository and the save repository.
     */
    private val cache = CacheManager(SimpleArrayMap(), 60_000L)
    /**
     * Drops every log call so that repository errors produce no output.
     */
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    /**
     * untouched returns a raw DataSource. The unchecked cast to DataSource<Unit,
     * BnppPhoneNumberStatusReponse> cannot fail at runtime because generic types are erased.
     */
    @Suppress("UNCHECKED_CAST")
    private val viewModel = EnterCreditCardCodeViewModel(PhoneNumberInteractor(
            PhoneNumberStatusRepository(untouched(DataSource::class.java) as DataSource<Unit, BnppPhoneNumberStatusReponse>, cache,
                PhoneNumberStatusMapper(), LocalDateConverter(), reporter), untouched(PhoneNumberRepository::class.java),
            BnppPhoneNumberRepository(object : DataSource<BnppSaveNumberParameter, BnppSaveNumberResponse> {
                override fun validate(param: BnppSaveNumberParameter) = Unit
                // Records the parameter, then parses a fixed JSON answer with verdict spliced in;
                // for example, verdict = 2 gives {"codeRetourCB":2} under enregistrerNumero.
                override fun execute(param: BnppSaveNumberParameter): BnppSaveNumberResponse {
                    sent += param
                    return NetworkObjectMapper.mapper.readValue("""{"codeRetour":"0","data":{"enregistrerNumero":{"codeRetourCB":$verdict}}}""",
                        BnppSaveNumberResponse::class.java)
                }
            }, cache, reporter)), Dispatchers.Unconfined)
    /**
     * Builds the screen once for the whole test. Each callback only appends a label to done, so
     * the test can check which ones fired and in what order.
     */
    private val host = ComposeHost {
        EnterCreditCardCodeStatefulScreen(viewModel,
            phoneNumber = "0612345678", phoneCode = "33", emailAddress = "jean@mail.fr",
            onConfirmationClick = { done += "confirmed" }, onRetryClick = { done += "retry" }, onBackPressed = { done += "back" })
    }

    /** The texts of the dialog on screen, if any, read through its compose semantics. */
    private fun dialog(): List<SemanticsNode> {
        // Only a dialog still showing counts. Once a dialog has been answered and dismissed,
        // dialog() returns an empty list, which is what the first assertion relies on.
        val shown = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } ?: return emptyList()
        // Searches the view tree depth-first for the first RootForTest, which is the compose view
        // inside the dialog's window; it returns null if there is none.
        fun root(view: View): RootForTest? = view as? RootForTest ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }
        val all = mutableListOf<SemanticsNode>()
        // Collects every unmerged semantics node in pre-order, so texts come out in tree order,
        // for example the message before the button label.
        fun walk(node: SemanticsNode) { all += node; node.children.forEach(::walk) }
        // The !! operators make the test fail right here if the dialog has no window or no compose
        // content.
        walk(root(shown.window!!.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        return all
    }
    /**
     * Flattens each node's Text property into plain strings; nodes without text add nothing. A
     * wrong-code dialog gives, for example, [message, "OK"].
     */
    private fun dialogTexts() = dialog().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }

    /** Lets the compose frames that follow a change run (they are posted a frame ahead). */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    /**
     * Types the code and settles so the new text is composed before the Continuer button is
     * clicked, then settles again so any resulting dialog is on screen.
     */
    private fun submit(code: String) {
        host.type(code)
        settle()
        host.click("Continuer")
        settle()
    }

    /**
     * Clicks the first node in the dialog that has an OnClick action, which is its button, then
     * lets the dismissal and any callback run.
     */
    private fun answerDialog() {
        dialog().first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    @Test
    fun `the screen opens without error, a wrong code is told, the attempts limit starts again, an accepted code confirms the number`() {
        // The first settle lets the screen's opening work run; no dialog may appear before any
        // code is sent.
        settle()
        assertEquals(emptyList<String>(), dialogTexts())

        // With codeRetourCB 0 the screen shows the incorrect-code message with an OK button;
        // answering it adds nothing to done.
        verdict = 0
        submit("1111")
        assertEquals(listOf("Le code saisi est incorrect. Vérifiez-le et réessayez.", "OK"), dialogTexts())
        answerDialog()

        // With codeRetourCB 2 the screen shows the attempts-limit message; its Réessayer button
        // calls onRetryClick, which adds "retry".
        verdict = 2
        submit("2222")
        assertEquals(listOf("Vous avez atteint le nombre maximal de tentatives.", "Réessayer"), dialogTexts())
        answerDialog()

        // With codeRetourCB 1 the code is accepted: the last request carries the number, the
        // country code, the typed 1234 and the email given to the screen, and onConfirmationClick
        // adds "confirmed".
        verdict = 1
        submit("1234")
        assertEquals(SavePhoneNumberWithCInputCreditCardCode("0612345678", "33", "06", "", "1234", "jean@mail.fr"), sent.last())
        assertEquals(listOf("retry", "confirmed"), done)
    }
}
