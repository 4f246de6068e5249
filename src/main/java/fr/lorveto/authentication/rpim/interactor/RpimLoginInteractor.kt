/*
 * Runs the first RPIM login step and gives access to the digits entered against the grid. login
 * asks RpimInitRepository for a grid and saves the returned login URL in LoginUrlStore. It then
 * passes the grid id, execution id and sounds to RpimGridInteractor, which reads that URL. The
 * remaining methods work on the PinBuffer that RpimGridInteractor fills, so the class and its grid
 * interactor must share the same PinBuffer instance.
 */
package fr.lorveto.authentication.rpim.interactor

import fr.lorveto.authentication.interactor.AuthenticationStepResult
import fr.lorveto.authentication.rpim.repository.init.RpimInitRepository
import fr.lorveto.authentication.rpim.repository.init.RpimInitRepositoryResponse
import fr.lorveto.core.repository.authentication.LoginUrlStore
import fr.lorveto.keypass.rewrite.status.StatusFacade
import fr.lorveto.shared.entity.authentication.passwordgrid.PasswordGridConfiguration
import fr.lorveto.shared.entity.authentication.passwordgrid.PinBuffer
import java.util.ArrayDeque

/**
 * Use Case relative to the RPIM Authentication process.
 */
class RpimLoginInteractor (

    private val initRepository: RpimInitRepository,
    private val loginUrlRepository: LoginUrlStore,
    private val gridPasswordManager: PinBuffer,
    private val gridRpimInteractor: RpimGridInteractor,
    private val keypassCheckRepository: StatusFacade) {
/**
     *  Requests the RPIM grid for the given configuration and continues the login with it
     *
     * @param passwordGridConfiguration Grid type and accessibility settings
     * @throws RpimMissingGridException when the init response carries neither a grid nor a failure
     */
    @Throws(RpimMissingGridException::class)
    fun login(passwordGridConfiguration: PasswordGridConfiguration): AuthenticationStepResult {
        // The third argument is true only when the StatusFacade reports that keypass is not
        // activated.
        val rpimInitRepositoryResult = initRepository.requestGrid(passwordGridConfiguration.gridType, passwordGridConfiguration.isAccessibility, !keypassCheckRepository.isActivated())
        return when (rpimInitRepositoryResult) {
            is RpimInitRepositoryResponse.RpimSuccess -> {
                // Must be stored before loginWithGrid, because both of its follow-up requests read
                // the login URL from this store.
                loginUrlRepository.loginUrl = rpimInitRepositoryResult.loginUrl
                gridRpimInteractor.loginWithGrid(rpimInitRepositoryResult.gridId, rpimInitRepositoryResult.executionId,
                    rpimInitRepositoryResult.base64AccessibilitySounds, passwordGridConfiguration)
            }
            is RpimInitRepositoryResponse.Failure -> AuthenticationStepResult.Failure(rpimInitRepositoryResult.exception)
            else -> throw RpimMissingGridException()
        }
    }

    /**
     * Empties the whole PinBuffer, whereas clearPasswordIndexes only empties the digit deque.
     */
    fun resetGrid() {
        gridPasswordManager.clear()
    }

    /**
     * Clears the deque that getDigits returns in place; it changes the buffer only if that deque
     * is the buffer's own.
     */
    fun clearPasswordIndexes() {
        gridPasswordManager.getDigits().clear()
    }

    /**
     * The identifier is the PinBuffer's formatted digits, not the grid id received from init.
     */
    fun getGridIdentifier(): String = gridPasswordManager.formatDigits()

    /**
     * Returns the deque itself, so callers that change it act on the same object that
     * clearPasswordIndexes clears.
     */
    fun getPasswordIndexes(): ArrayDeque<Int> = gridPasswordManager.getDigits()
}
