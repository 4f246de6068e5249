/*
 * Fetches a password grid and keeps it in a PinBuffer that also holds entered digits. The key, the
 * history, reset and clearGridHistory all work through that same buffer.
 */
package fr.lorveto.authentication.interactor

import fr.lorveto.authentication.infrastructure.http.grid.old.PasswordGridApi
import fr.lorveto.shared.entity.authentication.passwordgrid.PasswordGridConfiguration
import fr.lorveto.shared.entity.authentication.passwordgrid.PinBuffer
import fr.lorveto.shared.network.exception.BnpNetworkException
import java.util.ArrayDeque

class PasswordGridInteractor(
    private val passwordGridRepository: PasswordGridApi,
    private val gridPasswordManager: PinBuffer
) {

    fun fetchPasswordGrid(passwordGridConfiguration: PasswordGridConfiguration): PasswordGridResult {
        return try {
            with(passwordGridRepository.fetchGrid(passwordGridConfiguration)) {
                // The grid is stored before Success is returned, so the buffer holds the grid the
                // caller receives.
                gridPasswordManager.setGrid(this)
                PasswordGridResult.Success(this)
            }
        } catch (e: BnpNetworkException) {
            // The original exception is dropped, and every network failure reports the same
            // DefaultNetworkException.
            PasswordGridResult.Failure(DefaultNetworkException)
        }
    }

    fun reset(){
        gridPasswordManager.clear()
    }

    val gridKey: String
        get() = gridPasswordManager.formatDigits()

    val gridHistory: ArrayDeque<Int>
        get() = gridPasswordManager.getDigits()

    fun clearGridHistory() = gridPasswordManager.getDigits().clear()
}
