/*
 * Wires the ATM finder screen around one AtmFinder aggregate. The aggregate is built from three
 * interactors and three presenters. It is then handed to the filter updater and to the
 * nearby-agencies actions, and each of those is wrapped together with the given executor. Views
 * are read from decorators built on the main-thread executor. The aggregate must exist before
 * either interactor provider is called. The activity held by the module is used only to build the
 * address searcher.
 */
package fr.lorveto.atmfinder

import androidx.fragment.app.FragmentActivity
import fr.lorveto.atmfinder.agencies.infrastructure.PlacesAddressSearcher
import fr.lorveto.atmfinder.agencies.interactor.AddressRepository
import fr.lorveto.atmfinder.agencies.interactor.AgenciesInteractor
import fr.lorveto.atmfinder.agencies.interactor.AgenciesOutput
import fr.lorveto.atmfinder.agencies.interactor.AtmFilterUpdater
import fr.lorveto.atmfinder.agencies.interactor.FilterUpdater
import fr.lorveto.atmfinder.agencies.view.AgenciesView
import fr.lorveto.atmfinder.agency.interactor.AgencySummaryInteractor
import fr.lorveto.atmfinder.agency.interactor.SummaryPresenter
import fr.lorveto.atmfinder.nearbyagencies.infrastructure.NearbyAgenciesActions
import fr.lorveto.atmfinder.nearbyagencies.infrastructure.NearbyAgenciesActionsImpl
import fr.lorveto.atmfinder.nearbyagencies.interactor.NearbyAgenciesInteractor
import fr.lorveto.atmfinder.nearbyagencies.interactor.NearbyAgenciesListener
import fr.lorveto.shared.android.MainThreadExecutor
import java.util.concurrent.Executor

class AtmFinderModule(private val fragmentActivity: FragmentActivity) {

    /**
     * Each call builds a new searcher bound to the activity passed to this module's constructor.
     */
    fun provideAgenciesRepository(): AddressRepository =
        PlacesAddressSearcher(fragmentActivity)

    fun provideAgenciesInteractor(
            executor: Executor,
            aggregate: AtmFinder
    ): FilterUpdater {
        // Callers get the executing wrapper, not AtmFilterUpdater itself; the updater only sees
        // the aggregate passed in here.
        return ExecutingAgenciesInteractor(executor, AtmFilterUpdater(aggregate))
    }

    fun provideNearbyAgenciesInteractor(
            executor: Executor,
            aggregate: AtmFinder
    ): NearbyAgenciesActions {
        // Same pattern as the filter updater: NearbyAgenciesActionsImpl gets the aggregate, and
        // the wrapper pairs it with the executor.
        return ExecutingNearbyAgencyService(executor, NearbyAgenciesActionsImpl(aggregate))
    }

    /**
     * Arguments are forwarded positionally: three interactors first, then three presenters, in
     * this exact order. Swapping two parameters of the same type would still compile. The return
     * type is inferred as AtmFinder.
     */
    fun provideAtmFinderAggregate(
            finderInteractor: AgenciesInteractor,
            nearByAgenciesInteractor: NearbyAgenciesInteractor,
            atmSummaryInteractor: AgencySummaryInteractor,
            atmNearByAgencyPresenter: NearbyAgenciesListener,
            atmSummaryPresenter: SummaryPresenter,
            atmFinderPresenter: AgenciesOutput
    ) = AtmFinder(finderInteractor, nearByAgenciesInteractor, atmSummaryInteractor,
        atmNearByAgencyPresenter, atmSummaryPresenter, atmFinderPresenter)


    /**
     * Returns the decorated view from the holder built by provideAgenciesViewDecorator, so screen
     * code gets that wrapper rather than a bare view.
     */
    fun provideAgenciesView(decorator: com.elnovex.executordecorator.ValueHolder<AgenciesView>): AgenciesView {
        return decorator.getDecorated()
    }

    fun provideAgenciesViewDecorator(executor: MainThreadExecutor): com.elnovex.executordecorator.ValueHolder<AgenciesView> {
        return AgenciesViewDecorator(executor)
    }
}
