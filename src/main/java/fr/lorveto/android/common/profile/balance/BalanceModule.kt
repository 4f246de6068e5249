/*
 * Assembles the balance feature's collaborators. The presenter implementation is wrapped in an
 * executor-driven presenter. The view comes from a holder built around the main-thread executor
 * and is read back through unwrapView.
 */
package fr.lorveto.android.common.profile.balance

import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.comptes.interactors.WeatherPrefInteractor
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.shared.android.MainThreadExecutor
import fr.lorveto.shared.featureflipper.FeatureFlipper
import java.util.concurrent.Executor

class BalanceModule {

    fun createPresenter(interactor: WeatherPrefInteractor, errorPresenter: ErrorProvider,
                        view: BalanceView, featureFlipper: FeatureFlipper, executor: Executor): BalancePresenter {
        // The caller gets the ExecutorBalancePresenter wrapper, with BalancePresenterImpl nested
        // inside it as the delegate.
        return ExecutorBalancePresenter(executor,
                BalancePresenterImpl(interactor, errorPresenter, view, featureFlipper))
    }

    fun unwrapView(decorator: ValueHolder<BalanceView>): BalanceView {
        // Returns the BalanceView held by a holder such as the one createViewDecorator builds.
        return decorator.getDecorated()
    }

    fun createViewDecorator(executor: MainThreadExecutor): ValueHolder<BalanceView> {
        return DelegatingBalanceView(executor)
    }
}
