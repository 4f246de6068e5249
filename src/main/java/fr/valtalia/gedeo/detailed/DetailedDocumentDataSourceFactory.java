/*
 * Builds the document data source, keyed by String and yielding JsonGedeoInquiryDocumentResponse,
 * by passing a flag, data source factory, base URL and header generator to the InquiryModule's
 * createInquiryDataSource$mescomptes. A null result throws NullPointerException.
 */
package fr.valtalia.gedeo.detailed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.valtalia.gedeo.detailed.repository.JsonGedeoInquiryDocumentResponse;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;

public final class DetailedDocumentDataSourceFactory {
  public static DataSource<String, JsonGedeoInquiryDocumentResponse> provideDocumentDataSource(
          InquiryModule module,
          boolean newFactory,
          DataSourceFactory factory,
          String baseUrl,
          MediaHeaderGenerator headerGenerator
  ) {

    return Preconditions.checkNotNullFromProvides(module.createInquiryDataSource$mescomptes(newFactory, factory, baseUrl, headerGenerator));
  }
}
