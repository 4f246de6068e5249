/*
 * Supplies a data source that is keyed by String and yields LifeInsuranceContractResponse. get()
 * takes a DataSourceFactory from its provider and lets LifeInsuranceRepositoryModule decide how
 * the source is built.
 */
package fr.lorveto.android.common.lifeinsurance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.synthesis.LifeInsuranceContractResponse;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import javax.inject.Provider;

public final class ContractInfoDataSourceFactory implements Factory<DataSource<String, LifeInsuranceContractResponse>> {
  public final LifeInsuranceRepositoryModule module;

  public final Provider<DataSourceFactory> dataSourceFactoryProvider;

  public ContractInfoDataSourceFactory(LifeInsuranceRepositoryModule module,
      Provider<DataSourceFactory> dataSourceFactoryProvider) {
    this.module = module;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
  }

  public static ContractInfoDataSourceFactory create(LifeInsuranceRepositoryModule module,
      Provider<DataSourceFactory> dataSourceFactoryProvider) {
    return new ContractInfoDataSourceFactory(module, dataSourceFactoryProvider);
  }

  /**
   * Static use by generated code; a null source from the module fails with Preconditions.checkNotNullFromProvides.
   */
  public static DataSource<String, LifeInsuranceContractResponse> provideContractInfoDataSource(LifeInsuranceRepositoryModule instance,
      DataSourceFactory dataSourceFactory) {
    return Preconditions.checkNotNullFromProvides(instance.createContractInfoDataSource(dataSourceFactory));
  }

  @Override
  public DataSource<String, LifeInsuranceContractResponse> get() {
    // The module checks DataSourceFactory.getEnabled() at the moment of this call. If the flag
    // changes between two get() calls, the two sources come from different branches. The result
    // has the type that SynthesisRepositoryFactory takes through its data source provider.
    return provideContractInfoDataSource(module, dataSourceFactoryProvider.get());
  }
}
