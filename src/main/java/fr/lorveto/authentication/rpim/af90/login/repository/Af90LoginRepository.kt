/*
 * Common login contract implemented by the remote and mock AF90 repositories.
 */
package fr.lorveto.authentication.rpim.af90.login.repository

import fr.lorveto.authentication.rpim.login.repository.LoginResult

interface Af90LoginRepository {
    fun login(params: Af90LoginParams): LoginResult
}
