/*
 * Builds the agency-detail and ATM-status objects. The requester is an ExecutingAgencyService that
 * pairs the given executor with the handler. Each view is read from a holder built around the
 * main-thread executor. The view providers need the holder from the matching decorator provider,
 * so that holder has to be built first.
 */
package fr.lorveto.atmfinder

import fr.lorveto.atmfinder.agency.infrastructure.AgencyRequestHandler
import fr.lorveto.atmfinder.agency.infrastructure.AgencyRequester
import fr.lorveto.atmfinder.agency.view.AgencyDetailsView
import fr.lorveto.atmfinder.status.infrastructure.AtmStatusView
import fr.lorveto.shared.android.MainThreadExecutor
import java.util.concurrent.Executor

class AgencyModule {

    fun provideAgencyInteractor(
        executor: Executor,
        impl: AgencyRequestHandler
    ): AgencyRequester {
        return ExecutingAgencyService(executor, impl)
    }

    /**
     * The view handed out is whatever the given holder's getDecorated returns; no separate view is
     * built here.
     */
    fun provideAgencyView(decorator: com.elnovex.executordecorator.ValueHolder<AgencyDetailsView>): AgencyDetailsView {
        return decorator.getDecorated()
    }

    fun provideAgencyViewDecorator(executor: MainThreadExecutor): com.elnovex.executordecorator.ValueHolder<AgencyDetailsView> {
        return ExecutingAgencyView(executor)
    }

    fun provideStatusRepository(decorator: com.elnovex.executordecorator.ValueHolder<AtmStatusView>): AtmStatusView = decorator.getDecorated()

    fun provideStatusDecorator(executor: MainThreadExecutor): com.elnovex.executordecorator.ValueHolder<AtmStatusView> {
        return ExecutingStatusService(executor)
    }
}
