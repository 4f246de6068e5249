/*
 * Builds a PortfolioMovementRepository by calling createRepository on
 * PortfolioMovementHistoryRepositoryProvider with the data source factory, cache manager, error
 * reporter and error message repository. The static provideMovementHistoryRepository is the only
 * working path, since get() throws unconditionally. The provider type that creates this repository
 * is also the one whose getView backs MovementHistoryInfrastructureFactory.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.movement.history;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository.ErrorMessageRepository;
import fr.lorveto.bourse.transactionnel.portefeuille.movement.history.repository.PortfolioMovementRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

/**
 * Binds PortfolioMovementRepository without any date transformer, unlike the detail package binding
 * of the same type.
 */
public final class MovementHistoryRepositoryFactory implements Factory<PortfolioMovementRepository> {

    public static PortfolioMovementRepository provideMovementHistoryRepository(PortfolioMovementHistoryRepositoryProvider portfolioMovementHistoryRepositoryProvider,
                                                         DataSourceFactory dataSourceFactory,
                                                         CacheManager cacheManager,
                                                         ErrorReporter errorReporter,
                                                         ErrorMessageRepository errorMessageRepository) {
        // Dependencies pass through in the order received. A null from createRepository becomes a
        // NullPointerException via checkNotNullFromProvides, so callers never see a null
        // repository.
        return checkNotNullFromProvides(portfolioMovementHistoryRepositoryProvider.createRepository(dataSourceFactory, cacheManager, errorReporter, errorMessageRepository));
    }

    @Override
    public PortfolioMovementRepository get() {
        throw new IllegalArgumentException("Use provideMovementHistoryRepository directly, this class shouldn't be instantiated");
    }

}
