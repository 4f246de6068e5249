/*
 * Loads a password grid through the RPIM login interactor and turns it into a
 * GridLoginDisplayModel for the GridView. stop() runs the login with a configuration made of the
 * grid type and whether touch exploration is on, then reads the password indexes, decodes the grid
 * image and shows the grid followed by its audio messages. A failed step, a missing grid or an
 * image that cannot be decoded each end in showError instead. pause() and resume() reset
 * interactor state, and the title is the interactor's grid identifier.
 */
package fr.lorveto.authentication.infrastructure.android.grid

import android.graphics.Bitmap
import fr.lorveto.authentication.infrastructure.http.grid.GridDataForRequest
import fr.lorveto.authentication.interactor.AuthenticationStepResult
import fr.lorveto.authentication.rpim.interactor.RpimLoginInteractor
import fr.lorveto.authentication.rpim.interactor.RpimMissingGridException
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.response.authentication.JsonCASSecurityResponse
import fr.lorveto.shared.entity.authentication.passwordgrid.PasswordGrid
import fr.lorveto.shared.entity.authentication.passwordgrid.PasswordGridConfiguration
import fr.lorveto.shared.entity.authentication.passwordgrid.PasswordGridType
import fr.lorveto.shared.error.ErrorPresenter
import fr.lorveto.shared.exhaustive
import fr.lorveto.shared.presenter.PresenterLifecycle
import java.util.ArrayDeque

class GridLoginPresenter(
    private val gridView: GridView,
    private val initRpimInteractor: RpimLoginInteractor,
    private val gridType: PasswordGridType,
    private val deviceManager: DeviceInfoManager,
    private val bitmapDecoder: GridBitmapDecoder,
    private val errorPresenter: ErrorPresenter,
    private val exceptionLogger: ErrorReporter
) : PresenterLifecycle {

    override fun stop() {
        try {
            val result =
                initRpimInteractor.login(
                    passwordGridConfiguration = PasswordGridConfiguration(
                        gridType,
                        deviceManager.isTouchExplorationEnabled()
                    )
                )
            // The indexes are read right after login and become the display model's
            // passwordValues; they are not part of the step result.
            val passwordIndexes = initRpimInteractor.getPasswordIndexes()
            when (result) {
                is AuthenticationStepResult.Success -> showGrid(
                    result.passwordGrid,
                    result.gridId,
                    result.execution,
                    result.templateLCLF,
                    passwordIndexes
                )
                is AuthenticationStepResult.Failure -> gridView.showError(errorPresenter.toDisplayModel(result.throwable))
            }.exhaustive
        } catch (rpimMissingGridException: RpimMissingGridException) {
            // Only RpimMissingGridException becomes an error display here; any other exception
            // from login propagates to the caller.
            gridView.showError(errorPresenter.toDisplayModel(rpimMissingGridException))
        }
    }

    private fun createDisplayModel(
        passwordValues: ArrayDeque<Int>,
        passwordGrid: PasswordGrid,
        bitmap: Bitmap,
        gridId: String,
        execution: String,
        templateLCLF: JsonCASSecurityResponse
    ): GridLoginDisplayModel {
        return GridLoginDisplayModel(
            passwordValues,
            passwordGrid,
            bitmap,
            GridDataForRequest(gridId, gridType, execution, templateLCLF)
        )
    }

    private fun showBitmapDecodeError(gridId: String) {
        // The message names the grid, so an id of "g1" gives "Grid Bitmap cannot be decoded for
        // grid g1".
        val exception = DecodedBitmapException("Grid Bitmap cannot be decoded for grid ${gridId}")
        gridView.showError(errorPresenter.toDisplayModel(exception))
        // Unlike a failed step, a decode failure is also sent to the ErrorReporter, with null as
        // the extra argument.
        exceptionLogger.logException(exception, exception.message, null)
    }

    private fun showGrid(
        passwordGrid: PasswordGrid,
        gridId: String,
        execution: String,
        templateLCLF: JsonCASSecurityResponse,
        passwordValues: ArrayDeque<Int>
    ) {
        val bitmap = bitmapDecoder.decodeGridImage(passwordGrid)
        if (bitmap != null) {
            gridView.showGrid(
                createDisplayModel(
                    passwordValues,
                    passwordGrid,
                    bitmap,
                    gridId,
                    execution,
                    templateLCLF
                )
            )
            // Audio messages are sent only after the grid has been shown, so they are skipped when
            // decoding fails.
            showMessages(passwordGrid.gridSoundEncoded64ArrayList)
        } else {
            showBitmapDecodeError(gridId)
        }
    }

    private fun showMessages(gridAudios: List<String?>?) {
        // A null or empty list sends nothing; a non-empty list is cast to List<String> without its
        // elements being checked for null.
        gridAudios?.takeIf { it.isNotEmpty() }?.let { gridView.showMessages(it as List<String>) }
    }

    override fun pause() {
        initRpimInteractor.resetGrid()
    }

    override fun resume() {
        initRpimInteractor.clearPasswordIndexes()
    }

    override fun getTitle() = initRpimInteractor.getGridIdentifier()
}
