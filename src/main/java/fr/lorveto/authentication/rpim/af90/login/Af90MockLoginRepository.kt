/*
 * Produces a login result without any network call. It takes the identifier from the session's
 * method, looks that user up in the user repository and lets LoginResultFactory decide the
 * resulting state.
 */
package fr.lorveto.authentication.rpim.af90.login

import fr.lorveto.authentication.rpim.af90.Af90Session
import fr.lorveto.authentication.rpim.af90.login.repository.Af90LoginParams
import fr.lorveto.authentication.rpim.af90.login.repository.Af90LoginRepository
import fr.lorveto.authentication.rpim.login.repository.LoginResult
import fr.lorveto.authentication.rpim.login.repository.LoginResultFactory
import fr.lorveto.shared.entity.user.User
import fr.lorveto.user.exception.UserException
import fr.lorveto.user.repository.UserRepository

class Af90MockLoginRepository(
    private val af90ScaInMemoryRepository: Af90Session?,
    private val userRepository: UserRepository
) : Af90LoginRepository {
    override fun login(
        params: Af90LoginParams
    ): LoginResult {
        // A missing session or method falls back to an empty identifier, which is still passed to
        // the lookup.
        val identifier = af90ScaInMemoryRepository?.method?.identifier ?: ""
        // A UserException is treated as no user and becomes null rather than propagating, so
        // resolveLoginState always receives a result.
        val af90User: User? = try {
            userRepository.findUser(identifier)
        } catch (e: UserException) {
            null
        }
        return LoginResultFactory.resolveLoginState(
            identifier,
            af90User,
            false
        )
    }
}
