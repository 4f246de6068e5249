/*
 * Checks that RopInteractor.isRefreshNeeded asks for a refresh of an account that has no loaded
 * period, and stops asking once instantPositionActive is set. Every dependency comes from
 * untouched, which makes interface proxies that throw on any call and class instances whose
 * constructors never ran.
 */
package fr.lorveto.rop.interactors

import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.comptes.interactors.AccountsInteractor2
import fr.lorveto.rop.repository.ConsentRepository
import fr.lorveto.rop.repository.InstantPositionRepository
import fr.lorveto.rop.repository.RopOperationRepository
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.untouched
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class RopInteractorTest {

    private val interactor = RopInteractor(
        untouched(InstantPositionRepository::class.java), untouched(AccountsInteractor2::class.java),
        untouched(AccountsInteractor::class.java), untouched(InstantPositionRepository::class.java),
        untouched(AuthenticationRepository::class.java), untouched(RopOperationRepository::class.java),
        untouched(ConsentRepository::class.java), untouched(SessionStore::class.java),
    )

    @Test
    fun `history is to be loaded while no period is, and never in instant position mode`() {
        assertTrue(interactor.isRefreshNeeded("A1"))
        // The flag is set on the same interactor after the first assertion, so the same account
        // gets true and then false.
        interactor.instantPositionActive = true
        assertFalse(interactor.isRefreshNeeded("A1"))
    }
}
