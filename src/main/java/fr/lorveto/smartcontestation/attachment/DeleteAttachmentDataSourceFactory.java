/*
 * Obtains the data source that takes a String and yields a JsonDeleteAttachmentResponse.
 * provideDataSource passes the data source factory, production flag, service alias and media
 * header generator to the attachment provider's createDeleteAttachmentDataSource.
 */
package fr.lorveto.smartcontestation.attachment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.smartcontestation.attachment.repository.JsonDeleteAttachmentResponse;

public final class DeleteAttachmentDataSourceFactory implements Factory<DataSource<String, JsonDeleteAttachmentResponse>> {
  public static DataSource<String, JsonDeleteAttachmentResponse> provideDataSource(AttachmentDataSourceProvider module, DataSourceFactory dataSourceFactory, boolean isProd, String serviceAlias, MediaHeaderGenerator headerGenerator) {
    // The argument order matches the add and get attachment factories, with isProd before
    // serviceAlias. A null data source from the provider raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.createDeleteAttachmentDataSource(dataSourceFactory, isProd, serviceAlias, headerGenerator));
  }

  @Override
  public DataSource<String, JsonDeleteAttachmentResponse> get() {
    return null;
  }
}
