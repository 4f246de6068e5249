/*
 * Provides the DataSource for beneficiary strong authentication validation, which takes a
 * BeneficiaryActivation as request and yields the JSON validation response.
 * KeypassActivationDataSourceProvider builds it from the shared DataSourceFactory, and a null
 * result throws NullPointerException.
 */
package fr.lorveto.beneficiaries.add;

import fr.lorveto.beneficiaries.keypass.domain.BeneficiaryActivation;
import fr.lorveto.beneficiaries.keypass.repository.JsonBeneficiaryStrongAuthenticationValidationResponse;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;

public final class KeypassValidationDataSourceFactory {
  public static DataSource<BeneficiaryActivation, JsonBeneficiaryStrongAuthenticationValidationResponse> provideDataSource(
      KeypassActivationDataSourceProvider instance, DataSourceFactory dataSourceFactory) {
    DataSource<BeneficiaryActivation, JsonBeneficiaryStrongAuthenticationValidationResponse> result = instance.createValidationDataSource(dataSourceFactory);
    return dagger.internal.Preconditions.checkNotNullFromProvides(result);
  }
}
