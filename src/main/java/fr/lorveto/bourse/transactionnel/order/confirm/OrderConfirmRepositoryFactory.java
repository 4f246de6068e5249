/*
 * Builds the order confirmation repository through its module. Alongside the shared networking,
 * cache and error services, it passes the order summary repository and separate confirm builders
 * for buying securities, funds and selling securities.
 */
package fr.lorveto.bourse.transactionnel.order.confirm;

import dagger.internal.Preconditions;
import fr.lorveto.bourse.transactionnel.order.confirm.repository.OrderConfirmRepository;
import fr.lorveto.bourse.transactionnel.order.confirm.repository.builder.BuySecuritiesConfirmBuilder;
import fr.lorveto.bourse.transactionnel.order.confirm.repository.builder.FundsConfirmBuilder;
import fr.lorveto.bourse.transactionnel.order.confirm.repository.builder.SellSecuritiesConfirmBuilder;
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository.ErrorMessageRepository;
import fr.lorveto.bourse.transactionnel.order.validate.summary.repository.OrderSummaryRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.network.serializers.LocalDateTimeFromEpochTransformer;

public final class OrderConfirmRepositoryFactory {
    /**
     * All nine dependencies after the module go to createRepository unchanged and in declared
     * order. Swapping the buy and sell builder arguments would still compile only if the two
     * builder types were assignable, so keep their positions aligned with the module method. A
     * null repository throws NullPointerException here.
     */
    public static OrderConfirmRepository provideOrderConfirmRepository(OrderConfirmModule orderConfirmModule, DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter, OrderSummaryRepository orderSummaryRepository, BuySecuritiesConfirmBuilder buySecuritiesConfirmBuilder, FundsConfirmBuilder fundsConfirmBuilder, SellSecuritiesConfirmBuilder sellSecuritiesConfirmBuilder, LocalDateTimeFromEpochTransformer localDateTimeFromEpochTransformer, ErrorMessageRepository errorMessageRepository) {
        return Preconditions.checkNotNullFromProvides(orderConfirmModule.createRepository(dataSourceFactory, cacheManager, errorReporter, orderSummaryRepository, buySecuritiesConfirmBuilder, fundsConfirmBuilder, sellSecuritiesConfirmBuilder, localDateTimeFromEpochTransformer, errorMessageRepository));
    }
}
