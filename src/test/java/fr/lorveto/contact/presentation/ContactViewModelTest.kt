/*
 * Builds a ContactViewModel on Dispatchers.Unconfined with a ContactTypeDetector over stub adviser
 * and retail repositories, then reads the retail service state right after construction. stateFor
 * shapes the adviser (retail id, uid, civility) and the retail answer (adviser count, failure),
 * and asked records which retail ids were looked up. Unconfined starts the work on the calling
 * thread, so the tests read uiState.value without waiting.
 */
package fr.lorveto.contact.presentation

import fr.lorveto.contact.domain.ContactType
import fr.lorveto.contact.domain.ContactTypeDetector
import fr.lorveto.core.entity.contact.Civility
import fr.lorveto.core.entity.contact.FullAdvisor
import fr.lorveto.core.entity.contact.Retail
import fr.lorveto.core.entity.contact.RetailAdvisor
import fr.lorveto.core.entity.contact.RetailType
import fr.lorveto.core.repository.contact.ContactInfoRepository
import fr.lorveto.core.repository.contact.RetailRepository
import fr.lorveto.shared.network.exception.SimpleNetworkException
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test

/** The contact screen's retail service card: which remote service, if any, the customer's adviser set-up gives. */
class ContactViewModelTest {

    /**
     * Every retail id passed to fetchRetail, in order; it shows which set-ups lead to a lookup.
     */
    private val asked = mutableListOf<String>()

    /**
     * down makes the adviser lookup throw, retailDown makes the retail lookup throw, and advisers
     * sets how many advisers the retail lists.
     */
    private fun stateFor(retailId: String?, advisers: Int = 0, uid: String? = "U1", civility: String? = "M.", down: Boolean = false, retailDown: Boolean = false): RetailServiceUiState {
        val advisor = FullAdvisor(Civility.values().first(), civility, "Agence", "A1", null, null, uid, retailId, null, null)
        return ContactViewModel(Dispatchers.Unconfined, ContactTypeDetector(
            object : ContactInfoRepository { override fun fetchInfo() = if (down) throw SimpleNetworkException("down") else advisor },
            object : RetailRepository {
                override fun fetchRetail(retailId: String): Retail {
                    asked += retailId
                    if (retailDown) throw SimpleNetworkException("down")
                    return Retail(RetailType.DEDICATED, advisers, List(advisers) { RetailAdvisor("Nom$it", "Prénom$it") })
                }
            }
        )).uiState.value
    }

    /**
     * The contact type of the display model, or null for NoServiceState or any other state.
     */
    private fun RetailServiceUiState.type() = (this as? RetailServiceUiState.RetailServiceUiSate)?.displayModel?.type

    @Test
    fun `a remote-service retail without adviser offers the affinity service`() {
        // R-CPF-12 with no adviser gives AFFINITY, after one lookup.
        assertEquals(ContactType.AFFINITY, stateFor("R-CPF-12").type())
        assertEquals(listOf("R-CPF-12"), asked)
    }

    @Test
    fun `proximity retails, staffed or incomplete set-ups and failures`() {
        assertEquals(ContactType.PROXIMITY, stateFor("CPA-CPF-1").type())
        // An RPV retail staffed with one adviser gives no service.
        assertEquals(RetailServiceUiState.NoServiceState, stateFor("RPV-9", advisers = 1))
        // An empty civility gives no service, although RPV-9 is still looked up.
        assertEquals(RetailServiceUiState.NoServiceState, stateFor("RPV-9", civility = ""))
        // AGENCE-3 is looked up but offers nothing.
        assertEquals(RetailServiceUiState.NoServiceState, stateFor("AGENCE-3"))
        assertEquals(RetailServiceUiState.NoServiceState, stateFor(null))
        assertEquals(RetailServiceUiState.NoServiceState, stateFor("CPF-1", down = true))
        // Only RPV-9 (twice) and AGENCE-3 reach the retail lookup; CPA-CPF-1, the null id and the
        // failed adviser lookup are settled without it.
        assertEquals(listOf("RPV-9", "RPV-9", "AGENCE-3"), asked)
    }

    @Test
    fun `a proximity retail offers its service even when the retail lookup fails`() {
        // CPA-7 is PROXIMITY even though fetchRetail would throw.
        assertEquals(ContactType.PROXIMITY, stateFor("CPA-7", retailDown = true).type())
    }
}
