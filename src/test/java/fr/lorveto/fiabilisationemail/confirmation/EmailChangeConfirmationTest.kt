/*
 * Runs one confirmation per consent state through controller, interactor and presenter, all built
 * around one in-memory data object. It checks the text the view receives each time. The presenter
 * takes Android resources, which the Robolectric runner supplies through its application.
 */
package fr.lorveto.fiabilisationemail.confirmation

import fr.lorveto.fiabilisationemail.common.getuseremail.domain.EmailActivationState
import fr.lorveto.fiabilisationemail.common.inmemory.InMemoryEmailData
import fr.lorveto.fiabilisationemail.confirmation.infrastructure.ConfirmationController
import fr.lorveto.fiabilisationemail.confirmation.infrastructure.ConfirmationPresenter
import fr.lorveto.fiabilisationemail.confirmation.infrastructure.ConfirmationView
import fr.lorveto.fiabilisationemail.confirmation.interactor.ConfirmationInteractor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The e-mail change's confirmation screen: the offers consent chosen during the change, told as "Oui" only when accepted. */
@RunWith(RobolectricTestRunner::class)
class EmailChangeConfirmationTest {

    @Test
    fun `only an accepted consent is told yes, a refused or unknown one no`() {
        // Collects the view's messages in call order, so the assertion also checks that each
        // confirm produced exactly one message.
        val told = mutableListOf<String>()
        val memory = InMemoryEmailData()
        val controller = ConfirmationController(ConfirmationInteractor(memory, ConfirmationPresenter(object : ConfirmationView {
            override fun showMessage(message: String) { told += message }
        }, RuntimeEnvironment.getApplication().resources)))

        for (state in listOf(EmailActivationState.ENABLED, EmailActivationState.DISABLED, EmailActivationState.UNKNOWN)) {
            // The interactor holds this same memory object, so the state must be set before each
            // confirm for that call to see it.
            memory.solicitationStatus = state
            controller.confirm()
        }

        assertEquals(listOf("Oui", "Non", "Non"), told)
    }
}
