/*
 * Supplies the data source that takes a BeneficiaryActivation and yields the strong-authentication
 * validation response. ModificationDataSources builds it from the shared DataSourceFactory.
 */
package fr.lorveto.beneficiaries.modification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.beneficiaries.keypass.domain.BeneficiaryActivation;
import fr.lorveto.beneficiaries.keypass.repository.JsonBeneficiaryStrongAuthenticationValidationResponse;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;

public final class ModificationStrongAuthenticationDataSourceFactory {
  public static DataSource<BeneficiaryActivation, JsonBeneficiaryStrongAuthenticationValidationResponse> provideDataSource(
      ModificationDataSources modificationDataSources, DataSourceFactory dataSourceFactory) {
    // A null from keyPassValidationDataSource fails here with a NullPointerException rather than
    // later in a consumer.
    return Preconditions.checkNotNullFromProvides(modificationDataSources.keyPassValidationDataSource(dataSourceFactory));
  }
}
