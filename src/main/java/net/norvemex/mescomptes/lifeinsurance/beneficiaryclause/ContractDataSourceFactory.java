/*
 * Dagger factory for the data source of life-insurance contract responses keyed by String. get()
 * obtains a DataSourceFactory from its provider, and createDataSource hands it to
 * BeneficiaryClauseProviders.dataSource, throwing if that yields null. The component calls
 * createDataSource directly whenever it builds the contract repository.
 */
package net.norvemex.mescomptes.lifeinsurance.beneficiaryclause;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.synthesis.LifeInsuranceContractResponse;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;

public final class ContractDataSourceFactory
    implements Factory<DataSource<String, LifeInsuranceContractResponse>>
{
  @Override
  public DataSource<String, LifeInsuranceContractResponse> get()
  {
    return createDataSource(dataSourceFactoryProvider.get());
  }

  private final javax.inject.Provider<DataSourceFactory> dataSourceFactoryProvider;

  public ContractDataSourceFactory(javax.inject.Provider<DataSourceFactory> dataSourceFactoryProvider)
  {
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
  }

  /**
   * Delegates to the module's provider method.
   */
  public static DataSource<String, LifeInsuranceContractResponse> createDataSource(
      DataSourceFactory dataSourceFactory)
  {
    return Preconditions.checkNotNullFromProvides(BeneficiaryClauseProviders.dataSource(dataSourceFactory));
  }
}
