/*
 * Dagger bindings for the division screen, all scoped per screen. The controller is the
 * implementation wrapped together with the injected Executor. Each view interface is the
 * getDecorated() of a holder built with the main-thread executor, and the fragment fills that same
 * scoped holder through setValue.
 */
package net.norvemex.mescomptes.hubsavings.division

import com.elnovex.executordecorator.ValueHolder
import dagger.Module
import dagger.Provides
import fr.lorveto.android.common.hubsavings.SavingsAccountActions
import fr.lorveto.android.common.hubsavings.SavingsHubScreen
import fr.lorveto.android.common.hubsavings.families.ExecutorFamilyView
import fr.lorveto.shared.android.MainThreadExecutor
import java.util.concurrent.Executor

@Module
class SavingHubModule {

        @Provides
        @PerScreen
        fun provideController(executor: Executor, impl: DivisionActionsImpl): DivisionActions {
            return ThreadedDivisionPresenter(executor, impl)
        }
    @Provides
    @PerScreen
    fun provideHubSavingsView(
        mutableDecorator: ValueHolder<SavingsHubScreen>
    ): SavingsHubScreen {
        // Per-screen scope gives the fragment and every consumer of this view the same holder
        // instance.
        return mutableDecorator.getDecorated()
    }

    @Provides
    @PerScreen
    fun provideDecoratorForView(executor: MainThreadExecutor): ValueHolder<SavingsHubScreen> {
        return ExecutorDivisionView(executor)
    }

    @Provides
    @PerScreen
    fun provideAggregationView(
        mutableDecorator: ValueHolder<SavingsAccountActions>
    ): SavingsAccountActions {
        return mutableDecorator.getDecorated()
    }

    @Provides
    @PerScreen
    fun provideAggregationDecorator(executor: MainThreadExecutor): ValueHolder<SavingsAccountActions> {
        return ExecutorFamilyView(executor)
    }
}
