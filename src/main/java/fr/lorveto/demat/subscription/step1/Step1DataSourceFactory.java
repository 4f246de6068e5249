/*
 * Builds the terms-PDF repository by passing the data source factory and endpoint resolver to the
 * static Step1Providers.createCguPdfRepository, so no module instance is needed.
 */
package fr.lorveto.demat.subscription.step1;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.demat.subscription.step1.infrastructure.CguPdfRepository;
import fr.lorveto.shared.android.network.EndpointResolver;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;

public final class Step1DataSourceFactory {
  /**
   * A null repository makes checkNotNullFromProvides throw NullPointerException. Both arguments
   * are forwarded unchanged.
   */
  public static CguPdfRepository proxyProvideDataSource(DataSourceFactory dataSourceFactory,
      EndpointResolver endpointResolver) {
    // The result of Step1Providers.createCguPdfRepository is passed through Preconditions.checkNotNullFromProvides before
    // it is returned.
    return Preconditions.checkNotNullFromProvides(Step1Providers.createCguPdfRepository(dataSourceFactory, endpointResolver));
  }
}
