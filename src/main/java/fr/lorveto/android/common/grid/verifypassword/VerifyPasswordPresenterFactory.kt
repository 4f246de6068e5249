/*
 * Builds the presenter for password grid verification. A GridVerifyPasswordPresenter is assembled
 * from the view, interactor, grid type, device manager, bitmap decoder and error presenter. It is
 * then wrapped in an ExecutorPresenter with the given executor and returned only as a
 * PresenterLifecycle, which is the one interface callers use to drive it.
 */
package fr.lorveto.android.common.grid.verifypassword

import fr.lorveto.android.common.grid.ExecutorPresenter
import fr.lorveto.authentication.infrastructure.android.grid.GridBitmapDecoder
import fr.lorveto.authentication.infrastructure.android.grid.GridVerifyPasswordPresenter
import fr.lorveto.authentication.infrastructure.android.grid.GridView
import fr.lorveto.authentication.interactor.PasswordGridInteractor
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.entity.authentication.passwordgrid.PasswordGridType
import fr.lorveto.shared.error.ErrorPresenter
import fr.lorveto.shared.presenter.PresenterLifecycle
import java.util.concurrent.Executor

class VerifyPasswordPresenterFactory {
    fun createPresenter(
        executor: Executor,
        gridView: GridView,
        gridVerifyPasswordInteractor: PasswordGridInteractor,
        deviceManager: DeviceInfoManager,
        bitmapDecoder: GridBitmapDecoder,
        errorPresenter: ErrorPresenter,
        gridType: PasswordGridType
    ): PresenterLifecycle {
        // The constructor takes gridType third, unlike this method's parameter order.
        val presenter = GridVerifyPasswordPresenter(
            gridView,
            gridVerifyPasswordInteractor,
            gridType,
            deviceManager,
            bitmapDecoder,
            errorPresenter
        )
        return ExecutorPresenter(executor, presenter)
    }
}
