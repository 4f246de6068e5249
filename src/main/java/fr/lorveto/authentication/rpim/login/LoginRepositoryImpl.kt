/*
 * Answers a login through the user repository instead of the login service. LoginResultFactory
 * resolves the state from the request identifier and the stored user, or null, with
 * shouldAskForSCA always set to true.
 */
package fr.lorveto.authentication.rpim.login

import fr.lorveto.authentication.rpim.login.repository.LoginRepository
import fr.lorveto.authentication.rpim.login.repository.LoginRequest
import fr.lorveto.authentication.rpim.login.repository.LoginResult
import fr.lorveto.authentication.rpim.login.repository.LoginResultFactory
import fr.lorveto.user.exception.UserException
import fr.lorveto.user.repository.UserRepository

/**
 * Mock implementation of login repository, used when mocking is enabled.
 */
class LoginRepositoryImpl(
    private val userRepository: UserRepository
) : LoginRepository {

    override fun login(request: LoginRequest): LoginResult {
        return LoginResultFactory.resolveLoginState(
            identifier = request.identifier,
            existingUser = try {
                userRepository.findUser(request.identifier)
            } catch (exception: UserException) {
                null
            },
            shouldAskForSCA = true
        )
    }
}
