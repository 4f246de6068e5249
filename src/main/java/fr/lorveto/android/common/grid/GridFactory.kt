/*
 * Builds the grid login wiring: it wraps a GridView in an ExecutorGrid built on the main-thread
 * executor, reads the decorated view back out of that holder, and builds the presenter. The
 * presenter is a GridLoginPresenter wrapped in an ExecutorPresenter bound to the given executor
 * and returned as a PresenterLifecycle.
 */
package fr.lorveto.android.common.grid

import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.authentication.infrastructure.android.grid.GridBitmapDecoder
import fr.lorveto.authentication.infrastructure.android.grid.GridLoginPresenter
import fr.lorveto.authentication.infrastructure.android.grid.GridView
import fr.lorveto.authentication.rpim.interactor.RpimLoginInteractor
import fr.lorveto.shared.android.MainThreadExecutor
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.authentication.passwordgrid.PasswordGridType
import fr.lorveto.shared.error.ErrorPresenter
import fr.lorveto.shared.presenter.PresenterLifecycle
import java.util.concurrent.Executor

class GridFactory {

    fun decorateGridView(executor: MainThreadExecutor): ValueHolder<GridView> =
        ExecutorGrid(executor)

    fun unwrapGridView(viewDecorator: ValueHolder<GridView>): GridView {
        return viewDecorator.getDecorated()
    }

    fun createGridPresenter(
        executor: Executor,
        gridView: GridView,
        initRpimInteractor: RpimLoginInteractor,
        deviceManager: DeviceInfoManager,
        bitmapDecoder: GridBitmapDecoder,
        errorPresenter: ErrorPresenter,
        gridType: PasswordGridType,
        exceptionLogger: ErrorReporter
    ): PresenterLifecycle {
        // gridType is passed third to GridLoginPresenter even though it is the seventh parameter
        // here, so keep the constructor order in mind when editing.
        return ExecutorPresenter(
            executor, GridLoginPresenter(
                gridView,
                initRpimInteractor,
                gridType,
                deviceManager,
                bitmapDecoder,
                errorPresenter,
                exceptionLogger
            )
        )
    }

}
