/*
 * Produces PortfolioMovementDetailRepository through
 * PortfolioMovementDetailModule.createDetailRepository, handing over the data source factory,
 * cache manager, error reporter, epoch date transformer and error message repository unchanged. It
 * takes the same six inputs as the history repository provider in this package, but calls
 * createDetailRepository rather than createHistoryRepository. get() always throws; only the static
 * path returns a value.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.movement.detail;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository.ErrorMessageRepository;
import fr.lorveto.bourse.transactionnel.portefeuille.movement.detail.repository.PortfolioMovementDetailRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.network.serializers.LocalDateFromEpochTransformer;

public final class MovementDetailRepositoryFactory implements Factory<PortfolioMovementDetailRepository> {

    public static PortfolioMovementDetailRepository provideMovementDetailRepository(PortfolioMovementDetailModule portfolioMovementModule,
                                                        DataSourceFactory dataSourceFactory,
                                                        CacheManager cacheManager,
                                                        ErrorReporter errorReporter,
                                                        LocalDateFromEpochTransformer localDateFromEpochTransformer,
                                                        ErrorMessageRepository errorMessageRepository) {
        // A null result from createDetailRepository makes checkNotNullFromProvides throw
        // NullPointerException.
        return checkNotNullFromProvides(portfolioMovementModule.createDetailRepository(dataSourceFactory, cacheManager, errorReporter, localDateFromEpochTransformer, errorMessageRepository));
    }

    @Override
    public PortfolioMovementDetailRepository get() {
        // Holds no module or collaborators, so it cannot build a repository and throws.
        throw new IllegalArgumentException("Use provideMovementDetailRepository directly, this class shouldn't be instantiated");
    }

}
