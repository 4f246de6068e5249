/*
 * Supplies the phone-number session repository by passing all five collaborators to
 * PhoneNumberStatusModule.createStatusRepository. Dagger's Preconditions.checkNotNullFromProvides
 * then throws a NullPointerException if that call returns null, so a null is never passed on. The
 * class holds no state, so each call returns whatever the module builds.
 */
package fr.lorveto.android.common.phonenumber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.bellaren.network.transformer.PhoneNumberStatusMapper;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.network.helpers.LocalDateConverter;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberSessionRepository;

public final class PhoneNumberApiFactory {
  public static PhoneNumberSessionRepository createSessionRepository(
      DataSourceFactory dataSourceFactory, CacheManager cacheManager,
      PhoneNumberStatusMapper phoneNumberStatusMapper, LocalDateConverter localDateConverter,
      ErrorReporter errorReporter) {
    return Preconditions.checkNotNullFromProvides(PhoneNumberStatusModule.createStatusRepository(
        dataSourceFactory, cacheManager, phoneNumberStatusMapper, localDateConverter, errorReporter));
  }
}
