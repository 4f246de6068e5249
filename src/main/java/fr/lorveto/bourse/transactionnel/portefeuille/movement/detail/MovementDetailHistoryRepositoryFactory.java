/*
 * Creates a PortfolioMovementRepository from
 * PortfolioMovementDetailModule.createHistoryRepository, forwarding five collaborators: data
 * source factory, cache manager, error reporter, date transformer and error message repository.
 * The transformer parameter matches the type supplied by MovementDetailDateTransformerFactory in
 * this package. Only the static method produces a value; get() always throws.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.movement.detail;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository.ErrorMessageRepository;
import fr.lorveto.bourse.transactionnel.portefeuille.movement.history.repository.PortfolioMovementRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.network.serializers.LocalDateFromEpochTransformer;

/**
 * Binds PortfolioMovementRepository from the movement detail module, separately from the movement
 * history package, with an extra date transformer argument.
 */
public final class MovementDetailHistoryRepositoryFactory implements Factory<PortfolioMovementRepository> {
    public static PortfolioMovementRepository provideMovementHistoryRepository(PortfolioMovementDetailModule portfolioMovementDetailModule,
                                                         DataSourceFactory dataSourceFactory,
                                                         CacheManager cacheManager,
                                                         ErrorReporter errorReporter,
                                                         LocalDateFromEpochTransformer localDateFromEpochTransformer,
                                                         ErrorMessageRepository errorMessageRepository) {
        // Each argument is passed through untouched; if createHistoryRepository returns null,
        // checkNotNullFromProvides throws NullPointerException.
        return checkNotNullFromProvides(portfolioMovementDetailModule.createHistoryRepository(dataSourceFactory, cacheManager, errorReporter, localDateFromEpochTransformer, errorMessageRepository));
    }

    @Override
    public PortfolioMovementRepository get() {
        // Throws on every call because the class holds none of the six inputs.
        throw new IllegalArgumentException("Use provideMovementHistoryRepository directly, this class shouldn't be instantiated");
    }

}
