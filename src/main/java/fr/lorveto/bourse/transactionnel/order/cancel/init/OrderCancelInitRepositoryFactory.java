/*
 * Builds the cancel-init repository through the module from networking, caching and
 * error-reporting services, both epoch transformers and the error message repository.
 */
package fr.lorveto.bourse.transactionnel.order.cancel.init;

import dagger.internal.Preconditions;
import fr.lorveto.bourse.transactionnel.order.cancel.init.repository.InitCancelOrderRepository;
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository.ErrorMessageRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.network.serializers.LocalDateFromEpochTransformer;
import fr.lorveto.shared.network.serializers.LocalDateTimeFromEpochTransformer;

public final class OrderCancelInitRepositoryFactory {
    /**
     * The two transformers have the types that the module's createDateTransformer and
     * createDateTimeTransformer return. All arguments are forwarded in declared order, and a null
     * repository throws NullPointerException.
     */
    public static InitCancelOrderRepository provideOrderCancelInitRepository(CancelOrderInitModule cancelOrderInitModule, DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter, LocalDateFromEpochTransformer localDateFromEpochTransformer, LocalDateTimeFromEpochTransformer localDateTimeFromEpochTransformer, ErrorMessageRepository errorMessageRepository) {
        return Preconditions.checkNotNullFromProvides(cancelOrderInitModule.createRepository(dataSourceFactory, cacheManager, errorReporter, localDateFromEpochTransformer, localDateTimeFromEpochTransformer, errorMessageRepository));
    }
}
