/*
 * Starts one host application before each check. The first check runs raw bank entries through the
 * repository's mapping and feeds the resulting alerts to an interactor. That interactor's
 * presenter writes to a recording view, so each alert shown becomes one line of text. The other
 * two checks build the blocking and the technical error screens from their own intents, then read
 * back texts, action bar titles, result codes and finishing state.
 */
package net.norvemex.mescomptes.bourse.transactionnel.globalerrormessage

import android.app.Activity
import android.view.View
import android.widget.TextView
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.domain.ErrorMessage
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.infrastruture.ErrorPresenter
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.infrastruture.ErrorView
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.ErrorInteractor
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository.ErrorMessageRepository
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository.JsonErrorMessageResponse
import fr.lorveto.shared.error.ErrorDisplayModel
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The stock exchange order's error messages: the bank's first error entry shown as a warning or a blocking error screen, and the technical error screen's retry or leave. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class OrderErrorMessagesTest {

    private val app = RuntimeEnvironment.getApplication()
    private val shown = mutableListOf<String>()
    /**
     * Interactor over presenter over a view that records each call as "kind title: message". The
     * presenter receives the app resources. Because of the recording view, the order and content
     * of everything shown can be compared as one list.
     */
    private val errors = ErrorInteractor(ErrorPresenter(object : ErrorView {
        override fun showWarning(errorDisplayModel: ErrorDisplayModel) { shown += "warning ${errorDisplayModel.title}: ${errorDisplayModel.message}" }
        override fun showBlocking(errorDisplayModel: ErrorDisplayModel) { shown += "blocking ${errorDisplayModel.title}: ${errorDisplayModel.message}" }
    }, app.resources))

    @Before
    fun start() = (app as ScreenHostApplication).start()

    @Test
    fun `the first entry decides, severity 1-2 blocks, 3-4 warns with its label and code, any other shows nothing`() {
        val bank = ErrorMessageRepository()
        // Severity "2" comes first, so this list yields a blocking alert even though a warning
        // entry follows it.
        val blocking = bank.toErrorMessage(listOf(JsonErrorMessageResponse("2", "B2", "Valeur suspendue"), JsonErrorMessageResponse("4", "W4", "Marché volatil")))
        // Here severity "3" leads, so the later blocking entry is ignored and the result is a
        // warning.
        val warning = bank.toErrorMessage(listOf(JsonErrorMessageResponse("3", "W3", "Marché volatil"), JsonErrorMessageResponse("1", "B1", "Valeur suspendue")))
        // Severity written as "01" gives no alert. Read as the number 1 it would block, so the
        // severity is compared as text.
        assertEquals(ErrorMessage.NoAlert, bank.toErrorMessage(listOf(JsonErrorMessageResponse("01", "X", "Inconnu"))))
        // An empty list has no first entry and also gives no alert.
        assertEquals(ErrorMessage.NoAlert, bank.toErrorMessage(emptyList()))

        // The casts throw if the mapping returned another kind of alert, which fails the check
        // before any display is compared.
        errors.executeBlocking(blocking as ErrorMessage.Alert.BlockingAlert)
        errors.executeWarning(warning as ErrorMessage.Alert.WarningAlert)
        // Each message is the label followed by the code in parentheses. Only the first entry of
        // each list appears, and the title differs by the kind of alert.
        assertEquals(listOf("blocking Erreur: Valeur suspendue (B2)", "warning Attention: Marché volatil (W3)"), shown)
    }

    @Test
    fun `the blocking error screen shows the message under the caller's title, and its button closes it`() {
        // createIntent takes the message first and the action bar title second.
        val screen = Robolectric.buildActivity(FunctionalBlockingErrorMessageActivity::class.java,
            FunctionalBlockingErrorMessageActivity.createIntent(app, "Valeur suspendue (B2)", "Passer un ordre")).setup().get()

        assertEquals("Valeur suspendue (B2)", screen.findViewById<TextView>(R.id.globalErrorMessageTextView).text.toString())
        assertEquals("Passer un ordre", screen.supportActionBar!!.title)
        // performClick runs the button's listener at once, so finishing can be checked on the next
        // line.
        screen.findViewById<View>(R.id.globalErrorMessageButton).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun `the technical error screen answers retry from its button and leave from back`() {
        // The same intent builds both screens, so any difference in result comes only from how
        // each screen is left.
        val intent = TechnicalNotBlockingErrorMessageActivity.createIntent(app, "Passer un ordre")
        val retry = Robolectric.buildActivity(TechnicalNotBlockingErrorMessageActivity::class.java, intent).setup().get()
        assertEquals("Passer un ordre", retry.supportActionBar!!.title)
        retry.findViewById<View>(R.id.globalErrorMessageButton).performClick()

        val leave = Robolectric.buildActivity(TechnicalNotBlockingErrorMessageActivity::class.java, intent).setup().get()
        // Up navigation is the leave path checked here, on a second instance.
        leave.onSupportNavigateUp()

        // The retry button gives result 3723 and leaving gives 3789. The values are compared
        // exactly, in the order retry, leave.
        assertEquals(listOf(3723, 3789), listOf(retry, leave).map { shadowOf(it as Activity).resultCode })
        assertTrue(retry.isFinishing && leave.isFinishing)
    }
}
