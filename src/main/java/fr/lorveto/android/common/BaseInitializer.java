/*
 * Abstract start-up step that builds one server entity and wires it into the data source and the
 * network configuration. initialize calls createEntity once and hands the result to the data
 * source. It then disables the data source, registers the endpoint listener, applies the network
 * settings and records the same entity as the mock server.
 */
package fr.lorveto.android.common;

import fr.lorveto.shared.android.network.EndpointResolver;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.entity.Server;

public abstract class BaseInitializer implements Initializable {

    public final EndpointResolver.EndpointListener networkConfig;
    public final NetworkConfigurator store;
    public final DataSourceFactory dataSource;

    public BaseInitializer(NetworkConfigurator store, DataSourceFactory dataSource, EndpointResolver.EndpointListener networkConfigurator) {
        this.networkConfig = networkConfigurator;
        this.store = store;
        this.dataSource = dataSource;
    }

    public abstract Server createEntity();

    @Override
    public void initialize() {
        // The single instance is given to both the data source and the store, so both refer to the
        // same server object.
        final Server entity = createEntity();
        dataSource.setServer(entity);
        dataSource.setEnabled(false);
        dataSource.addEndpointListener(networkConfig);
        store.applyNetworkSettings();
        store.setMockServer(entity);
    }
}
