/*
 * Starts a grid login and exposes the PinBuffer that collects the grid positions the user taps.
 * login asks the init repository for a grid, stores the returned login URL in LoginUrlStore, then
 * passes the grid id, execution id and sounds to the grid interactor. KeypassAuthInteractor reads
 * that URL when it shares the same store, so login has to succeed first. The remaining members
 * read or reset the same buffer that KeypassAuthInteractor formats into the password.
 */
package fr.lorveto.authentication.rpim.keypass.interactor

import fr.lorveto.authentication.interactor.AuthenticationStepResult
import fr.lorveto.authentication.rpim.interactor.RpimGridInteractor
import fr.lorveto.authentication.rpim.interactor.RpimMissingGridException
import fr.lorveto.authentication.rpim.repository.init.RpimInitRepository
import fr.lorveto.authentication.rpim.repository.init.RpimInitRepositoryResponse
import fr.lorveto.core.repository.authentication.LoginUrlStore
import fr.lorveto.shared.entity.authentication.passwordgrid.PasswordGridConfiguration
import fr.lorveto.shared.entity.authentication.passwordgrid.PinBuffer
import java.util.ArrayDeque

class GridLoginInteractor(
    private val initRepository: RpimInitRepository,
    private val loginUrlRepository: LoginUrlStore,
    private val gridPasswordManager: PinBuffer,
    private val gridRpimInteractor: RpimGridInteractor
) {
    fun login(
        passwordGridConfiguration: PasswordGridConfiguration
    ): AuthenticationStepResult {
        // The third argument is always false. A Failure keeps its own exception, and any other
        // response becomes RpimMissingGridException.
        return when (val gridResult = initRepository.requestGrid(
            passwordGridConfiguration.gridType,
            passwordGridConfiguration.isAccessibility,
            false
        )) {
            is RpimInitRepositoryResponse.RpimSuccess -> {
                loginUrlRepository.loginUrl = gridResult.loginUrl
                gridRpimInteractor.loginWithGrid(
                    gridResult.gridId,
                    gridResult.executionId,
                    gridResult.base64AccessibilitySounds,
                    passwordGridConfiguration
                )
            }
            is RpimInitRepositoryResponse.Failure -> AuthenticationStepResult.Failure(gridResult.exception)
            else -> AuthenticationStepResult.Failure(RpimMissingGridException())
        }
    }

    fun resetGrid() {
        gridPasswordManager.clear()
    }

    fun clearPositions() {
        gridPasswordManager.getDigits().clear()
    }

    fun getGridValue(): String {
        return gridPasswordManager.formatDigits()
    }

    /**
     * This is recomputed on every read, so it returns whatever deque getDigits gives at that
     * moment.
     */
    val positions: ArrayDeque<Int> get() = gridPasswordManager.getDigits()
}
