/*
 * Fetches a password grid for verification and shows it, with the interactor's grid history as the
 * entered values. stop() builds the same kind of configuration as the login flow, decodes the
 * image and shows either the grid plus its audio messages or an error. pause() resets the
 * interactor, resume() clears the history, and the title is the interactor's grid key.
 */
package fr.lorveto.authentication.infrastructure.android.grid

import fr.lorveto.authentication.interactor.PasswordGridInteractor
import fr.lorveto.authentication.interactor.PasswordGridResult
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.entity.authentication.passwordgrid.PasswordGridConfiguration
import fr.lorveto.shared.entity.authentication.passwordgrid.PasswordGridType
import fr.lorveto.shared.error.ErrorPresenter
import fr.lorveto.shared.exhaustive
import fr.lorveto.shared.presenter.PresenterLifecycle

class GridVerifyPasswordPresenter(
    private val gridView: GridView,
    private val gridVerifyPasswordInteractor: PasswordGridInteractor,
    private val gridType: PasswordGridType,
    private val deviceManager: DeviceInfoManager,
    private val bitmapDecoder: GridBitmapDecoder,
    private val errorPresenter: ErrorPresenter
) : PresenterLifecycle {

    override fun stop() {
        when (val result = gridVerifyPasswordInteractor.fetchPasswordGrid(
            passwordGridConfiguration = PasswordGridConfiguration(
                gridType,
                deviceManager.isTouchExplorationEnabled()
            )
        )) {
            is PasswordGridResult.Success -> {
                // The history deque is placed directly into the display model as passwordValues.
                val gridHistory = gridVerifyPasswordInteractor.gridHistory
                val bitmap = bitmapDecoder.decodeGridImage(result.passwordGrid)
                // On a decode failure the error names the grid identifier and is shown but not
                // logged, and the early return skips the audio messages.
                if (bitmap == null) {
                    gridView.showError(
                        errorPresenter.toDisplayModel(DecodedBitmapException("Grid Bitmap cannot be decoded for grid ${result.passwordGrid.identifier}"))
                    )
                    return
                }
                gridView.showGrid(
                    GridVerifyPasswordDisplayModel(
                        passwordValues = gridHistory,
                        passwordGrid = result.passwordGrid,
                        bitmap = bitmap
                    )
                )

                showMessages(result.passwordGrid.gridSoundEncoded64ArrayList)
            }
            is PasswordGridResult.Failure -> gridView.showError(errorPresenter.toDisplayModel(result.throwable))
        }.exhaustive
    }

    private fun showMessages(gridAudios: List<String?>?) {
        // A null or empty list sends nothing; a non-empty list is cast to List<String> without its
        // elements being checked for null.
        gridAudios?.takeIf { it.isNotEmpty() }?.let { gridView.showMessages(it as List<String>) }
    }

    override fun pause() {
        gridVerifyPasswordInteractor.reset()
    }

    override fun resume() {
        gridVerifyPasswordInteractor.clearGridHistory()
    }

    override fun getTitle() = gridVerifyPasswordInteractor.gridKey
}
