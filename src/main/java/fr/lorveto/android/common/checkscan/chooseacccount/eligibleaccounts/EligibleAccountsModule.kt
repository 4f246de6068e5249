/*
 * Wires the eligible-accounts list: createPresenter builds EligibleAccountsPresenterImpl from the
 * given view, interactor, error provider, formatter and gradient presenter, then wraps it in
 * ExecutorEligibleAccountsPresenter with the executor. createViewDecorator and getDecoratedView
 * build an EligibleAccountsViewDelegate from the main-thread executor and expose its view.
 */
package fr.lorveto.android.common.checkscan.chooseacccount.eligibleaccounts

import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.checkscan.CheckScanInteractor
import fr.lorveto.shared.android.MainThreadExecutor
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter
import java.util.concurrent.Executor

class EligibleAccountsModule {

    fun createPresenter(executor: Executor,
                        view: EligibleAccountsView,
                        checkScanInteractor: CheckScanInteractor,
                        errorPresenter: ErrorProvider,
                        accountGradientPresenter: AccountGradientPresenter,
                        accountNumberFormatter: MaskedNumberFormatter): EligibleAccountsPresenter {
        // The constructor takes the formatter before the gradient presenter, the reverse of this
        // method's parameter order.
        val presenterImpl = EligibleAccountsPresenterImpl(view,
                checkScanInteractor,
                errorPresenter,
                accountNumberFormatter,
                accountGradientPresenter)

        return ExecutorEligibleAccountsPresenter(executor, presenterImpl)
    }

    fun getDecoratedView(viewDecorator: ValueHolder<EligibleAccountsView>): EligibleAccountsView = viewDecorator.getDecorated()

    fun createViewDecorator(handlerExecutor: MainThreadExecutor) : ValueHolder<EligibleAccountsView> =
            EligibleAccountsViewDelegate(handlerExecutor)
}
