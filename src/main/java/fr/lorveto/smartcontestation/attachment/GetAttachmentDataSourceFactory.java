/*
 * Obtains the data source that takes a String and yields a JsonGetAttachmentResponse.
 * provideDataSource hands the data source factory, production flag, service alias and header
 * generator to createGetAttachmentDataSource.
 */
package fr.lorveto.smartcontestation.attachment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.smartcontestation.attachment.repository.JsonGetAttachmentResponse;

public final class GetAttachmentDataSourceFactory implements Factory<DataSource<String, JsonGetAttachmentResponse>> {
  public static DataSource<String, JsonGetAttachmentResponse> provideDataSource(AttachmentDataSourceProvider module, DataSourceFactory dataSourceFactory, boolean isProd, String serviceAlias, MediaHeaderGenerator headerGenerator) {
    // checkNotNullFromProvides turns a null result from the provider into an immediate
    // NullPointerException, so callers get either a data source or an exception.
    return Preconditions.checkNotNullFromProvides(module.createGetAttachmentDataSource(dataSourceFactory, isProd, serviceAlias, headerGenerator));
  }

  @Override
  public DataSource<String, JsonGetAttachmentResponse> get() {
    return null;
  }
}
