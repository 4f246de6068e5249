/*
 * Checks the personal information step of the Paylib activation.
 * PaylibPersonalInformationsViewModel reads the user and accounts from an EligibilityState through
 * AccountListInteractor. Each load gives Success with a display model, or Empty when the user or
 * the accounts are missing. selectAccount stores the chosen index in state.code, and the next load
 * returns it as selectedAccountIndex.
 */
package fr.lorveto.bellaren.paylib.activation.infrastructure

import fr.lorveto.bellaren.paylib.activation.interactor.AccountListInteractor
import fr.lorveto.bellaren.paylib.activation.repository.EligibilityState
import fr.lorveto.bellaren.paylib.activation.repository.PaylibAccount
import fr.lorveto.bellaren.paylib.activation.repository.PaylibUser
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Paylib activation's personal information step: the customer's name, mobile number and accounts shown, and the account to link chosen. */
@RunWith(RobolectricTestRunner::class)
class PaylibPersonalInformationsTest {

    /** What the activation start kept from the bank's eligibility answer. */
    private val state = EligibilityState().apply {
        // Civility "M." and family name "Martin" are expected to be shown as "M. Martin".
        user = PaylibUser("M.", "m@example.fr", "U1", null, "Martin", "0612345678")
        accounts = listOf(PaylibAccount("****4092", true, "0082900003944092", "Compte de chèques"),
            PaylibAccount("****7781", false, "0082900003947781", "Compte joint"))
    }
    /**
     * Dispatchers.Unconfined runs each call in the calling thread, so state.value can be read
     * right after.
     */
    private val model = PaylibPersonalInformationsViewModel(Dispatchers.Unconfined, AccountListInteractor(state))

    @Test
    fun `the step shows the customer's name, number and accounts, and the chosen account is kept for the wallet`() {
        model.loadPersonalInformations()
        // Each account is shown as its supportTypeAccount, " N" and its cypheredSupportType, e.g.
        // "Compte joint N****7781"; index 0 is expected before any choice.
        assertEquals(PersonalInformationsState.Success(PaylibPersonalInformationsDisplayModel("M. Martin", "0612345678",
            listOf("Compte de chèques N****4092", "Compte joint N****7781"), 0)), model.state.value)

        // The choice outlives resetState: Idle follows, yet the next load reports index 1 and
        // state.code is 1.
        model.selectAccount(1)
        model.resetState()
        assertEquals(PersonalInformationsState.Idle, model.state.value)
        model.loadPersonalInformations()
        assertEquals(1, (model.state.value as PersonalInformationsState.Success).value.selectedAccountIndex)
        assertEquals(1, state.code)
    }

    @Test
    fun `without civility only the name is shown, and without account or user the step shows the error`() {
        // With civility null only the family name is shown, with no leading space.
        state.user = state.user!!.copy(civility = null)
        model.loadPersonalInformations()
        assertEquals("Martin", (model.state.value as PersonalInformationsState.Success).value.displayedName)

        // Accounts null gives Empty; below, accounts present but user null also gives Empty.
        state.accounts = null
        model.loadPersonalInformations()
        assertEquals(PersonalInformationsState.Empty, model.state.value)

        state.accounts = listOf(PaylibAccount("****4092", true, "0082900003944092", "Compte de chèques"))
        state.user = null
        model.loadPersonalInformations()
        assertEquals(PersonalInformationsState.Empty, model.state.value)
    }
}
