/*
 * Builds the profile screen's collaborators. The presenter receives its view, error presenter,
 * interactor, number formatter, resources and session store, and callers get it back wrapped
 * together with the executor. decorateView builds a view holder from a MainThreadExecutor, and
 * unwrapView reads the AggregationProfileView back out of such a holder.
 */
package fr.lorveto.aggregation.infrastructure.android.profile

import android.content.res.Resources
import fr.lorveto.aggregation.interactor.profile.AggregationProfileInteractor
import fr.lorveto.shared.android.MainThreadExecutor
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter
import fr.lorveto.shared.error.ErrorPresenter
import fr.lorveto.shared.session.SessionStore
import java.util.concurrent.Executor

class AggregationProfileModule {

    fun createPresenter(executor: Executor,
                        view: AggregationProfileView,
                        errorPresenter: ErrorPresenter,
                        interactor: AggregationProfileInteractor,
                        accountNumberFormatter: MaskedNumberFormatter,
                        resources: Resources,
                        sessionRepository: SessionStore
    ): AggregationProfilePresenterContract {
        val presenter = AggregationProfilePresenter(
                view,
                errorPresenter,
                interactor,
                accountNumberFormatter,
                resources,
                sessionRepository
        )
        // Callers receive this wrapper typed as the contract, never the bare presenter, so every
        // load and refresh they trigger goes through it.
        return ExecutorProfilePresenter(
                executor,
                presenter
        )
    }

    fun unwrapView(viewDecorator: com.elnovex.executordecorator.ValueHolder<AggregationProfileView>): AggregationProfileView {
        // Returns whatever view the holder currently decorates; this module does not check whether
        // one was set.
        return viewDecorator.getDecorated()
    }

    fun decorateView(executor: MainThreadExecutor): com.elnovex.executordecorator.ValueHolder<AggregationProfileView> {
        return MainThreadViewDecorator(executor)
    }
}
