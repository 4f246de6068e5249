/*
 * Wraps a PasswordGridApi and a PinBuffer into a new PasswordGridInteractor, passing both through
 * without any check or change.
 */
package fr.lorveto.authentication

import fr.lorveto.authentication.infrastructure.http.grid.old.PasswordGridApi
import fr.lorveto.authentication.interactor.PasswordGridInteractor
import fr.lorveto.shared.entity.authentication.passwordgrid.PinBuffer

class PasswordGridInteractorFactory {

    fun createPasswordGridInteractor(passwordGridRepository: PasswordGridApi,
                                       gridPasswordManager: PinBuffer) : PasswordGridInteractor {

        return PasswordGridInteractor(passwordGridRepository, gridPasswordManager)
    }

}
