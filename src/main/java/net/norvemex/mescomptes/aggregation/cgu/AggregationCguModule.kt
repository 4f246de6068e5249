/*
 * Builds the CGU screen's presenter and the views it talks to. The presenter is wrapped in
 * CguExecutorDecorator over the injected Executor, while both views are the decorated side of
 * holders built on MainThreadExecutor, so the presenter never holds an activity directly.
 */
package net.norvemex.mescomptes.aggregation.cgu

import fr.lorveto.aggregation.infrastructure.android.cgu.CguPresenter
import fr.lorveto.aggregation.infrastructure.android.cgu.CguPresenterImpl
import fr.lorveto.aggregation.infrastructure.android.cgu.CguView
import fr.lorveto.aggregation.infrastructure.android.connection.ConnectionModeView
import fr.lorveto.aggregation.interactor.ConnectionInteractor
import fr.lorveto.aggregation.interactor.cgu.AggregationCguInteractor
import fr.lorveto.aggregation.interactor.chooseBank.ChooseBankInteractor
import fr.lorveto.shared.android.MainThreadExecutor
import fr.lorveto.shared.error.ErrorPresenter
import java.util.concurrent.Executor

class AggregationCguModule {
    /**
     * LocalDate.now() is read once when this provider runs, so the presenter keeps that date for
     * its whole life; one built late in the evening still sees that day after midnight.
     */
    fun provideCguPresenter(interactor: AggregationCguInteractor,
                                aggregationInteractor: ChooseBankInteractor,
                                view: CguView,
                                errorPresenter: ErrorPresenter,
                                executor: Executor,
                                connectionModeInteractor: ConnectionInteractor): CguPresenter =
            CguExecutorDecorator(executor,
                    CguPresenterImpl(interactor,
                            aggregationInteractor,
                            view,
                            errorPresenter,
                            org.threeten.bp.LocalDate.now(),
                            connectionModeInteractor))

    /**
     * Each view provider returns getDecorated() of the matching holder; whoever sets the holder's
     * value decides which real view receives the calls.
     */
    fun provideCguView(viewDecorator: com.elnovex.executordecorator.ValueHolder<CguView>): CguView = viewDecorator.getDecorated()

    fun provideCguViewDecorator(executor: MainThreadExecutor): com.elnovex.executordecorator.ValueHolder<CguView> = CguViewDecorator(executor)

    fun provideConnectionView(viewDecorator: com.elnovex.executordecorator.ValueHolder<ConnectionModeView>): ConnectionModeView = viewDecorator.getDecorated()

    fun provideConnectionViewDecorator(executor: MainThreadExecutor): com.elnovex.executordecorator.ValueHolder<ConnectionModeView> =
            ConnectionExecutorDecorator(executor)
}
