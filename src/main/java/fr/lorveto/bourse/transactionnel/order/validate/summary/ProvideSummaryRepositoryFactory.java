/*
 * Static helper that assembles an OrderSummaryRepository by handing an OrderSummaryProvider ten
 * collaborators. These are the networking pieces (data source factory, cache manager, error
 * reporter), request builders for securities, funds and bonds, three summary transformers and an
 * error message repository. It holds no state and builds none of these collaborators itself.
 */
package fr.lorveto.bourse.transactionnel.order.validate.summary;

import dagger.internal.Preconditions;

import fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository.ErrorMessageRepository;
import fr.lorveto.bourse.transactionnel.order.validate.summary.repository.OrderSummaryRepository;
import fr.lorveto.bourse.transactionnel.order.validate.summary.repository.builder.BondsRequestBuilder;
import fr.lorveto.bourse.transactionnel.order.validate.summary.repository.builder.FundsRequestBuilder;
import fr.lorveto.bourse.transactionnel.order.validate.summary.repository.builder.SecuritiesRequestBuilder;
import fr.lorveto.bourse.transactionnel.order.validate.summary.repository.transformer.FundOrderSummaryTransformer;
import fr.lorveto.bourse.transactionnel.order.validate.summary.repository.transformer.LimitOrderSummaryTransformer;
import fr.lorveto.bourse.transactionnel.order.validate.summary.repository.transformer.OrderSummaryTransformer;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class ProvideSummaryRepositoryFactory
    {
  /**
   * Each parameter must already be built by the caller; this method only forwards them to the
   * provider.
   */
  public static OrderSummaryRepository provideSummaryRepository(
      OrderSummaryProvider module,
      DataSourceFactory dataSourceFactory,
      CacheManager cacheManager,
      ErrorReporter errorReporter,
      SecuritiesRequestBuilder securitiesRequestBuilder,
      FundsRequestBuilder fundsRequestBuilder,
      BondsRequestBuilder bondsRequestBuilder,
      LimitOrderSummaryTransformer limitOrderSummaryTransformer,
      FundOrderSummaryTransformer fundOrderSummaryTransformer,
      OrderSummaryTransformer orderSummaryTransformer,
      ErrorMessageRepository errorMessageRepository) {
    // Arguments reach createOrderSummaryRepository in exactly the order declared here. Every
    // argument has its own type, so the compiler flags a misplaced one when the provider's
    // parameter list changes. A null repository throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        module.createOrderSummaryRepository(
            dataSourceFactory,
            cacheManager,
            errorReporter,
            securitiesRequestBuilder,
            fundsRequestBuilder,
            bondsRequestBuilder,
            limitOrderSummaryTransformer,
            fundOrderSummaryTransformer,
            orderSummaryTransformer,
            errorMessageRepository));
  }
}
