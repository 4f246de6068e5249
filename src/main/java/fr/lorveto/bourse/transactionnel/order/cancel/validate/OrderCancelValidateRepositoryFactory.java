/*
 * Builds the cancellation-validation repository through its module from the data source factory,
 * cache manager, error reporter, date-time transformer and error message repository.
 */
package fr.lorveto.bourse.transactionnel.order.cancel.validate;

import dagger.internal.Preconditions;
import fr.lorveto.bourse.transactionnel.order.cancel.validate.repository.ValidateOrderCancellationRepository;
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository.ErrorMessageRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.network.serializers.LocalDateTimeFromEpochTransformer;

public final class OrderCancelValidateRepositoryFactory {
    /**
     * Unlike the cancel-init repository, it takes only the date-time transformer. Arguments pass
     * through in declared order, and null fails immediately.
     */
    public static ValidateOrderCancellationRepository provideOrderCancelValidateRepository(ValidateOrderCancellationModule validateOrderCancellationModule, DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter, LocalDateTimeFromEpochTransformer localDateTimeFromEpochTransformer, ErrorMessageRepository errorMessageRepository) {
        return Preconditions.checkNotNullFromProvides(validateOrderCancellationModule.createRepository(dataSourceFactory, cacheManager, errorReporter, localDateTimeFromEpochTransformer, errorMessageRepository));
    }
}
