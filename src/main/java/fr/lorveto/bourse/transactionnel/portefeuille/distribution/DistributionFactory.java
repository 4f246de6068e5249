/*
 * Builds PortfolioDistributionRepository by passing the data source factory, cache manager, error
 * reporter and error message repository straight to
 * PortfolioDistributionProvider.createDistributionRepository. Only the static provideDistribution
 * produces a value. get() always throws because the class keeps none of those dependencies.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.distribution;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository.ErrorMessageRepository;
import fr.lorveto.bourse.transactionnel.portefeuille.distribution.infrastructure.PortfolioDistributionRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class DistributionFactory implements Factory<PortfolioDistributionRepository> {

    public static PortfolioDistributionRepository provideDistribution(PortfolioDistributionProvider portfolioDistributionProvider, DataSourceFactory dataSourceFactory,
                                       CacheManager cacheManager, ErrorReporter errorReporter, ErrorMessageRepository errorMessageRepository) {
        // Arguments are forwarded in the order received. A null repository from the provider
        // surfaces here as a NullPointerException rather than later, at its first use.
        return checkNotNullFromProvides(portfolioDistributionProvider.createDistributionRepository(dataSourceFactory, cacheManager, errorReporter, errorMessageRepository));
    }

    @Override
    public PortfolioDistributionRepository get() {
        throw new IllegalArgumentException("Use provideDistribution directly, this class shouldn't be instantiated");
    }

}
