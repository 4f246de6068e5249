/*
 * Supplies the choose-bank screen's presenter and views; it is constructed with the activity
 * itself, which provideConnectionView returns as ConnectionModeView. The presenter is wrapped in
 * ExecutingChooseBankView over the injected Executor, and the view it receives is the decorated
 * side of a DelegatingChooseBankView holder built on MainThreadExecutor.
 */
package net.norvemex.mescomptes.aggregation.chooseBank

import android.content.res.Resources
import dagger.Provides
import fr.lorveto.aggregation.infrastructure.android.chooseBank.ChooseBankPresenter
import fr.lorveto.aggregation.infrastructure.android.chooseBank.ChooseBankPresenterImpl
import fr.lorveto.aggregation.infrastructure.android.chooseBank.ChooseBankView
import fr.lorveto.aggregation.infrastructure.android.connection.ConnectionModeView
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.CredentialsState
import fr.lorveto.aggregation.interactor.ConnectionInteractor
import fr.lorveto.aggregation.interactor.chooseBank.ChooseBankInteractor
import fr.lorveto.shared.android.MainThreadExecutor
import fr.lorveto.shared.error.ErrorPresenter
import fr.lorveto.shared.session.SessionStore
import java.util.concurrent.Executor

class AggregationChooseBankModule(private val connectionModeView: ConnectionModeView) {

    /**
     * The inner presenter never sees the activity, only the holder's decorated view, so its calls
     * go wherever the holder's value was last set.
     */
    @Provides
    fun providePresenter(interactor: ChooseBankInteractor,
                         sessionRepository: SessionStore,
                         view: ChooseBankView,
                         errorPresenter: ErrorPresenter,
                         resources: Resources,
                         executor: Executor,
                         connectionModeInteractor: ConnectionInteractor,
                         inMemoryAggregationRepository: CredentialsState): ChooseBankPresenter =
            ExecutingChooseBankView(executor,
                    ChooseBankPresenterImpl(interactor,
                            sessionRepository,
                            view,
                            errorPresenter,
                            resources,
                            connectionModeInteractor,
                            inMemoryAggregationRepository))

    @Provides
    fun provideView(decorator: com.elnovex.executordecorator.ValueHolder<ChooseBankView>): ChooseBankView = decorator.getDecorated()

    /**
     * This holder type matches the activity's viewDecorator field, which the activity fills with
     * itself in onStart.
     */
    @Provides
    fun provideViewDecorator(executor: MainThreadExecutor): com.elnovex.executordecorator.ValueHolder<ChooseBankView> = DelegatingChooseBankView(executor)

    /**
     * The return type is inferred from the constructor parameter, ConnectionModeView.
     */
    @Provides
    fun provideConnectionView() = connectionModeView
}
