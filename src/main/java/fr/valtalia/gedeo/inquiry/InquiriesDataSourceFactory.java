/*
 * Creates the inquiries data source through the InquiryDataSourceFactory module's
 * createDataSource, forwarding the cache flag, data source factory, base URL and header generator,
 * then null-checking the result.
 */
package fr.valtalia.gedeo.inquiry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.valtalia.gedeo.inquiry.repository.JsonGedeoInquiriesResponse;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;

import kotlin.Unit;

/**
 * Inquiries [DataSource] Factory class (implement Dagger DI @provide in module)
 *
 */
public final class InquiriesDataSourceFactory {

  /**
   * Keyed by kotlin Unit, which has a single value, so requests through this source carry no
   * distinguishing key.
   */
  public static DataSource<Unit, JsonGedeoInquiriesResponse> provideInquiriesDataSource(
          InquiryDataSourceFactory module,
          boolean isCacheEnabled,
          DataSourceFactory dataSourceFactory,
          String baseUrl,
          MediaHeaderGenerator headerGenerator
  ) {
    return Preconditions.checkNotNullFromProvides(module.createDataSource(isCacheEnabled, dataSourceFactory, baseUrl, headerGenerator));
  }
}
