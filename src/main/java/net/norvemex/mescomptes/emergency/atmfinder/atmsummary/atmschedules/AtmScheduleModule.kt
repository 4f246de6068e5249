/*
 * Dagger bindings for the ATM schedule screen: the loader is wrapped so calls go through an
 * injected Executor, and the view holder is built with the main-thread executor.
 */
package net.norvemex.mescomptes.emergency.atmfinder.atmsummary.atmschedules

import dagger.Module
import dagger.Provides
import fr.lorveto.atmfinder.agency.infrastructure.AgencyScheduleLoader
import fr.lorveto.atmfinder.agency.infrastructure.AgencyScheduleLoaderImpl
import fr.lorveto.atmfinder.agency.view.AgencyView
import fr.lorveto.shared.android.MainThreadExecutor
import java.util.concurrent.Executor

@Module
class AtmScheduleModule {
    @Provides
    fun createController(executor: Executor, impl: AgencyScheduleLoaderImpl): AgencyScheduleLoader {
        return ExecutorAtmDelegate(executor, impl)
    }

    @Provides
    @JvmSuppressWildcards
    fun unwrapView(decorator: com.elnovex.executordecorator.ValueHolder<AgencyView>): AgencyView {
        return decorator.getDecorated()
    }

    @Provides
    fun createDecorator(executor: MainThreadExecutor): @JvmSuppressWildcards com.elnovex.executordecorator.ValueHolder<AgencyView> {
        return ExecutingAtmView(executor)
    }
}
