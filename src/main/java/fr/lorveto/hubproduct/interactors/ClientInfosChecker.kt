/*
 * Answers hasClientInfos by returning the authentication repository's isAuthenticated flag, with
 * no other check.
 */
package fr.lorveto.hubproduct.interactors

import fr.lorveto.aggregation.repository.AuthenticationRepository

class ClientInfosChecker(val infosClientRepository: AuthenticationRepository) {
    fun hasClientInfos(): Boolean {
        return infosClientRepository.isAuthenticated
    }
}
