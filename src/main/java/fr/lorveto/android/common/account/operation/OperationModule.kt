/*
 * Wires the operation detail screen in a fixed order: the main-thread decorator first, then the
 * view taken from it, then the presenter, which needs that view. AsyncPresenter moves each
 * presenter call onto the executor it is given. When the view passed in is the one getView
 * returned, the view calls made by OperationPresenterImpl go through the decorator.
 */
package fr.lorveto.android.common.account.operation

import android.content.res.Resources
import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.android.common.account.operation.category.CategorySelection
import fr.lorveto.budget.android.common.account.infrastructure.operation.OperationCategoryRepository
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.rop.interactors.RopInteractor
import fr.lorveto.shared.android.MainThreadExecutor
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.featureflipper.FeatureFlipper
import java.util.concurrent.Executor

/**
 * Builds the operation detail screen's objects: the view decorator on the main thread, the view the
 * presenter talks to (the decorator itself), and the presenter, whose calls run on the executor.
 */
class OperationModule {

    /**
     * ThreadSwitchingScreen receives the main-thread executor, so the view it stands for is
     * reached on that thread.
     */
    fun createViewDecorator(executor: MainThreadExecutor): ValueHolder<OperationView> = ThreadSwitchingScreen(executor)

    /**
     * Returns the holder's decorated object, which createPresenter then takes as its view.
     */
    fun getView(viewDecorator: ValueHolder<OperationView>): OperationView = viewDecorator.getDecorated()

    /**
     * The executor given here runs the presenter's work; it is separate from the main-thread
     * executor given to the decorator.
     */
    fun createPresenter(
        executor: Executor,
        view: OperationView,
        ropInteractor: RopInteractor,
        operationRepository: OperationCategoryRepository,
        labelPresenter: OperationLabelPresenter,
        errorProvider: ErrorProvider,
        currencyFormatter: CurrencyFormatter,
        dateFormatter: DateFormatter,
        resources: Resources,
        featureFlipper: FeatureFlipper,
        categorySelection: CategorySelection,
        tipsBuilder: CarbonFootprintTipsBuilder
    ): OperationPresenter = AsyncPresenter(
        executor,
        OperationPresenterImpl(
            view, ropInteractor, operationRepository, labelPresenter, errorProvider, currencyFormatter,
            dateFormatter, resources, featureFlipper, categorySelection, tipsBuilder
        )
    )
}
