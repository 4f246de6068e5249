/*
 * Lets Dagger obtain the accounts DataSource, which takes a Unit request and yields
 * JsonAccountsResponse, by asking AccountsDataSourceProvider to build it from the shared
 * DataSourceFactory.
 */
package fr.lorveto.agpaylib.editsubscription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.agpaylib.editsubscription.repository.JsonAccountsResponse;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;

import kotlin.Unit;

public final class AccountsDataSourceFactory {
  public static DataSource<Unit, JsonAccountsResponse> provideAccountsDataSource(AccountsDataSourceProvider module,
      DataSourceFactory factory) {
    // A null result from the module raises NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(module.createDataSource(factory));
  }
}
