/*
 * Returns a DataSource whose first type argument is AccountChargeBearerRepository and whose second
 * is JsonPispTransferRequestAccountChargeBearerResponse.
 * AccountModule.createAccountChargeBearerDataSource builds it from the data source factory,
 * registered flag, base URL and header generator.
 */
package fr.lorveto.pisp.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.pisp.account.repository.accountchargebearer.AccountChargeBearerRepository;
import fr.lorveto.pisp.account.repository.accountchargebearer.JsonPispTransferRequestAccountChargeBearerResponse;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;

public final class AccountChargeBearerRepositoryFactory {
  public static DataSource<AccountChargeBearerRepository, JsonPispTransferRequestAccountChargeBearerResponse> provideAccountChargeBearerRepository(
      AccountModule instance, DataSourceFactory dataSourceFactory, boolean registered, String baseUrl,
      MediaHeaderGenerator mediaHeaderGenerator) {
    // No cache manager or error reporter is involved, and a null data source throws
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.createAccountChargeBearerDataSource(dataSourceFactory, registered, baseUrl, mediaHeaderGenerator));
  }
}
