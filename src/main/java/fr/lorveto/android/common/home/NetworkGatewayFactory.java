/*
 * Static provider that returns the EndPointUrls built by HomeEndPointsFactory.createEndPointUrls
 * from the endpoint resolver and data source factory; a null result raises NullPointerException.
 */
package fr.lorveto.android.common.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.network.EndpointResolver;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;

public final class NetworkGatewayFactory {
  public static EndPointUrls provideGateway(HomeEndPointsFactory instance,
      EndpointResolver endpointResolver, DataSourceFactory factory) {
    return Preconditions.checkNotNullFromProvides(instance.createEndPointUrls(endpointResolver, factory));
  }
}
