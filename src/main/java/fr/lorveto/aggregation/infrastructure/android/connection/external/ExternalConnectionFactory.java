/*
 * Asks the connection module for a BankInfoService built on the given AccountDetailsRepository,
 * and throws NullPointerException if the module returns null.
 */
package fr.lorveto.aggregation.infrastructure.android.connection.external;

import dagger.internal.Preconditions;
import fr.lorveto.aggregation.repository.AccountDetailsRepository;

public final class ExternalConnectionFactory {
  public static BankInfoService create(ConnectionModule module, AccountDetailsRepository repository) {
    return Preconditions.checkNotNullFromProvides(module.createBankInfoService(repository));
  }
}
