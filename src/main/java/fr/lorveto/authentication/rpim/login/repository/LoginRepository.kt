/*
 * Contract for turning one login request into a LoginResult.
 */
package fr.lorveto.authentication.rpim.login.repository

interface LoginRepository {

    fun login(request: LoginRequest): LoginResult

}
