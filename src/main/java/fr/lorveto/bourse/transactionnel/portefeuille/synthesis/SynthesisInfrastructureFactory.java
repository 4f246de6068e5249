/*
 * Creates PortfolioSynthesisRepository by calling createRepository on SynthesisRepositoryFactory
 * with the data source factory, cache manager, error reporter, filter state and error message
 * repository. The filter state is of the type that PortfolioFilterInfrastructureFactory supplies
 * from PortfolioFactory.createFilterPresenter. get() always throws, so the static method is the
 * only way in.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.synthesis;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository.ErrorMessageRepository;
import fr.lorveto.bourse.transactionnel.portefeuille.filter.infrastructure.PortfolioSynthesisFilterState;
import fr.lorveto.bourse.transactionnel.portefeuille.synthesis.infrastructure.PortfolioSynthesisRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

/**
 * Synthesis infrastructure takes the shared PortfolioSynthesisFilterState, so it follows whatever filter
 * instance the caller supplies.
 */
public final class SynthesisInfrastructureFactory implements Factory<PortfolioSynthesisRepository> {

    /**
     * Passing another PortfolioSynthesisFilterState instance than the filter screen uses would detach
     * synthesis from that filter state.
     */
    public static PortfolioSynthesisRepository provideSynthesisInfrastructure(SynthesisRepositoryFactory synthesisRepositoryFactory,
                                                       DataSourceFactory dataSourceFactory,
                                                       CacheManager cacheManager,
                                                       ErrorReporter errorReporter,
                                                       PortfolioSynthesisFilterState filterState,
                                                       ErrorMessageRepository errorMessageRepository) {
        // This method passes filterState on exactly as received. A null repository becomes a
        // NullPointerException via checkNotNullFromProvides.
        return checkNotNullFromProvides(synthesisRepositoryFactory.createRepository(dataSourceFactory, cacheManager, errorReporter, filterState, errorMessageRepository));
    }

    @Override
    public PortfolioSynthesisRepository get() {
        // With nothing stored, get() cannot assemble the six inputs and throws.
        throw new IllegalArgumentException("Use provideSynthesisInfrastructure directly, this class shouldn't be instantiated");
    }

}
