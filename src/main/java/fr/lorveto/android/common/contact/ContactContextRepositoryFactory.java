/*
 * Builds a ContactAttachmentRepository through the module's createAttachmentRepository. It hands
 * on the Android Context together with the data source factory, cache manager and error reporter,
 * in the module's argument order.
 */
package fr.lorveto.android.common.contact;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.repository.contact.ContactAttachmentRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class ContactContextRepositoryFactory {
  public static ContactAttachmentRepository provideContextRepository(
      ContactRepositoryFactory module, DataSourceFactory dataSource, Context context,
      CacheManager cache, ErrorReporter exceptionHandler) {
    // A null result from the module becomes a NullPointerException here rather than a null
    // repository.
    return Preconditions.checkNotNullFromProvides(module.createAttachmentRepository(dataSource, context, cache, exceptionHandler));
  }
}
