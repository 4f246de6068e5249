/*
 * Extends BaseInitializer with a fixed server entity. The constructor passes the network
 * configurator, data source factory and endpoint listener unchanged to the base class, and
 * createEntity builds a new Server from two constant strings on each call.
 */
package net.norvemex.mescomptes;

import fr.lorveto.android.common.BaseInitializer;
import fr.lorveto.android.common.NetworkConfigurator;
import fr.lorveto.shared.android.network.EndpointResolver;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.entity.Server;

public class ProdServerConfig extends BaseInitializer {
    public ProdServerConfig(NetworkConfigurator networkConfigurator,
            DataSourceFactory dataSourceFactory,
            EndpointResolver.EndpointListener endpointListener) {
        super(networkConfigurator, dataSourceFactory, endpointListener);
    }

    @Override
    public Server createEntity() {
        return new Server("PROD MC", "m-service.example");
    }
}
