/*
 * Supplies the DataSource that maps a Unit request to a JsonTransferInitResponse, built by
 * TransferDataSourceFactory.createTransferInitDataSource from a DataSourceFactory. The
 * DataSourceFactory is resolved from its provider on each get() call, so the module is called
 * again every time. The Unit input type means its requests carry no data.
 */
package fr.lorveto.transfer.configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.transfer.shared.configuration.infrastructure.JsonTransferInitResponse;

import javax.inject.Provider;

import kotlin.Unit;

public final class InitResponseDatasourceFactory implements Factory<DataSource<Unit, JsonTransferInitResponse>> {
   private final TransferDataSourceFactory module;
   /**
    * Read only inside get(), so the DataSourceFactory is not requested from this provider until a
    * data source is asked for.
    */
   private final Provider<DataSourceFactory> initDatasourceFactoryProvider;
 
   public InitResponseDatasourceFactory(TransferDataSourceFactory module, Provider<DataSourceFactory> initDatasourceFactoryProvider) {  
      this.module = module;
      this.initDatasourceFactoryProvider = initDatasourceFactoryProvider;
   }
 
   @Override
   public DataSource<Unit, JsonTransferInitResponse> get() {  
     return proxyCreateTransferInitDataSource(module, initDatasourceFactoryProvider.get());
   }
 
   /** Proxies {@link TransferDataSourceFactory#createTransferInitDataSource(DataSourceFactory)}. */
   public static DataSource<Unit, JsonTransferInitResponse> proxyCreateTransferInitDataSource(TransferDataSourceFactory instance, DataSourceFactory initDatasourceFactory) {
    // The created data source passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.createTransferInitDataSource(initDatasourceFactory));
  }
}
