/*
 * Checks three things about a transaction password check. It sends the connected user's
 * identifier, the entered password, and the transaction and template ids to the repository. It
 * returns the repository's answer unchanged. It raises the session's security level. The
 * repository records every parameter and returns a fixed token and signature, and the other three
 * dependencies are passed through untouched.
 */
package fr.lorveto.core.interactors.verifypassword

import fr.lorveto.bellaren.network.repository.persistence.InMemorySessionRepositoryDecorator
import fr.lorveto.bellaren.network.repository.persistence.SessionRepository
import fr.lorveto.core.entity.verifypassword.VerifyPasswordParameter
import fr.lorveto.core.entity.verifypassword.VerifyPasswordResponse
import fr.lorveto.core.interactors.UserInteractor
import fr.lorveto.core.repository.VerifyPasswordRepository
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.SecurityLevel
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.untouched
import fr.lorveto.user.repository.UserCredentialsRepository
import fr.lorveto.user.repository.UserRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.threeten.bp.Clock

/** The password check of a transaction (the key pass validation's grid and VerifyPasswordActivity's check). */
class VerifyPasswordInteractorTest {

    private val session: SessionStore = InMemorySessionRepositoryDecorator(SessionRepository(Clock.systemUTC()))
    private val sent = mutableListOf<VerifyPasswordParameter>()
    /**
     * Records each parameter in sent, so the test's list comparison also proves that exactly one
     * call was made.
     */
    private val repository = object : VerifyPasswordRepository {
        override fun verifyPassword(verifyPasswordParameter: VerifyPasswordParameter): VerifyPasswordResponse {
            sent += verifyPasswordParameter
            return VerifyPasswordResponse("token", "signature")
        }
    }
    private val interactor = VerifyPasswordInteractor(
        session,
        repository,
        untouched(UserCredentialsRepository::class.java),
        untouched(UserInteractor::class.java),
        untouched(UserRepository::class.java),
    )

    @Test
    fun transactionCheckSendsTheSessionUserAndRaisesTheSecurityLevel() {
        // The identifier set here, 12345678, is the one expected as the parameter's first value.
        session.profile = User("12345678", "name", null, ProfileType.PART)
        // Confirms the level is not PASSWORD beforehand, so the final assertion shows a change
        // made by the check.
        assertNotEquals(SecurityLevel.PASSWORD, session.account.level)

        val response = interactor.verifyPasswordForTransaction("010203040506", "tx-1", "grid-9")

        assertEquals(VerifyPasswordResponse("token", "signature"), response)
        assertEquals(listOf(VerifyPasswordParameter("12345678", "010203040506", transactionId = "tx-1", templateId = "grid-9")), sent)
        assertEquals(SecurityLevel.PASSWORD, session.account.level)
    }
}
