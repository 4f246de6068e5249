/*
 * Builds the second RPIM login step from a grid id. fetchGrid downloads the grid image bytes, and
 * loginWithGrid wraps them in a PasswordGrid and stores it in the shared PinBuffer.
 * createInteractor then loads the LCLF template for the grid type and returns everything in one
 * AuthenticationStepResult.Success. Both requests take the login URL from LoginUrlStore, so that
 * store must be filled before loginWithGrid runs. A failure from either repository becomes
 * AuthenticationStepResult.Failure with the repository's exception, and nothing is thrown.
 */
package fr.lorveto.authentication.rpim.interactor

import fr.lorveto.authentication.interactor.AuthenticationStepResult
import fr.lorveto.authentication.rpim.repository.grid.GridRepository
import fr.lorveto.authentication.rpim.repository.grid.GridRequest
import fr.lorveto.authentication.rpim.repository.grid.GridResult
import fr.lorveto.authentication.rpim.repository.templatelclf.TemplateLclfRepository
import fr.lorveto.authentication.rpim.repository.templatelclf.TemplateLclfRequest
import fr.lorveto.authentication.rpim.repository.templatelclf.TemplateLclfResult
import fr.lorveto.core.repository.authentication.LoginUrlStore
import fr.lorveto.shared.entity.authentication.passwordgrid.PasswordGrid
import fr.lorveto.shared.entity.authentication.passwordgrid.PasswordGridConfiguration
import fr.lorveto.shared.entity.authentication.passwordgrid.PasswordGridType
import fr.lorveto.shared.entity.authentication.passwordgrid.PinBuffer

class RpimGridInteractor(
    private val loginUrlRepository: LoginUrlStore,
    private val rpimGridRepository: GridRepository,
    private val gridPasswordManager: PinBuffer,
    private val rpimTemplateLclfRepository: TemplateLclfRepository
) {

    /**
     * The login URL is read at call time, so it reflects whatever was last stored in
     * LoginUrlStore.
     */
    private fun fetchGrid(gridId: String) = rpimGridRepository.fetchResult(
        GridRequest(
            loginUrl = loginUrlRepository.loginUrl,
            gridId = gridId
        )
    )

    /**
     * Selects the template by grid type only, not by grid id, against the same stored login URL.
     */
    private fun fetchTemplate(gridType: PasswordGridType) =  rpimTemplateLclfRepository.loadTemplateLclf(
        TemplateLclfRequest(
            loginUrl = loginUrlRepository.loginUrl,
            gridType = gridType
        )
    )

    /**
     * The grid is fetched before the template; if the grid fails, no template request is made.
     */
    fun loginWithGrid(gridId: String, execution: String, base64AccessibilitySounds: List<String>?, passwordGridConfiguration: PasswordGridConfiguration): AuthenticationStepResult {
        val gridResult = fetchGrid(gridId)
        return when (gridResult) {
            is GridResult.Failure -> AuthenticationStepResult.Failure(gridResult.exception)
            is GridResult.Success -> {
                // readBytes loads the whole grid stream into memory at once, and the accessibility
                // sounds may be null.
                val passwordGrid = PasswordGrid(
                    "",
                    "",
                    gridResult.inputStream.readBytes(),
                    base64AccessibilitySounds
                )
                // The grid is stored before the template fetch, so it stays in PinBuffer even when
                // that fetch then fails.
                gridPasswordManager.setGrid(passwordGrid)
                // Only the grid type is taken from the configuration here; the accessibility
                // settings were already used when the grid was requested.
                createInteractor(passwordGridConfiguration.gridType, passwordGrid, gridId, execution)
            }
        }
    }

    private fun createInteractor(
        gridType: PasswordGridType,
        passwordGrid: PasswordGrid,
        gridId: String,
        execution: String
    ): AuthenticationStepResult {
        // The template is fetched last, and its result decides between success and failure for the
        // whole step.
        val result = fetchTemplate(gridType)
        return when (result) {
            is TemplateLclfResult.Failure -> AuthenticationStepResult.Failure(result.exception)
            is TemplateLclfResult.Success -> {
                AuthenticationStepResult.Success(
                    passwordGrid = passwordGrid,
                    gridId = gridId,
                    execution = execution,
                    templateLCLF = result.templateLclf
                )
            }
        }
    }
}
