/*
 * Produces the PhoneNumberFlow by calling createSaveNumberRepository on the given
 * PhoneNumberRepositoryFactory2 instance with the data source, cache and error reporter. The
 * returned object is used directly as the flow, and a null return throws a NullPointerException.
 */
package fr.lorveto.android.common.phonenumber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberFlow;

public final class PhoneNumberServiceFactory {
  /**
   * The parameter named phoneNumberFlowModule is the PhoneNumberRepositoryFactory2 instance that
   * builds the flow.
   */
  public static PhoneNumberFlow createPhoneNumberFlow(
      PhoneNumberRepositoryFactory2 phoneNumberFlowModule, DataSourceFactory dataSourceFactory,
      CacheManager cacheManager, ErrorReporter errorReporter) {
    return Preconditions.checkNotNullFromProvides(phoneNumberFlowModule.createSaveNumberRepository(
        dataSourceFactory, cacheManager, errorReporter));
  }
}
