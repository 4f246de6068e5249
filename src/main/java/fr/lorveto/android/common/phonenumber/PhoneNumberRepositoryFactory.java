/*
 * Builds the PhoneNumberRepository by asking the given PhoneCodeRepositoryFactory instance to
 * create a phone-code repository from the data source factory. If that returns null,
 * checkNotNullFromProvides throws instead of passing it on.
 */
package fr.lorveto.android.common.phonenumber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberRepository;

public final class PhoneNumberRepositoryFactory {
  public static PhoneNumberRepository createPhoneNumberRepository(
      PhoneCodeRepositoryFactory phoneCodeRepositoryFactory, DataSourceFactory dataSourceFactory) {
    return Preconditions.checkNotNullFromProvides(
        phoneCodeRepositoryFactory.createPhoneCodeRepository(dataSourceFactory));
  }
}
