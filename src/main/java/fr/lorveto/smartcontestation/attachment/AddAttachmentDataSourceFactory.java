/*
 * Obtains the data source that takes a File and yields a JsonAddAttachmentResponse. The static
 * provideDataSource passes the data source factory, production flag, service alias and media
 * header generator, in that order, to the attachment provider's createAddAttachmentDataSource.
 */
package fr.lorveto.smartcontestation.attachment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.smartcontestation.attachment.repository.JsonAddAttachmentResponse;

import java.io.File;

public final class AddAttachmentDataSourceFactory implements Factory<DataSource<File, JsonAddAttachmentResponse>> {
  public static DataSource<File, JsonAddAttachmentResponse> provideDataSource(AttachmentDataSourceProvider module, DataSourceFactory dataSourceFactory, boolean isProd, String serviceAlias, MediaHeaderGenerator headerGenerator) {
    // If the provider returns null, checkNotNullFromProvides throws a NullPointerException at this
    // point instead of letting a null data source reach callers.
    return Preconditions.checkNotNullFromProvides(module.createAddAttachmentDataSource(dataSourceFactory, isProd, serviceAlias, headerGenerator));
  }

  @Override
  public DataSource<File, JsonAddAttachmentResponse> get() {
    return null;
  }
}
