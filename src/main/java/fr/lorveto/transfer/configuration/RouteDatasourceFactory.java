/*
 * Supplies the DataSource that takes a JsonTransferRouteRequest and yields a
 * JsonTransferRouteResponse, built by TransferDataSourceFactory.createTransferRouteDataSource. It
 * follows the same pattern as InitResponseDatasourceFactory: the same module type and one
 * DataSourceFactory provider, resolved on each get() call.
 */
package fr.lorveto.transfer.configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.transfer.configuration.infrastructure.JsonTransferRouteRequest;
import fr.lorveto.transfer.configuration.infrastructure.JsonTransferRouteResponse;

import javax.inject.Provider;

public final class RouteDatasourceFactory implements Factory<DataSource<JsonTransferRouteRequest, JsonTransferRouteResponse>> {
   private final TransferDataSourceFactory module;
   /**
    * Read only inside get(), so the DataSourceFactory is not requested from this provider until a
    * route data source is asked for.
    */
   private final Provider<DataSourceFactory> initDatasourceFactoryProvider;
 
   public RouteDatasourceFactory(TransferDataSourceFactory module, Provider<DataSourceFactory> initDatasourceFactoryProvider) {  
      this.module = module;
      this.initDatasourceFactoryProvider = initDatasourceFactoryProvider;
   }
 
   @Override
   public DataSource<JsonTransferRouteRequest, JsonTransferRouteResponse> get() {  
     // Each call makes a fresh call to the module, and this factory keeps no data source between
     // calls.
     return proxyCreateTransferRouteDataSource(module, initDatasourceFactoryProvider.get());
   }
 
   /** Proxies {@link TransferDataSourceFactory#createTransferRouteDataSource(DataSourceFactory)}. */
   public static DataSource<JsonTransferRouteRequest, JsonTransferRouteResponse> proxyCreateTransferRouteDataSource(TransferDataSourceFactory instance, DataSourceFactory initDatasourceFactory) {
    // The route data source from the module passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.createTransferRouteDataSource(initDatasourceFactory));
  }
}
