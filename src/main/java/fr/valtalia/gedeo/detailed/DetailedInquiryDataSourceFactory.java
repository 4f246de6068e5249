/*
 * Creates the detail inquiry data source, keyed by String and producing
 * JsonGedeoDetailInquiryResponse, through the DetailModule's createDetailDataSource$mescomptes.
 */
package fr.valtalia.gedeo.detailed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.valtalia.gedeo.detailed.repository.JsonGedeoDetailInquiryResponse;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;

/**
 * Detailed inquiry [DataSource] Factory class (implement Dagger DI @provide in module)
 *
 */
public final class DetailedInquiryDataSourceFactory {

  public static DataSource<String, JsonGedeoDetailInquiryResponse> provideInquiryDataSource(
          DetailModule module,
          boolean isCacheEnabled,
          DataSourceFactory dataSourceFactory,
          String baseUrl,
          MediaHeaderGenerator headerGenerator
  ) {
    // The cache flag and other arguments pass through unchanged. Only the returned data source is
    // null-checked, throwing NullPointerException when null.
    return Preconditions.checkNotNullFromProvides(module.createDetailDataSource$mescomptes(isCacheEnabled, dataSourceFactory, baseUrl, headerGenerator));
  }
}
