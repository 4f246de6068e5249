/*
 * Contract for getting a password grid for a given configuration; PasswordGridRepository
 * implements it and reports failures as NetworkException.
 */
package fr.lorveto.authentication.infrastructure.http.grid.old

import fr.lorveto.shared.entity.authentication.passwordgrid.PasswordGrid
import fr.lorveto.shared.entity.authentication.passwordgrid.PasswordGridConfiguration
import fr.lorveto.shared.network.exception.NetworkException

interface PasswordGridApi {
    @Throws(NetworkException::class)
    fun fetchGrid(passwordGridConfiguration: PasswordGridConfiguration) : PasswordGrid
}
