/*
 * Reports authentication as completed on every call, without making network requests or storing
 * anything.
 */
package fr.lorveto.atos.authentication.repository

class StubAuthenticationRepository : AuthenticationRepository {

    override fun authenticate(): AuthenticationRepository.AuthResult {
        return AuthenticationRepository.AuthResult.Completed
    }

}
